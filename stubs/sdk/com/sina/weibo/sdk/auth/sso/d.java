// Stand-in for the Weibo SDK SsoHandler (obfuscated d).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.b_2;

/** No Weibo client is installed here, so a(listener) starts nothing; the outcome comes only through a(requestCode, resultCode, data): RESULT_OK gives onComplete(data extras), anything else onCancel. */
public class d {
    private b_2 listener;

    public d(Activity activity, AuthInfo authInfo) {
    }

    /** authorize. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** authorizeCallBack. */
    public void a(int requestCode, int resultCode, Intent data) {
        if (listener == null) return;
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data != null ? data.getExtras() : null;
            listener.a(extras != null ? extras : new Bundle());
        } else {
            listener.a();
        }
    }
}
