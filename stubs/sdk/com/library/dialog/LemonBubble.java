// Stand-in for the LemonBubble module: the app only force-hides it; no bubble is ever shown here, so there is nothing to hide.
package com.library.dialog;

public class LemonBubble {
    public static void forceHide() {
    }
}
