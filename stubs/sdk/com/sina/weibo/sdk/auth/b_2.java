// Stand-in for the Weibo SDK WeiboAuthListener (obfuscated b_2): a(Bundle) onComplete, a() onCancel, a(WeiboException) onWeiboException.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface b_2 {
    void a(Bundle values);

    void a();

    void a(WeiboException e);
}
