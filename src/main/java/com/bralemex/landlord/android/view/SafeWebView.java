/*
 * Enables JavaScript and installs a WebViewClient that checks every navigation against the return
 * URL set by the caller. A match is reported to the signature listener and is not loaded; any
 * other URL loads normally.
 */
package com.bralemex.landlord.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 电子签约页面用的 WebView：页面跳转到签约完成的返回地址（return_url）时不再加载，而是通知监听器
 */
public class SafeWebView extends WebView {

    private String returnURL;
    private OnSignatureResultListener signatureResultListener;

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matching is by prefix, so a URL that adds query parameters after the return URL
                // still matches. With no return URL set, or an empty one, nothing is intercepted.
                if (returnURL != null && !returnURL.isEmpty() && url.startsWith(returnURL)) {
                    if (signatureResultListener != null) {
                        signatureResultListener.onSignatureSubmit(url);
                    }
                    // Returning true stops the WebView from loading the URL, even when no listener
                    // is set.
                    return true;
                }
                return false;
            }
        });
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    public void setSignatureResultListener(OnSignatureResultListener listener) {
        this.signatureResultListener = listener;
    }

    public interface OnSignatureResultListener {
        void onSignatureSubmit(String url);
    }
}
