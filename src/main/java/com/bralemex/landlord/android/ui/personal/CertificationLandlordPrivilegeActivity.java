/*
 * Shows the rights and benefits of professional-landlord certification in a WebView and lets the
 * user submit certification from this page. loadPrivilegeData hides the agree button for users
 * already of the professional type, then requests protocol type 3 with a signed timestamp. On
 * success it stores the returned link in url and loads it through loadProtocolPage. PageLoadClient
 * sets dataHandler.isLoading around each page load and keeps navigation from leaving the page. An
 * accepted submission dispatches FINISH_ACTIVITY_RECEIVER to close the certification screen, opens
 * the audit page with no action so that page reloads the user, and finishes this screen.
 */
package com.bralemex.landlord.android.ui.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.bralemex.landlord.android.binding.ActivityCertificationLandlordPrivilegeBinding;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.e.UserType;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 职业房东认证 - 权益说明
 */
public class CertificationLandlordPrivilegeActivity extends BaseActivity {

	/*------------------------------------------Parcelable Binding ---------------------------------------------*/

	@Parcel
	public static class DataHandler extends BaseDataHandler {
		/**
		 * Bound loading flag, false initially; PageLoadClient sets it true when a page starts and
		 * false when it finishes.
		 */
		public ObservableBoolean isLoading = new ObservableBoolean(false);

		public static DataHandler create(Bundle savedInstanceState) {
			DataHandler dataHandler = null;
			if (savedInstanceState != null) {
				dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
			}
			return dataHandler == null ? new DataHandler() : dataHandler;
		}
	}

	/*------------------------------------------ Normal Field ------------------------------------------*/

	private ActivityCertificationLandlordPrivilegeBinding binding;
	private DataHandler dataHandler;
	/**
	 * Assigned only from the protocol response, just before loadProtocolPage reads it.
	 */
	private String url;
	private UserEntity user;
	/**
	 * A single client instance is reused; its callbacks read dataHandler, which initBinding
	 * assigns before any page loads.
	 */
	private final PageLoadClient pageClient = new PageLoadClient();

	@Override
	protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_certification_landlord_privilege, container, true);
		// dataHandler is assigned here, before setTitleBar and before any web callback touches
		// isLoading.
		binding.setViewModel(dataHandler = DataHandler.create(savedInstanceState));
		binding.setPresenter(new ClickHandler(this));

		setTitleBar();
		loadPrivilegeData();
	}

	private void loadPrivilegeData() {
		// 加载协议
		user = UserDao.getInstance(this).loadUser();
		// A null user or a renter_type other than the professional-landlord value keeps the agree
		// button visible.
		if (user != null && user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
			binding.agreeButton.setVisibility(View.GONE);
		} else {
			binding.agreeButton.setVisibility(View.VISIBLE);
		}

		ArrayMap<String, String> params = new ArrayMap<>();
		// The "3" signed here matches the 3 passed to getProtocol, so the signed params describe
		// the request being sent.
		params.put("type", "3");
		long timestamp = System.currentTimeMillis() / 1000;
		ApiClient.getRestService().getProtocol(3, timestamp, RequestSigner.signParams(params, timestamp), new Callback() {
			@Override
			public void success(Object o, Response response) {
				onProtocolLoaded((RequestResult<JsonObject>) o, response);
			}

			public void onProtocolLoaded(RequestResult<JsonObject> result, Response response) {
				if (ApiClient.handleResponse(CertificationLandlordPrivilegeActivity.this, result)) {
					return;
				}
				JsonObject data = result.data;
				// The page URL is the data object's link field read as a string; the page loads
				// only after this value arrives.
				url = data.get("link").getAsString();
				// 加载协议页面
				loadProtocolPage();
			}

			@Override
			public void failure(RetrofitError error) {
				ApiClient.showRequestError(CertificationLandlordPrivilegeActivity.this, error);
			}
		});
	}


	@SuppressLint("SetJavaScriptEnabled")
	private void loadProtocolPage() {
		binding.provisionWebView.setWebViewClient(pageClient);
		WebSettings webSet = binding.provisionWebView.getSettings();
		webSet.setJavaScriptEnabled(true);
		webSet.setBuiltInZoomControls(true);
		webSet.setSupportZoom(true);
		// A zero colour, together with zero alpha on any background drawable below, makes the
		// WebView transparent so the layout behind it shows through.
		binding.provisionWebView.setBackgroundColor(0); // 设置背景色
		Drawable backgroundDrawable = binding.provisionWebView.getBackground();
		if (backgroundDrawable != null) {
			backgroundDrawable.setAlpha(0);
		}
		binding.provisionWebView.loadUrl(url);
	}

	private void setTitleBar() {
		getUiConfig().setTitle("职业房东认证");
	}

	@Override
	protected BaseDataHandler.UIConfig getUiConfig() {
		return dataHandler.uiConfig.get();
	}

	private class PageLoadClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true stops the WebView from loading any URL the page navigates to, such as
			// a tapped link, so only the page from loadUrl stays shown.
			return true;
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Turns the bound loading flag on for each page start; onPageFinished turns it off
			// again.
			dataHandler.isLoading.set(true);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			dataHandler.isLoading.set(false);
			super.onPageFinished(view, url);
		}
	}

	public class ClickHandler extends ActivityHolder {

		public ClickHandler(AppCompatActivity activity) {
			super(activity);
		}

		public void submitCertification(View v) {
			ArrayMap<String, String> params = new ArrayMap<>();
			// A null user sends a null token, the same way the certification screen does.
			String token = user == null ? null : user.token;
			params.put("token", token);
			long timestamp = System.currentTimeMillis() / 1000;
			ApiClient.getRestService().certificationLandlord(token, timestamp, RequestSigner.signParams(params, timestamp), new Callback() {
				@Override
				public void success(Object o, Response response) {
					onCertificationResult((RequestResult<?>) o, response);
				}

				public void onCertificationResult(RequestResult<?> result, Response response) {
					if (ApiClient.handleResponse(CertificationLandlordPrivilegeActivity.this, result)) {
						return;
					}
					ToastUtils2.showToast("正在审核,请耐心等待!");
					// 通知认证页面关闭
					MessageDispatcher.getInstance().dispatch("FINISH_ACTIVITY_RECEIVER");
					Intent intent = new Intent(CertificationLandlordPrivilegeActivity.this, CertificationLandlordAuditActivity.class);
					// Started without ACTION_RECORD_PAGE, so the audit page reloads the user
					// instead of writing status 3 into the cache.
					CertificationLandlordPrivilegeActivity.this.startActivity(intent);
					CertificationLandlordPrivilegeActivity.this.finish();
				}

				@Override
				public void failure(RetrofitError error) {
					// On failure the error is shown and this screen stays open, so the user can
					// submit again.
					ApiClient.showRequestError(CertificationLandlordPrivilegeActivity.this, error);
				}
			});
		}
	}

}
