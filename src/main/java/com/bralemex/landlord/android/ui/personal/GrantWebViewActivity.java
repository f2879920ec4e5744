/*
 * Shows the CA digital certificate page for the logged-in customer. A non-empty customer_id counts
 * as already granted, so the certificate details are fetched and shown; otherwise the not-granted
 * layout with an agreement checkbox is shown. onCreate also fetches a protocol link and loads it
 * into a WebView created on demand. Ticking the checkbox enables the confirm button, which calls
 * applyCA. On success the user record is updated, a local broadcast is sent and the page redraws
 * as granted; unless WHICH_PAGE is 1, a one-second timer then forwards the original extras to a
 * contract-signing screen.
 */
package com.bralemex.landlord.android.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.binding.GrantWebviewActivityBinding;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.model.CABean;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.signed.RenewContractActivity;
import com.bralemex.landlord.android.ui.signed.SignedActivity;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.view.SafeWebView;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GrantWebViewActivity extends BaseActivity {

    private String webViewUrl;
    private String customerId;
    private String protocolUrl;
    private Bundle extras;
    /**
     * Set only by scheduleFinish and cleared by cancelTimer, so onDestroy can stop a pending
     * navigation.
     */
    private CountDownTimer countDownTimer;

    private DefaultDataHandler dataHandler;
    private GrantWebviewActivityBinding binding;

    /**
     * The bundle is copied into the intent; this activity reads webViewUrl, WHICH_PAGE and
     * EXTRA_SIGN_TYPE from it, and navigateNext forwards it unchanged.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, GrantWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(ViewGroup contentView, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_grant_webview, contentView, true);
        // dataHandler is assigned only here, so every getUiConfig call depends on this having run
        // first; a saved instance state lets the earlier handler be restored instead of a fresh
        // one.
        dataHandler = DefaultDataHandler.create(savedInstanceState);

    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("CA数字证书");
        extras = getIntent().getExtras();
        webViewUrl = extras.getString("webViewUrl");
        // An empty customer_id on the stored user is what loadCustomerState and refreshViews treat
        // as not yet granted.
        customerId = UserDao.getInstance(this).loadUser().customer_id;
        loadCustomerState();
        bindListeners();
        loadProtocol();
    }

    public void loadProtocol() {
        getUiConfig().setShowLoading(true);
        ArrayMap<String, String> map = new ArrayMap<>();
        // The type "6" in the signed map matches the literal 6 passed to getProtocol; the
        // timestamp here is in seconds, unlike the millisecond values used by loadCAInfo and
        // applyCA.
        map.put("type", "6");
        long ts = System.currentTimeMillis() / 1000;
        ApiClient.getRestService()
                .getProtocol(6, ts, RequestSigner.signParams(map, ts),
                        new Callback<RequestResult<JsonObject>>() {
                            @Override
                            public void success(RequestResult<JsonObject> requestResult, Response response) {
                                getUiConfig().setShowLoading(false);
                                // When handleResponse returns true nothing more happens here, so
                                // loadWebPage runs only for responses it passes back as false.
                                if (ApiClient.handleResponse(GrantWebViewActivity.this, requestResult)) {
                                    return;
                                }
                                JsonObject data = requestResult.data;
                                // The payload is expected to carry a link member; its string
                                // becomes the URL that loadWebPage opens.
                                protocolUrl = data.get("link").getAsString();
                                loadWebPage();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                getUiConfig().setShowLoading(false);
                                ApiClient.showRequestError(GrantWebViewActivity.this, error);
                            }
                        });
    }

    private void loadCustomerState() {
        // 按是否已授权刷新页面
        refreshViews();
        // 已授权时载入CA证书信息
        if (!LandlordUtils.isEmptyString(customerId)) {
            loadCAInfo();
        }
    }

    @Override protected void onDestroy() {
        // Cancelling here stops a pending timer from calling navigateNext and starting another
        // activity after this one is destroyed.
        cancelTimer();
        super.onDestroy();
    }

    /**
     * 获取CA数字信息
     */
    private void loadCAInfo() {
        getUiConfig().setShowLoading(true);
        ArrayMap<String, String> map = new ArrayMap<>();
        // Milliseconds here; the token is both signed inside the map and passed as its own
        // argument.
        long ts = System.currentTimeMillis();
        String token = UserDao.getInstance(this).getToken();
        map.put("token", token);
        ApiClient.getRestService()
                .getCAInfo(token, ts, RequestSigner.signParams(map, ts),
                        new Callback<RequestResult<CABean>>() {
                            @Override
                            public void success(RequestResult<CABean> requestResult, Response response) {
                                getUiConfig().setShowLoading(false);
                                if (ApiClient.handleResponse(GrantWebViewActivity.this, requestResult)) {
                                    return;
                                }
                                CABean data = requestResult.data;
                                showCAInfo(data);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                getUiConfig().setShowLoading(false);
                                ApiClient.showRequestError(GrantWebViewActivity.this, error);
                            }
                        });
    }

    private void showCAInfo(CABean data) {
        // A null payload leaves the four text fields as they were.
        if (data != null) {
            binding.toText.setText(data.getCa_to());
            binding.fromText.setText(data.getCa_from());
            binding.idText.setText(data.getCa_id_number());
            binding.serialNoText.setText(data.getCa_serial_no());
        }
    }

    private void bindListeners() {
        binding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the confirm button's enabled state equal to the checkbox state.
                if (isChecked) {
                    binding.confirmButton.setEnabled(true);
                } else {
                    binding.confirmButton.setEnabled(false);
                }
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                applyCA();
            }
        });
    }

    private void refreshViews() {
        hideAllViews();
        // A non-empty customerId shows only the granted layout, while an empty one shows the
        // not-granted layout plus the bottom notes; hideAllViews runs first so the two states
        // never overlap.
        if (!LandlordUtils.isEmptyString(customerId)) {
            showEmptyView();
        } else {
            showWebContent();
        }
    }

    private void applyCA() {
        getUiConfig().setShowLoading(true);
        ArrayMap<String, String> map = new ArrayMap<>();
        long ts = System.currentTimeMillis();
        String token = UserDao.getInstance(this).getToken();
        map.put("token", token);
        ApiClient.getRestService()
                .applyCA(token, ts, RequestSigner.signParams(map, ts),
                        new Callback<RequestResult<?>>() {
                            @Override
                            public void success(RequestResult<?> requestResult, Response response) {
                                getUiConfig().setShowLoading(false);
                                if (ApiClient.handleResponse(GrantWebViewActivity.this, requestResult)) {
                                    return;
                                }
                                // Writes a fixed non-empty string into both the field and the
                                // loaded user object, which is enough for loadCustomerState to
                                // switch to the granted layout and request the CA details.
                                customerId = UserDao.getInstance(GrantWebViewActivity.this).loadUser().customer_id =
                                        "customer_id";
                                UserDao.getInstance(GrantWebViewActivity.this).reloadUser();
                                // Screens registered with LocalBroadcastManager for
                                // EXTRA_ACTION_GRANT learn that the grant happened.
                                LocalBroadcastManager.getInstance(GrantWebViewActivity.this)
                                        .sendBroadcast(new Intent("EXTRA_ACTION_GRANT"));
                                loadCustomerState();
                                // getInt returns 0 for a missing key, so only an explicit
                                // WHICH_PAGE of 1 keeps the user on this page; any other value
                                // moves on after one second.
                                if (extras.getInt("WHICH_PAGE") != 1) {
                                    scheduleFinish();
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                getUiConfig().setShowLoading(false);
                                ApiClient.showRequestError(GrantWebViewActivity.this, error);
                            }
                        });
    }

    private void scheduleFinish() {
        // Total and interval are both 1000 ms, so this acts as a single one-second delay, and
        // onTick has nothing to do.
        countDownTimer = new CountDownTimer(1000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
            }

            @Override public void onFinish() {
                // Clearing the field before navigating leaves onDestroy no timer to cancel.
                cancelTimer();
                navigateNext();
            }
        }.start();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void navigateNext() {
        Intent intent = new Intent();
        intent.putExtras(extras);
        // A missing EXTRA_SIGN_TYPE reads as 0 and leads to SignedActivity; only 1 chooses
        // RenewContractActivity, and finish() then removes this page from the back stack.
        if (extras.getInt("EXTRA_SIGN_TYPE") == 1) {
            intent.setClass(GrantWebViewActivity.this, RenewContractActivity.class);
        } else {
            intent.setClass(GrantWebViewActivity.this, SignedActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Scrolling back to the top first keeps whichever layout is shown next from opening part-way
     * down.
     */
    private void hideAllViews() {
        // 隐藏尚未授权
        binding.scrollLayout.smoothScrollTo(0, 0);
        binding.notGrantLayout.setVisibility(View.GONE);
        // 隐藏已经授权页面
        binding.grantLayout.setVisibility(View.GONE);
        // 隐藏事项注意栏目
        binding.bottomLayout.setVisibility(View.GONE);
    }

    /**
     * 显示尚未授权时的页面
     */
    private void showWebContent() {
        // 显示尚未授权
        binding.notGrantLayout.setVisibility(View.VISIBLE);
        // 显示事项注意栏目
        binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reveals the granted layout, whose text fields showCAInfo fills.
     */
    private void showEmptyView() {
        binding.grantLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stays null until the protocol link arrives and loadWebPage runs.
     */
    private SafeWebView webView;

    /**
     * 显示WebView
     */
    private void loadWebPage() {
        // Each call adds another SafeWebView to viewParent; its only caller is the success path of
        // loadProtocol, which onCreate calls once.
        webView = new SafeWebView(this, null);
        binding.viewParent.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // The progress bar shows the current percentage while the page loads and
                // disappears at 100.
                if (progress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setProgress(progress);
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override public boolean onJsAlert(WebView webView, String url, String message,
                    JsResult jsResult) {
                // Alerts are accepted at once without showing a dialog; returning true tells the
                // WebView the call was handled.
                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String s1, JsResult jsResult) {
                // Confirm dialogs are likewise answered as confirmed without asking the user.
                jsResult.confirm();
                return true;
            }

            @Override public void onGeolocationPermissionsShowPrompt(String origin,
                    GeolocationPermissionsCallback callback) {
                // Grants the location request for this origin and asks the WebView to retain the
                // choice, so the prompt is not raised again for it.
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        webView.loadUrl(protocolUrl);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; once there is none, or before the page exists,
        // the key falls through to the activity's default handling.
        boolean ret;
        // 协议页面尚未载入时 webView 为空
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Parcel public static class DataHandler extends BaseDataHandler {

        /**
         * Restores the handler stored under SAVED_STATE_DATA_HANDLER when one exists; a null
         * bundle or a missing entry yields a new DataHandler.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (dataHandler == null) {
                dataHandler = new DataHandler();
            }
            return dataHandler;
        }

    }
}
