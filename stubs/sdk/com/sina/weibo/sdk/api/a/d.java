// Stand-in for the Weibo SDK IWeiboHandler (obfuscated d).
package com.sina.weibo.sdk.api.a;

public interface d {
    /** IWeiboHandler.Response: a(c_2) is onResponse. */
    interface a_2 {
        void a(c_2 response);
    }
}
