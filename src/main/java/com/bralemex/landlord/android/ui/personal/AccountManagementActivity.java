/*
 * Shows the account management screen: the masked login phone number and a reset-password action.
 * initBinding inflates the layout, sets up the DataHandler, either restored from the saved-state
 * Bundle or created fresh, and attaches a ClickHandler as the layout's presenter. Title and other
 * UI settings are read through getUiConfig from that handler's uiConfig field. Because dataHandler
 * is only assigned inside initBinding, getUiConfig and the title change in onCreate work only
 * after initBinding has run. Tapping reset password opens RegisterActivity in reset mode.
 */
package com.bralemex.landlord.android.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.AccountManagementBinding;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class AccountManagementActivity extends BaseActivity {
    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Looks for a wrapped handler under "SAVED_STATE_DATA_HANDLER". A null Bundle or a missing
         * entry both produce a fresh handler, so callers never get null.
         */
        public static DataHandler create(Bundle bundle) {
            DataHandler dataHandler = null;
            if (bundle != null) {
                dataHandler = Parcels.unwrap(bundle.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (dataHandler == null) {
                dataHandler = new DataHandler();
            }
            return dataHandler;
        }
    }

    public class ClickHandler extends ActivityHolder {
        public ClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        /**
         * Reuses the registration screen, passing true under "EXTRA_IS_RESET_PASSWORD" so it runs
         * the password reset flow.
         */
        public void onResetPasswordClick(View view) {
            Intent intent = new Intent(AccountManagementActivity.this, RegisterActivity.class);
            intent.putExtra("EXTRA_IS_RESET_PASSWORD", true);
            AccountManagementActivity.this.startActivity(intent);
        }
    }

    private AccountManagementBinding binding;
    private DataHandler dataHandler;

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("账号管理");
    }

    @Override
    protected void initBinding(ViewGroup decorView, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_account_management, decorView, true);
        // The field is assigned inside the call so the activity and the binding share the same
        // handler instance.
        binding.setDataHandler(dataHandler = DataHandler.create(savedInstanceState));
        binding.setPresenter(new ClickHandler(this));

        // Runs after binding is assigned, because it writes to binding.phoneNumber.
        showMaskedPhone();
    }

    /**
     * Reads "LAST_LOGIN_PHONE" from the launching Intent. For example, "13812345678" becomes
     * "138****5678" (characters 0–2, four stars, characters 7–10). A null, empty, or
     * non-11-character value is shown unchanged.
     */
    private void showMaskedPhone() {
        String phone = getIntent().getStringExtra("LAST_LOGIN_PHONE");
        String maskedPhone = phone;
        // Hide the middle four digits of an 11-digit number
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        binding.phoneNumber.setText(maskedPhone);
    }
}
