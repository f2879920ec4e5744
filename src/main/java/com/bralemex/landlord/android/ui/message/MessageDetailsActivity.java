package com.bralemex.landlord.android.ui.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralemex.landlord.android.binding.ActivityMessageDetailsBinding;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import rx.schedulers.Schedulers;

public class MessageDetailsActivity extends BaseActivity {


    /**
     * Read from the launching Intent before loadArticle runs. The request uses it twice, inside
     * the signed parameter map and as a separate argument.
     */
    private String messageId;

    private ActivityMessageDetailsBinding binding;
    private DataHandler dataHandler;
    /**
     * Null until loadArticle subscribes, and kept only so that onDestroy can cancel the request.
     */
    private rx.Subscription articleSubscription;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_message_details, parent, true);
        // getUiConfig dereferences dataHandler, so it must be assigned before anything calls
        // getUiConfig.
        dataHandler = DataHandler.create(savedInstanceState);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("消息详情");
        // readMessageId must run before loadArticle, which puts messageId into the request.
        // initWebView also runs first, so the client is in place when the HTML arrives.
        readMessageId();
        initWebView();
        loadArticle();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the main-thread callbacks from touching the binding or showing a toast
        // after the activity is gone.
        if (articleSubscription != null) {
            articleSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = binding.wvProvision.getSettings();
        // Needed because fitImagesToWidth works by loading a javascript: URL into the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        // SINGLE_COLUMN makes the content fit the view width, so wide text blocks do not need
        // horizontal scrolling.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.wvProvision.setWebViewClient(new ArticleWebViewClient());
    }

    private void fitImagesToWidth() {
        // Sets every img element to full width with height 'auto', so an image keeps its aspect
        // ratio while it is scaled to the page width.
        binding.wvProvision.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{var img = objs[i];       " +
                "img.style.width = '100%';       " +
                "img.style.height = 'auto';   " +
                "}" +
                "})()");
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Returns the handler saved under SAVED_STATE_DATA_HANDLER when the saved Bundle yields
         * one. Otherwise, including on first launch when the Bundle is null, it returns a new
         * handler.
         */
        public static DataHandler create(Bundle savedInstaceState) {
            DataHandler handler = null;
            if (savedInstaceState != null) {
                handler = Parcels.unwrap(savedInstaceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (handler == null) {
                handler = new DataHandler();
            }

            return handler;
        }
    }


    private class ArticleWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, including pages reached through links, so images are
            // resized each time.
            fitImagesToWidth();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Opens links inside this WebView instead of handing them to another app. Returning
            // true tells the WebView that the load was handled here.
            view.loadUrl(url);
            return true;
        }
    }


    private void loadArticle() {
        rx.Subscriber<RequestResult> callback = new rx.Subscriber<RequestResult>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Clears the loading state first, so a failed request does not leave the indicator
                // spinning.
                getUiConfig().setShowLoading(false);
                ToastUtils2.showToast(throwable.getMessage());
            }

            @Override
            public void onNext(RequestResult requestResult) {
                handleResult(requestResult);
            }

            public void handleResult(RequestResult<?> result) {
                getUiConfig().setShowLoading(false);
                // A true result means handleResponse has already dealt with this response, so the
                // data is not read.
                if (ApiClient.handleResponse(MessageDetailsActivity.this, result)) {
                    return;
                }

                // The data is expected to be the HTML as a String. When isEmptyString reports it
                // empty, the WebView is left unchanged.
                String html = (String) result.data;
                if (!LandlordUtils.isEmptyString(html)) {
                    // The HTML is read as plain text, not base64 or percent-encoded. The given
                    // encoding decides how the characters are decoded.
                    binding.wvProvision.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                }
            }
        };

        // The token and id go into the map that RequestSigner signs together with the timestamp.
        // The same token, timestamp and id are also sent as separate arguments, so any change must
        // keep both in step. With no stored user, the token is null.
        ArrayMap<String, String> params = new ArrayMap<>();
        UserEntity user = UserDao.getInstance(this).loadUser();
        String token = user == null ? null : user.token;
        params.put("token", token);
        params.put("id", messageId);
        // The timestamp is in seconds, not milliseconds: for example, 1500000000123 ms becomes
        // 1500000000.
        long timestamp = System.currentTimeMillis() / 1000;
        // Shown before subscribing; onError and handleResult both clear it.
        getUiConfig().setShowLoading(true);
        articleSubscription = ApiClient.getRestService().getArticleInfo(token, timestamp, RequestSigner.signParams(params, timestamp), messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    private void readMessageId() {
        Intent data = getIntent();
        // Null when the extra is absent. The system message list stores the id here as a decimal
        // string.
        messageId = data.getStringExtra("EXTRA_KEY_STRING");
    }


    public static void start(Context context, Bundle bundle) {

        Intent data = new Intent(context, MessageDetailsActivity.class);

        // Every entry of the caller's bundle is copied into the Intent. The message id is expected
        // under EXTRA_KEY_STRING.
        data.putExtras(bundle);//可传任意个参数

        context.startActivity(data);
    }
}
