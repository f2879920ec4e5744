// Stand-in for the Weibo SDK AccessTokenKeeper (obfuscated a_2): reads and writes the token in shared preferences.
package com.sina.weibo.sdk.auth.sso;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public class a_2 {
    private static final String PREFS = "com_weibo_sdk_android";

    /** readAccessToken. */
    public static com.sina.weibo.sdk.auth.a_2 a(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Bundle values = new Bundle();
        values.putString(com.sina.weibo.sdk.auth.a_2.KEY_ACCESS_TOKEN, sp.getString("token", ""));
        return com.sina.weibo.sdk.auth.a_2.a(values);
    }

    /** writeAccessToken. */
    public static void a(Context context, com.sina.weibo.sdk.auth.a_2 token) {
        if (context == null || token == null) return;
        // Keeps only the token, not its expiry as the SDK does, so tokens read back never expire.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("token", token.c()).apply();
    }
}
