// Stand-in for the Weibo SDK TextObject: field g is the text.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String g;
}
