/*
 * Shows a web page in a SafeWebView that is added to the layout at runtime. The title and URL come
 * from the intent, with a fixed fallback for each. onCreate reads the extras, sets the title
 * through the UI config from initBinding, and then builds and loads the web view. When the page
 * submits a contract signature, SafeWebView calls onSignatureSubmit. That method requests the
 * given URL behind a loading dialog, then opens SigntoRenterActivity and closes this screen. The
 * back key walks the web history before leaving the activity.
 */
package com.bralemex.landlord.android.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.library.dialog.SweetAlertDialog;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.binding.ActivityWebviewBinding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.util.network.RequestHelper;
import com.bralemex.landlord.android.network.ResultCallback;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.Logger;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.model.ContractBean;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.signed.SigntoRenterActivity;
import com.bralemex.landlord.android.view.SafeWebView;
import com.zuwoojia.landlord.android.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;
import org.parceler.Parcels;

public class WebViewActivity extends BaseActivity implements SafeWebView.OnSignatureResultListener {

	public static final String TAG = WebViewActivity.class.getSimpleName();

	private ActivityWebviewBinding binding;

	private SafeWebView webView;

	private DataHandler dataHandler;
	private String url;
	private int contractType;
	private ContractBean contract;

	/**
	 * Inflates the layout, attaching it to the parent, and creates dataHandler from any saved
	 * state. getUiConfig depends on this having run.
	 */
	@Override
	protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_webview, parent,
				true);
		dataHandler = DataHandler.create(savedInstanceState);
		binding.setDataHandler(dataHandler);
	}

	@Override
	protected BaseDataHandler.UIConfig getUiConfig() {
		// Valid only after initBinding has set dataHandler.
		return dataHandler.uiConfig.get();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// getUiConfig near the end of this method reads dataHandler, and only initBinding sets it.
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		url = intent.getStringExtra("webViewUrl");
		// A missing type reads as 0, and only type 1 makes initWebView set a return URL.
		contractType = intent.getIntExtra("EXTRA_TYPE", 0);
		contract = (ContractBean) intent.getSerializableExtra("EXTRA_BEAN");

		// Without a URL extra, the page falls back to the story path resolved by ApiClient.
		if (url == null) {
			url = ApiClient.resolveUrl("/UserApi/story");
		}

		// A missing title is replaced by a fixed default title.
		title = title == null ? "关于示例之家" : title;
		getUiConfig().setTitle(title);

		initWebView();
	}

	private void initWebView() {
		webView = new SafeWebView(this, null);
		// The listener is registered before any page loads, so a signature submitted from the page
		// reaches onSignatureSubmit here.
		webView.setSignatureResultListener(this);
		// type 1 opens the contract signing page, which redirects to the contract's return URL
		if (contractType == 1) {
			webView.setReturnURL(contract.return_url);
		}
		binding.mViewParent.addView(webView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onReceivedTitle(WebView webView, String title) {
				super.onReceivedTitle(webView, title);
			}

			@Override
			public void onProgressChanged(WebView webView, int newProgress) {
				super.onProgressChanged(webView, newProgress);

				// At 100 the bar is hidden. Any other value, such as 40, moves the bar to 40 and
				// makes it visible again.
				if (newProgress == 100) {
					binding.pbLoading.setVisibility(View.GONE);
				} else {
					binding.pbLoading.setProgress(newProgress);
					binding.pbLoading.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public boolean onJsAlert(WebView webView, String url, String script,
					JsResult result) {
				// Returning true after confirm tells the web view the alert was handled, so no
				// dialog is shown and the page script carries on.
				result.confirm();
				return true;
			}

			@Override
			public boolean onJsConfirm(WebView webView, String url,
					String script, JsResult result) {
				// Every JavaScript confirm is accepted automatically, as if the user pressed OK.
				result.confirm();
				return true;
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissionsCallback callback) {
				// Geolocation is granted for the requesting origin, and the second true asks the
				// web view to remember the grant.
				callback.invoke(origin, true, true);
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}
		});
		webView.loadUrl(url);
	}

	@Override
	public void onSignatureSubmit(String url) {
		// Other listeners are told of the state change before the request is sent.
		MessageDispatcher.getInstance().dispatch(
				"ACTION_CONTRACT_UNSIGN_TO_WAIT");
		showLoading();
		RequestHelper.requestUrl(url,
				new ResultCallback() {

					@Override
					public void onSuccess(String data) {
						Logger.logWarning("Retrofit", "data ：" + data);
						dismissLoading();
						try {
							JSONObject jsonObject = new JSONObject(data);
							Bundle bundle = new Bundle();
							// code 0: the server returned the id of the signed contract
							if (jsonObject.getInt("code") == 0) {
								jsonObject = jsonObject.getJSONObject("data");
								contract.id = jsonObject.getInt("contract_id")
										+ "";
								bundle.putSerializable("EXTRA_BEAN", contract);
								bundle.putInt("EXTRA_TYPE", 1);
								SigntoRenterActivity.start(WebViewActivity.this, bundle);
								ActivityStack.getInstance().finishFinishList();
								finish();
							} else {
								bundle.putSerializable("EXTRA_BEAN", contract);
								SigntoRenterActivity.start(WebViewActivity.this, bundle);
								finish();

							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(int errorCode, String errorMsg) {
						// On failure the dialog closes and the error text is shown as a toast,
						// while the web page stays open.
						dismissLoading();
						ToastUtils2.showToast(errorMsg);
					}

				});
	}

	/**
	 * Holds the most recent dialog from showLoading; dismissLoading checks it for null because no
	 * dialog exists before the first submit.
	 */
	private SweetAlertDialog loadingDialog;

	private void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	private void showLoading() {
		// A new dialog is built on every call, replacing the reference held by loadingDialog.
		loadingDialog = new SweetAlertDialog(this, 5)
				.setTitleText("合同签章处理中");
		loadingDialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back goes to the previous web page while history exists, and only then falls through to
		// the default handling, which can close the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Parcel
	public static class DataHandler extends BaseDataHandler {

		/**
		 * Restores the handler saved under SAVED_STATE_DATA_HANDLER. A new handler is returned
		 * when there is no saved state or unwrapping yields null, so the result is never null.
		 */
		public static DataHandler create(Bundle savedInstanceState) {
			DataHandler dataHandler = null;
			if (savedInstanceState != null) {
				Parcelable parcelable = savedInstanceState
						.getParcelable("SAVED_STATE_DATA_HANDLER");
				dataHandler = Parcels.unwrap(parcelable);
			}
			return dataHandler != null ? dataHandler : new DataHandler();
		}
	}
}
