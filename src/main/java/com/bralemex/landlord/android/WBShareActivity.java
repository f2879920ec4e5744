/*
 * Shares text and a bundled image to Weibo, starting the share from onCreate. The share text,
 * reward amount and share type come from the launching intent, and the API object comes from
 * MyApplication.weiboApi. With type 2, authAndShare starts SSO through ssoHandler when there is no
 * saved token; the result returns via onActivityResult and WbAuthListener, which saves the token
 * and calls authAndShare again. The activity itself is the d.a_2 listener, so intents handed to
 * shareApi.a in onCreate and onNewIntent end in a(c_2), which shows a toast and finishes.
 */
package com.bralemex.landlord.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.a.c_2;
import com.sina.weibo.sdk.api.a.d;
import com.sina.weibo.sdk.api.a.e;
import com.sina.weibo.sdk.api.a.h;
import com.sina.weibo.sdk.api.b_2;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.exception.WeiboException;
import com.bralemex.landlord.android.util.ThemeIds;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import java.util.Random;

public class WBShareActivity extends Activity implements d.a_2 {
    private e shareApi = null;
    // 1: 直接分享；2: 先授权再分享
    private int shareType = 2;
    private String shareInfo = "";
    private double rewardMoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent getIntent = this.getIntent();
        // getStringExtra returns null when SHAREINFO is missing, replacing the empty-string
        // default, and that null then goes into the text object.
        shareInfo = getIntent.getStringExtra("SHAREINFO");
        rewardMoney = getIntent.getDoubleExtra("REWARDMONEY", 0);
        shareType = getIntent.getIntExtra("key_share_type", 2);

        MyApplication app = (MyApplication) getApplication();
        shareApi = app.weiboApi;
        // Only a recreated activity hands its original intent to shareApi.a before share() runs
        // again.
        if (savedInstanceState != null) {
            shareApi.a(this.getIntent(), this);
        }
        share(true, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 接收微博客户端返回的数据
        shareApi.a(intent, this);
    }

    @Override
    public void a(c_2 baseResponse) {
        // A null response skips the toast. Values 0, 1 and 2 of b pick the success, canceled and
        // failed messages, and only the failure message appends c. Every response, listed or not,
        // ends in finish().
        if (baseResponse != null) {
            switch (baseResponse.b) {
                case 0:
                    ToastUtils2.showToast(getResources().getString(R.string.share_success));
                    break;
                case 1:
                    ToastUtils2.showToast(getResources().getString(R.string.share_canceled));
                    break;
                case 2:
                    ToastUtils2.showToast(getString(R.string.share_failed) + "Error Message: " + baseResponse.c);
                    break;
            }
        }
        finish();
    }

    /**
     * hasText 分享的内容是否有文本
     * hasImage分享的内容是否有图片
     */
    private void share(boolean hasText, boolean hasImage) {
        // Any type other than 1 or 2 sends nothing. Type 1 honours the hasText and hasImage flags,
        // while the token branch of authAndShare always builds both parts.
        if (shareType == 1) {
            // 1. 初始化微博的分享消息
            b_2 weiboMessage = buildMultiMessage(hasText, hasImage);

            // 2. 初始化从第三方到微博的消息请求
            h sendMessageToWeiboRequest = new h();
            sendMessageToWeiboRequest.a = String.valueOf(System.currentTimeMillis());
            sendMessageToWeiboRequest.c = weiboMessage;
            shareApi.a(this, sendMessageToWeiboRequest);
        } else if (shareType == 2) {
            authAndShare();
        }
    }

    private b_2 buildMultiMessage(boolean hasText, boolean hasImage) {
        b_2 weiboMessage = new b_2();
        if (hasText) {
            weiboMessage.a = buildTextObject();
        }
        if (hasImage) {
            weiboMessage.b = buildImageObject();
        }
        return weiboMessage;
    }

