// Stand-in for the Weibo SDK WeiboShareSDK (obfuscated k).
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.b_2;

/** No Weibo client is installed here: requests go nowhere, and a response arrives only when an intent carrying EXTRA_ERR_CODE (and EXTRA_ERR_MSG) is handed to a(Intent, d.a_2). */
public class k {
    public static final String EXTRA_ERR_CODE = "weibo.resp.errCode";
    public static final String EXTRA_ERR_MSG = "weibo.resp.errMsg";

    /** createWeiboAPI. */
    public static e a(Context context, String appKey) {
        return new e() {
            @Override
            public boolean a() {
                return true;
            }

            @Override
            public boolean a(Intent intent, d.a_2 handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
                c_2 response = new c_2();
                response.b = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                response.c = intent.getStringExtra(EXTRA_ERR_MSG);
                handler.a(response);
                return true;
            }

            @Override
            public boolean a(Activity activity, h request) {
                return false;
            }

            @Override
            public boolean a(Activity activity, h request, AuthInfo authInfo, String token, b_2 listener) {
                return false;
            }
        };
    }
}
