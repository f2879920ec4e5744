// Stand-in for the X5 WebViewClient: navigation callback; com.tencent.smtt.sdk.WebView feeds it from the platform WebView.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
