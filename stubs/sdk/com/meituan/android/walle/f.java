// Stand-in for Walle's channel reader (obfuscated f): no channel is written into this build, so the default is returned.
package com.meituan.android.walle;

import android.content.Context;

public final class f {
    public static String a(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
