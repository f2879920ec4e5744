/*
 * Shows the landlord's rent payout account as either a masked bank card or an Alipay account, and
 * lets the user start adding one. The launching intent's action picks the display mode. When the
 * intent carries no account, the stored user's account is loaded and its type overrides that
 * action. Results from the add screen come back through onActivityResult and run through the same
 * handleIntent path. Tapping the action row broadcasts the current action locally and closes the
 * screen, while tapping the account row opens the add screen only when the stored user has no
 * account number.
 */
package com.bralemex.landlord.android.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.ActivityRentAccountBinding;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.model.Account;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcels;

/**
 * 我的租金账户
 */
public class MyRentAccountActivity extends BaseActivity {

    private ActivityRentAccountBinding binding;
    private RentAccountData dataHandler;
    /**
     * Set by handleIntent, then reused as the action of the local broadcast and of the intent sent
     * to the add screen.
     */
    private String action;
    private Account account;

    @Override
    protected void initBinding(ViewGroup rootView, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_rent_account, rootView, true);
        binding.setPresenter(new ClickHandler(this));
        // The binding's view model and getUiConfig both depend on this handler, so getUiConfig
        // must not run before initBinding has set it.
        dataHandler = RentAccountData.restore(savedInstanceState);
        binding.setViewModel(dataHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole lifetime and removed again in onDestroy.
        ActivityStack.getInstance().addToSecondary(this);
        getUiConfig().setTitle("我的账户");
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeFromSecondary(this);
    }

    private void handleIntent(Intent intent) {
        // A null or empty action leaves the views as the layout defines them, so the equals calls
        // below only ever see a non-empty action.
        action = intent.getAction();

        if (!TextUtils.isEmpty(action)) {
            account = (Account) intent.getSerializableExtra("EXTRA_BEAN");
            if (account == null) {
                account = UserDao.getInstance(this).loadUser().account;
                if(null != account){
                    // With no bean in the intent, the stored user's account is used and the action
                    // becomes the Alipay one for type 1 and the union-card one otherwise. If there
                    // is no stored account either, the original action is kept.
                    action = account.type == 1 ? "ACTION_BANDING_ALIPAY_NUMBER" : "ACTION_BANDING_UNION_CARD";
                }
            }

            // If the account is still null here, showUnionCard takes its fallback branch, which
            // enables the switch row and hides the description.
            if (action.equals("ACTION_BANDING_UNION_CARD")) {

                showUnionCard(account);
                binding.tvAccountSwitch.setEnabled(true);
                binding.tvChangeAccountDes.setVisibility(View.VISIBLE);
            } else if (action.equals("ACTION_BANDING_ALIPAY_NUMBER")) {
                //修改支付宝账户
                showAlipay(account);
                binding.tvAccountSwitch.setEnabled(false);
                binding.tvChangeAccountDes.setVisibility(View.VISIBLE);
            } else if (action.equals("ACTION_BINDING_RENT_ACCOUNT")) {
                //添加租金绑定账户
                if (account == null || LandlordUtils.isEmptyString(account.account)){
                    // No account number yet, so the switch row stays tappable to start adding one.
                    binding.tvAccountSwitch.setEnabled(true);
                    binding.tvChangeAccountDes.setVisibility(View.INVISIBLE);

                }else{
                    // An account already exists, so the switch row is locked, the account is shown
                    // by type and the action row is revealed.
                    binding.tvAccountSwitch.setEnabled(false);
                    showAccount(account);
                    binding.tvAccountAction.setVisibility(View.VISIBLE);
                }
            } else if (action.equals("ACTION_FROM_PUBLISH")) {

                //房源发布 租金账户
                showUnionCard(account);
            } else {
                // Any other action is treated like the no-account case.
                binding.tvAccountSwitch.setEnabled(true);
                binding.tvChangeAccountDes.setVisibility(View.INVISIBLE);


            }
        }
    }

    /**
     * Type 0 is shown as a bank card and type 1 as Alipay; any other type changes nothing.
     */
    private void showAccount(Account bean) {
        if (bean.type == 0) {
            showUnionCard(bean);
            binding.tvChangeAccountDes.setVisibility(View.VISIBLE);
        }
        else if (bean.type == 1){
            //修改支付宝账户
            showAlipay(bean);
            binding.tvChangeAccountDes.setVisibility(View.VISIBLE);
        }
    }

    private void showUnionCard(Account bean){
        if (bean != null && !LandlordUtils.isEmptyString(bean.account)) {
            getUiConfig().setTitle("我的账户");
            String testMessage = bean.account;
            // Keeps only the last four characters, so "6222000012345678" becomes "5678" and is
            // shown after three masked groups of four dots.
            String lastNumber = testMessage.substring(testMessage.length() - 4, testMessage.length());
            binding.tvAccountSwitch.setText("\u25CF\u25CF\u25CF\u25CF \u25CF\u25CF\u25CF\u25CF \u25CF\u25CF\u25CF\u25CF " + lastNumber);
            Drawable top = getResources().getDrawable(R.drawable.ic_pay_unionpay);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            binding.tvAccountSwitch.setCompoundDrawables(top, null, null, null);

        }else{
            // A null account or empty number falls back to the add-account state.
            binding.tvAccountSwitch.setEnabled(true);
            binding.tvChangeAccountDes.setVisibility(View.INVISIBLE);

        }
    }

    private void showAlipay(Account bean){

        // The Alipay number is shown unmasked; a null account leaves the row unchanged.
        if (bean != null) {
            getUiConfig().setTitle("我的账户");
            binding.tvAccountSwitch.setText(bean.account);
            Drawable top = getResources().getDrawable(R.drawable.ic_pay_alipay);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            binding.tvAccountSwitch.setCompoundDrawables(top, null, null, null);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any OK result refreshes the screen using the
        // returned intent's action and extras.
        if (Activity.RESULT_OK == resultCode) {
            handleIntent(data);
        }
    }

    public class ClickHandler extends ActivityHolder {

        public ClickHandler(BaseActivity activity) {
            super(activity);
        }

        public void onAccountActionClick(View view) {

            // The broadcast carries only the current action and no account data.
            Intent intent = new Intent(MyRentAccountActivity.this.action);
            LocalBroadcastManager.getInstance(MyRentAccountActivity.this).sendBroadcast(intent);
            MyRentAccountActivity.this.finish();

        }

        public void onAccountSwitchClick(View view) {

            UserEntity user = UserDao.getInstance(MyRentAccountActivity.this).loadUser();

            // Reads the stored user fresh rather than the field, so a switch tap does nothing once
            // an account has been saved.
            if (user.account == null || TextUtils.isEmpty(user.account.account) || "".equals(user.account.account)) {
                Intent intent = new Intent(MyRentAccountActivity.this, UnionpayAddActivity.class);
                intent.setAction(MyRentAccountActivity.this.action);
                // The add screen inherits the current action, and request code 1 returns its
                // result to onActivityResult.
                MyRentAccountActivity.this.startActivityForResult(intent, 1);
            }
        }
    }

    public static class RentAccountData extends BaseDataHandler {
        /**
         * Unwraps a saved handler under the SAVED_STATE_DATA_HANDLER key, and creates a new one
         * when there is no saved state or nothing was stored there.
         */
        public static RentAccountData restore(Bundle savedInstanceState) {
            RentAccountData instance = null;
            if (savedInstanceState != null) {
                instance = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (instance == null) {
                instance = new RentAccountData();
            }

            return instance;
        }
    }
}
