/*
 * Shows the certification-audit screen. On creation it updates the cached certification status,
 * then sends a local LANDLORD_AUTH_STATUS broadcast. Started with action ACTION_RECORD_PAGE, as
 * the certification screen does after a successful submission, it stores auth_status 3 on the
 * cached user. Started any other way, it asks UserDao to reload the user. initBinding sets
 * dataHandler before setTitleBar, because the title is read through it.
 */
package com.bralemex.landlord.android.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.ActivityCertificationLandlordAuditBinding;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * 职业房东认证
 */

public class CertificationLandlordAuditActivity extends BaseActivity {

	private ActivityCertificationLandlordAuditBinding binding;

	@Parcel
	public static class DataHandler extends BaseDataHandler {
		public static DataHandler create(Bundle savedInstanceState) {
			DataHandler dataHandler = null;
			if (savedInstanceState != null) {
				dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
			}
			return dataHandler == null ? new DataHandler() : dataHandler;
		}
	}

	private DataHandler dataHandler;

	@Override
	protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_certification_landlord_audit, container, true);
		binding.setHandler(dataHandler = DataHandler.create(savedInstanceState));

		setTitleBar();
		markAuthStatus();
	}

	// 保存授权状态
	private void markAuthStatus() {
		// Using "ACTION_RECORD_PAGE".equals keeps a null intent action on the reload branch.
		if ("ACTION_RECORD_PAGE".equals(getIntent().getAction())) {
			// 直接修改本地缓存的认证状态
			UserDao dao = UserDao.getInstance(this);
			UserEntity user =  dao.loadUser();
			// Writes status 3 straight into the cached user and saves it, without fetching the
			// user again.
			user.auth_status = 3;
			dao.saveUser(user);
		} else {
			// 重载用户信息
			UserDao.getInstance(this).reloadUser();
		}
		// The broadcast is sent on both branches, after the cache write or the reloadUser call.
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("LANDLORD_AUTH_STATUS"));
	}

	private void setTitleBar() {
		getUiConfig().setTitle("职业房东认证");
	}

	@Override
	protected BaseDataHandler.UIConfig getUiConfig() {
		return dataHandler.uiConfig.get();
	}

}
