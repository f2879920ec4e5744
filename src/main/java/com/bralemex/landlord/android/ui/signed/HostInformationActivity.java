/*
 * Shows the signed-in user's real name, phone number and ID number, read from UserDao, as the
 * landlord details. Confirming sets RESULT_OK with an empty intent and finishes, so a caller only
 * learns that the user confirmed. HostInformationDataHandler holds the UI configuration and is
 * restored from the saved-state bundle when one is present.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.HostInformationBinding;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcels;

public class HostInformationActivity extends BaseActivity {

    private HostInformationBinding binding;
    private HostInformationDataHandler dataHandler;
    /**
     * Holds the loaded user; it is null when UserDao has no stored user.
     */
    private UserEntity user;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_host_information, parent, true);
        // The layout calls onConfirm on this presenter from its confirm button.
        binding.setPresenter(new ConfirmClickHandler(this));
        dataHandler = HostInformationDataHandler.createFromBundle(savedInstanceState);
        binding.onHostInfoChanged(dataHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // Depends on dataHandler, which initBinding assigns, so it must not be called before
        // initBinding has run.
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("房东信息");
        fillUserInfo();
    }

    private void fillUserInfo() {
        user = UserDao.getInstance(this).loadUser();
        // When no user is stored, the three text views are left unset rather than cleared.
        if (user != null) {
            binding.tvHostName.setText(user.real_name);
            binding.tvContactPhone.setText(user.phone);
            binding.tvIdCard.setText(user.id_number);
        }
    }


    public class ConfirmClickHandler extends ActivityHolder {
        public ConfirmClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        public void onConfirm(View view) {

            Intent data = new Intent();
            // The result carries no extras; RESULT_OK by itself is the outcome.
            HostInformationActivity.this.setResult(RESULT_OK, data);
            HostInformationActivity.this.finish();
        }

    }

    public static class HostInformationDataHandler extends BaseDataHandler {

        /**
         * Returns the handler stored under "SAVED_STATE_DATA_HANDLER" if there is one, and
         * otherwise a fresh one; a null bundle always gives a fresh handler.
         */
        public static HostInformationDataHandler createFromBundle(Bundle savedInstanceState) {
            HostInformationDataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }

            if (handler == null) {
                handler = new HostInformationDataHandler();
            }

            return handler;
        }
    }
}
