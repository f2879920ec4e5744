/*
 * Shows the professional-landlord certification screen, where the user can open the privilege page
 * or submit a certification request. initBinding inflates the layout and restores or creates the
 * DataHandler. It then sets the title, hides the secondary button for users already of the
 * professional type, and registers a FinishReceiver; onDestroy removes that receiver. A submission
 * sends the cached token with a seconds timestamp and a signature. When it is accepted, the audit
 * page opens with action ACTION_RECORD_PAGE and this screen finishes. The privilege page can also
 * close this screen by dispatching FINISH_ACTIVITY_RECEIVER.
 */
package com.bralemex.landlord.android.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.ActivityCertificationLandlordBinding;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.listener.MessageListener;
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
 * 职业房东认证
 */

public class CertificationLandlordActivity extends BaseActivity {

	private ActivityCertificationLandlordBinding binding;
	/**
	 * Loaded in loadUserType and may be null; in that case a submission sends a null token.
	 */
	private UserEntity user;
	/**
	 * Held so that onDestroy removes the same listener instance that registerReceiver added.
	 */
	private MessageListener receiver;

	@Parcel
	public static class DataHandler extends BaseDataHandler {
		public static DataHandler create(Bundle savedInstanceState) {
			DataHandler dataHandler = null;
			if (savedInstanceState != null) {
				// Looks up a handler saved under this key; if the bundle is null or holds nothing
				// there, a new DataHandler is returned instead.
				dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
			}
			return dataHandler == null ? new DataHandler() : dataHandler;
		}
	}

	private DataHandler dataHandler;

	@Override
	protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_certification_landlord, container, true);
		// dataHandler must be assigned here, before setTitleBar runs, because getUiConfig reads
		// uiConfig through it.
		binding.setHandler(dataHandler = DataHandler.create(savedInstanceState));
		binding.setPresenter(new ClickHandler(this));

		setTitleBar();
		loadUserType();
		registerReceiver();
	}

	// 加载用户类型
	private void loadUserType() {
		user = UserDao.getInstance(this).loadUser();
		// A null user or any renter_type other than the professional-landlord value leaves the
		// secondary button visible.
		if (user != null && user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
			binding.secondaryButton.setVisibility(View.GONE);
		} else {
			binding.secondaryButton.setVisibility(View.VISIBLE);
		}
	}

	private void registerReceiver() {
		receiver = new FinishReceiver();
		MessageDispatcher.getInstance().addListener(receiver);
	}

	private class FinishReceiver extends MessageListener {

		@Override
		public void onMessage(String action) {
			// Only this action closes the screen; every other message is ignored.
			if (action.equals("FINISH_ACTIVITY_RECEIVER")) {
				finish();
			}
		}

	}

	private void setTitleBar() {
		getUiConfig().setTitle("职业房东认证");
	}

	@Override
	protected BaseDataHandler.UIConfig getUiConfig() {
		return dataHandler.uiConfig.get();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the listener from registerReceiver, so a later FINISH_ACTIVITY_RECEIVER
		// dispatch does not reach this destroyed screen.
		MessageDispatcher.getInstance().removeListener(receiver);
	}

	public class ClickHandler extends ActivityHolder {

		public ClickHandler(AppCompatActivity activity) {
			super(activity);
		}

		public void openPrivilege(View v) {
			Intent intent = new Intent(CertificationLandlordActivity.this, CertificationLandlordPrivilegeActivity.class);
			CertificationLandlordActivity.this.startActivity(intent);
		}

		public void submitCertification(View v) {
			ArrayMap<String, String> params = new ArrayMap<>();
			String token = user == null ? null : user.token;
			params.put("token", token);
			// Converts milliseconds to whole seconds by integer division, so 12345 ms becomes 12;
			// the same value is sent and signed.
			long timestamp = System.currentTimeMillis() / 1000;
			// The signature is computed from params, which holds only the token, together with the
			// timestamp.
			ApiClient.getRestService().certificationLandlord(token, timestamp, RequestSigner.signParams(params, timestamp), new Callback() {
				@Override
				public void success(Object o, Response response) {
					onCertificationResult((RequestResult<?>) o, response);
				}

				public void onCertificationResult(RequestResult<?> result, Response response) {
					// If handleResponse returns true, the callback stops here; otherwise the
					// submission is treated as accepted.
					if (ApiClient.handleResponse(CertificationLandlordActivity.this, result)) {
						return;
					}
					ToastUtils2.showToast("正在审核,请耐心等待!");
					Intent intent = new Intent(CertificationLandlordActivity.this, CertificationLandlordAuditActivity.class);
					// This action makes the audit page write the new status into the cached user
					// instead of reloading the user.
					intent.setAction("ACTION_RECORD_PAGE");
					CertificationLandlordActivity.this.startActivity(intent);
					// Finishing after starting the audit page leaves only the audit page on top,
					// so back does not return here.
					CertificationLandlordActivity.this.finish();
				}

				@Override
				public void failure(RetrofitError error) {
					// Request failures are reported through ApiClient.showRequestError, and this
					// screen stays open.
					ApiClient.showRequestError(CertificationLandlordActivity.this, error);
				}
			});
		}

	}

}
