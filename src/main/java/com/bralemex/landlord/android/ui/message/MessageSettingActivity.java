/*
 * Lets the user turn two message notification options on or off with switches. onCreate sets the
 * title, and initSwitches shows both flags from Preferences on their switches, with true for a
 * flag that was never stored. Each switch change writes its flag back and then calls
 * PushNotificationConfig.configure. UI state comes from a DataHandler that may be restored from
 * saved state.
 */
package com.bralemex.landlord.android.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.ActivityMessageSettingBinding;
import com.bralemex.landlord.android.util.Preferences;
import com.bralemex.landlord.android.service.jpush.PushNotificationConfig;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.view.ShSwitchView;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class MessageSettingActivity extends BaseActivity {


    private ActivityMessageSettingBinding binding;

    private DataHandler dataHandler;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_message_setting, parent, true);

        // Restores the saved handler when the Bundle yields one, or creates a new one.
        dataHandler = DataHandler.create(savedInstanceState);

    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // dataHandler is assigned in initBinding; calling this before that runs throws.
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("消息管理");

        // Needs binding, which initBinding assigns, to be set before this runs.
        initSwitches();

    }

    private void initSwitches() {
        // A flag that was never stored reads as true, so both switches start on for a new install.
        binding.switchSound.setOn(Preferences.getInstance().getBoolean("MESSAGE_SETTING_SOUND", true));
        binding.switchBing.setOn(Preferences.getInstance().getBoolean("MESSAGE_SETTING_BING", true));
        binding.switchSound.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateChanged(boolean on) {
                // The new value is stored before configure is called, and both switches keep this
                // same order.
                Preferences.getInstance().putBoolean("MESSAGE_SETTING_SOUND", on);
                PushNotificationConfig.configure(MessageSettingActivity.this);
            }
        });
        binding.switchBing.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateChanged(boolean on) {
                Preferences.getInstance().putBoolean("MESSAGE_SETTING_BING", on);
                PushNotificationConfig.configure(MessageSettingActivity.this);
            }
        });
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Returns the handler saved under SAVED_STATE_DATA_HANDLER, or a new handler when there is
         * no saved state or no handler in it.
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
}
