// Stand-in for the Weibo SDK BaseResponse (obfuscated c_2): b = errCode (0 ok, 1 cancel, 2 failed), c = errMsg.
package com.sina.weibo.sdk.api.a;

public class c_2 {
    public int b;
    public String c;
}
