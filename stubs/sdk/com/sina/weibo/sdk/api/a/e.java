// Stand-in for the Weibo SDK IWeiboShareAPI (obfuscated e).
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.b_2;

public interface e {
    /** registerApp. */
    boolean a();

    /** handleWeiboResponse: hands a response carried by the intent to the handler. */
    boolean a(Intent intent, d.a_2 handler);

    /** sendRequest. */
    boolean a(Activity activity, h request);

    /** sendRequest with auth. */
    boolean a(Activity activity, h request, AuthInfo authInfo, String token, b_2 listener);
}
