/*
 * Shows and toggles a renter's meet mode setting. initBinding inflates the layout, restores or
 * creates the DataHandler, binds it with the click handler, then calls initialize. initialize runs
 * refreshModeView first, which sets appointMode from the stored user. loadRenterConfig follows,
 * using appointMode to decide whether to fill the house, bill and cost texts, and the switch
 * listener is attached last. Flipping the switch sends the new meet mode to the server. On success
 * the change is saved into the stored user; on failure the switch and isOpen are set back.
 */
package com.bralemex.landlord.android.ui.house;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.FunctionConfigActivityBinding;
import com.bralemex.landlord.android.model.RenterConfigBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.Preferences;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.view.ShSwitchView;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FunctionConfigActivity extends BaseActivity {

    /**
     * Holds the bound observable state, including uiConfig, which getUiConfig reads; create
     * restores it from savedInstanceState when possible.
     */
    private DataHandler dataHandler;
    private FunctionConfigActivityBinding binding;
    /**
     * True when the stored user is a personal renter; set in refreshModeView and read by
     * loadRenterConfig, the switch listener and the success callback.
     */
    private boolean appointMode;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_function_config, container, true);

        dataHandler = DataHandler.create(savedInstanceState);

        binding.setDataHandler(dataHandler);
        binding.setListener(new PhoneConfigClickHandler(this));

        initialize();
    }

    private void initialize() {

        // Must run before loadRenterConfig, which reads the appointMode set here.
        refreshModeView();

        loadRenterConfig();
        setupSwitchListener();
    }

    private void setupSwitchListener() {
        binding.soundSwitch.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateChanged(boolean on) {
                // Updates the bound value before the request so the UI matches the switch at once;
                // the failure callback sets both back.
                dataHandler.isOpen.set(on);

                if (appointMode) {
                    // In appoint mode, any change of the switch, on or off, stores false under
                    // APPOINT_MODE.
                    Preferences.getInstance().putBoolean("APPOINT_MODE", false);
                }

                // The server takes "1" for on and "0" for off.
                updateMeetMode(on ? "1" : "0");

            }
        });
    }

    private void loadRenterConfig() {
        final UserEntity user = UserDao.getInstance(FunctionConfigActivity.this).loadUser();
        RenterConfigBean mRenterConfig = user.renter_config;
        // Only meet_mode 1 counts as open; any other value shows the switch off.
        dataHandler.isOpen.set(mRenterConfig.meet_mode == 1);
        binding.soundSwitch.setOn((mRenterConfig.meet_mode == 1));

        // Appoint mode hides the rows these texts fill, so they are left unset.
        if (!appointMode) {
            dataHandler.houseMode.set(LandlordUtils.getPublishModeName(mRenterConfig.house_mode));
            dataHandler.billMode.set(LandlordUtils.getPeriodDescription(mRenterConfig.bill_mode));
            dataHandler.costMode.set(LandlordUtils.getLooseRentDescription(mRenterConfig.fee_mode));
        }
    }

    private void refreshModeView() {
        //个人直租则显示约看模式
        appointMode = UserDao.getInstance(this).isPersonalRenter();
        String title;
        if (appointMode) {
            title = "约见模式";
            binding.houseConfigLayout.setVisibility(View.GONE);
            binding.configRow.setVisibility(View.GONE);
        } else {
            title = "功能配置";
            binding.houseConfigLayout.setVisibility(View.VISIBLE);
            binding.configRow.setVisibility(View.VISIBLE);
        }

        // The title goes into the UIConfig held by dataHandler, so dataHandler must already be
        // created.
        getUiConfig().setTitle(title);
    }


    private void updateMeetMode(final String meetMode) {
        // The loading indicator stays up until one of the two callbacks turns it off.
        getUiConfig().setShowLoading(true);

        ArrayMap<String, String> params = new ArrayMap<>();
        final UserEntity user = UserDao.getInstance(FunctionConfigActivity.this).loadUser();
        // Seconds since the epoch; the same value is signed and sent as the timestamp argument.
        final long timestamp = System.currentTimeMillis() / 1000;

        if (meetMode != null) {
            params.put("meet_mode", meetMode);
        }

        // With no stored user the token is null, but it is still put into the signed map.
        final String token = (user == null ? null : user.token);
        params.put("token", token);
        params.put("timestamp", "" + timestamp);

        // The signature covers only meet_mode, token and timestamp, which are the entries in
        // params; the other update fields are sent as null and are not signed.
        ApiClient.getRestService().updateRenterInfo(null, meetMode, null, null, null, token, timestamp, RequestSigner.signParams(params, timestamp), new Callback<RequestResult<?>>() {
            @Override
            public void success(RequestResult<?> requestResult, Response response) {
                FunctionConfigActivity.this.getUiConfig().setShowLoading(false);
                // A false result from handleResponse is taken as a normal reply: the server
                // message is shown and the new mode is saved locally.
                if (!ApiClient.handleResponse(FunctionConfigActivity.this, requestResult)) {
                    ToastUtils2.showToast(requestResult.message);
                    // Parses the string sent, so "1" stores 1 and "0" stores 0.
                    user.renter_config.meet_mode = Integer.parseInt(meetMode);
                    UserDao.getInstance(FunctionConfigActivity.this).saveUser(user);
                    if (appointMode && meetMode != null) {
                        // Notifies receivers of ACTION_APPOINT_MODE that the meet mode changed
                        // while in appoint mode.
                        LocalBroadcastManager.getInstance(FunctionConfigActivity.this).sendBroadcast(new Intent("ACTION_APPOINT_MODE"));
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getUiConfig().setShowLoading(false);
                // Restores the state from before the toggle: a request for "1" gives false, and a
                // request for "0" gives true.
                boolean wasOn = !"1".equals(meetMode);
                binding.soundSwitch.setOn(wasOn);
                dataHandler.isOpen.set(wasOn);
                ApiClient.showRequestError(FunctionConfigActivity.this, error);
            }
        });
    }


    @Parcel
    public static class DataHandler extends BaseDataHandler {
        public ObservableBoolean isOpen = new ObservableBoolean(false);
        public ObservableField<String> houseMode = new ObservableField<>("");
        public ObservableField<String> billMode = new ObservableField<>("");
        public ObservableField<String> costMode = new ObservableField<>("");

        /**
         * Restores a handler saved under SAVED_STATE_DATA_HANDLER. When the bundle is null or
         * unwrap yields null, a fresh handler is returned with the switch off and empty texts.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.<Parcelable>getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return (dataHandler == null ? new DataHandler() : dataHandler);

        }
    }


    /**
     * Bound as the layout's listener; openPhoneConfigList opens PhoneConfigListActivity.
     */
    public class PhoneConfigClickHandler extends ActivityHolder {

        public PhoneConfigClickHandler(FunctionConfigActivity activity) {
            super(activity);
        }

        public void openPhoneConfigList(View view) {
            FunctionConfigActivity.this.startActivity(new Intent(FunctionConfigActivity.this, PhoneConfigListActivity.class));
        }
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }
}
