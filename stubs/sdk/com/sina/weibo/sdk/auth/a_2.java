// Stand-in for the Weibo SDK Oauth2AccessToken (obfuscated a_2): static a(Bundle) parses, c() is the token, a() is isSessionValid.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class a_2 {
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_EXPIRES_IN = "expires_in";

    private String token;
    private long expiresTime;

    public static a_2 a(Bundle bundle) {
        a_2 t = new a_2();
        if (bundle != null) {
            t.token = bundle.getString(KEY_ACCESS_TOKEN);
            String expiresIn = bundle.getString(KEY_EXPIRES_IN);
            try {
                if (!TextUtils.isEmpty(expiresIn)) t.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
            } catch (NumberFormatException ignored) {
            }
        }
        return t;
    }

    public String c() {
        return token;
    }

    public boolean a() {
        return !TextUtils.isEmpty(token) && (expiresTime == 0 || System.currentTimeMillis() < expiresTime);
    }
}