    //授权和分享
    private void authAndShare() {
        // authInfo is rebuilt on every call, including the repeat call from WbAuthListener after
        // authorization.
        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.landlord.example/",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        // This local shadows the accessToken field, which only WbAuthListener writes.
        com.sina.weibo.sdk.auth.a_2 accessToken = com.sina.weibo.sdk.auth.sso.a_2.a(getApplicationContext());
        String token = "";
        if (accessToken != null) {
            token = accessToken.c();
        }
        // A missing object and an empty c() value both count as no token and start SSO; in that
        // case the message is sent only after WbAuthListener calls back into this method.
        if (accessToken == null || TextUtils.isEmpty(token)) {
            ssoHandler = new com.sina.weibo.sdk.auth.sso.d(this, authInfo);
            ssoHandler.a(new WbAuthListener());

        } else {
            b_2 weiboMessage = buildMultiMessage(true, true);

            h sendMessageToWeiboRequest = new h();
            sendMessageToWeiboRequest.a = String.valueOf(System.currentTimeMillis());
            sendMessageToWeiboRequest.c = weiboMessage;
            shareApi.a(this, sendMessageToWeiboRequest, authInfo, token, new com.sina.weibo.sdk.auth.b_2() {
                @Override
                public void a(Bundle bundle) {
                    // The bundle from this callback becomes a new a_2, which is passed to
                    // sso.a_2.a, the same class whose one-argument a supplied the token object
                    // above. The other two callbacks do nothing, so this path never calls
                    // finish().
                    com.sina.weibo.sdk.auth.a_2 newToken = com.sina.weibo.sdk.auth.a_2.a(bundle);
                    com.sina.weibo.sdk.auth.sso.a_2.a(getApplicationContext(), newToken);
                }

                @Override
                public void a() {
                }

                @Override
                public void a(WeiboException e) {
                }
            });
        }
    }

    private TextObject buildTextObject() {
        TextObject textObject = new TextObject();
        textObject.g = shareInfo;
        return textObject;
    }

    private ImageObject buildImageObject() {
        ImageObject imageObject = new ImageObject();
        Random rdm = new Random();
        // nextInt(5) yields 0 to 4, so both ThemeIds arrays need at least five entries. Example: a
        // rewardMoney of 0 (the default when REWARDMONEY is absent) with a draw of 3 uses
        // darkThemeIds[3]; any non-zero amount, negatives included, uses lightThemeIds.
        int articleId = rdm.nextInt(5);
        int resId;
        if (rewardMoney == 0) {
            resId = ThemeIds.darkThemeIds[articleId];
        } else {
            resId = ThemeIds.lightThemeIds[articleId];
        }
        imageObject.a(BitmapFactory.decodeResource(getResources(), resId));
        return imageObject;
    }

    // sso授权回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SSO 授权回调
        if (ssoHandler != null) {
            ssoHandler.a(requestCode, resultCode, data);
        }
    }

    private AuthInfo authInfo;
    private com.sina.weibo.sdk.auth.sso.d ssoHandler;
    private com.sina.weibo.sdk.auth.a_2 accessToken;

    /**
     * 微博认证授权回调类。
     */
    class WbAuthListener implements com.sina.weibo.sdk.auth.b_2 {
        @Override
        public void a(final Bundle values) {
            // The token is parsed and checked on the UI thread. A valid one is saved, and
            // authAndShare runs again so its token check is repeated.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    accessToken = com.sina.weibo.sdk.auth.a_2.a(values);
                    if (accessToken.a()) {
                        com.sina.weibo.sdk.auth.sso.a_2.a(WBShareActivity.this, accessToken);
                        authAndShare();
                    } else {
                        String code = values.getString("code");
                        String message = getString(R.string.auth_failed);
                        if (!TextUtils.isEmpty(code)) {
                            message = message + "\nObtained the code: " + code;
                        }
                        ToastUtils2.showToast(message);
                        finish();
                    }
                }
            });
        }

        @Override
        public void a() {
            // Cancellation and errors both show a toast and close the activity, so no share is
            // attempted.
            ToastUtils2.showToast(getResources().getString(R.string.auth_canceled));
            finish();
        }

        @Override
        public void a(WeiboException e) {
            ToastUtils2.showToast("Auth exception : " + e.getMessage());
            finish();
        }
    }
}
