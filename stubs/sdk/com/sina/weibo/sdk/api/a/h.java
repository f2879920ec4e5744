// Stand-in for the Weibo SDK SendMultiMessageToWeiboRequest (obfuscated h): a = transaction, c = multiMessage.
package com.sina.weibo.sdk.api.a;

import com.sina.weibo.sdk.api.b_2;

public class h {
    public String a;
    public b_2 c;
}
