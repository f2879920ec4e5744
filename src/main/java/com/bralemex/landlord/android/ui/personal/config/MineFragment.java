/*
 * Shows the landlord's profile tab. It reads the stored user through UserDao and writes role,
 * verification, rent-account, credit, grant, phone and signing-mode labels into the data-bound
 * layout, switching sections by landlord type. onCreateView inflates the binding, attaches the
 * click and state handlers, registers a local broadcast receiver and does a first refresh;
 * onShownAsTab refreshes again, and onDestroyView unregisters the receiver. Click handlers open
 * the matching screens, choosing the target or its action from the user's current state.
 * Broadcasts for five status actions each update a single label, mostly after reloading the user
 * into the shared field.
 */
package com.bralemex.landlord.android.ui.personal.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.bralemex.landlord.android.binding.FragmentMineBinding;
import com.bralemex.landlord.android.util.Preferences;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.e.UserAuthorizationState;
import com.bralemex.landlord.android.model.e.UserType;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.bill.HouseContractManageActivity;
import com.bralemex.landlord.android.ui.house.FunctionConfigActivity;
import com.bralemex.landlord.android.ui.house.WebLoginActivity;
import com.bralemex.landlord.android.ui.personal.AccountManagementActivity;
import com.bralemex.landlord.android.ui.personal.AuthenticActivity;
import com.bralemex.landlord.android.ui.personal.AuthenticCompleteActivity;
import com.bralemex.landlord.android.ui.personal.CreditSesameActivity;
import com.bralemex.landlord.android.ui.personal.CreditSesameMainActivity;
import com.bralemex.landlord.android.ui.personal.GrantWebViewActivity;
import com.bralemex.landlord.android.ui.personal.MyRentAccountActivity;
import com.bralemex.landlord.android.ui.personal.SettingActivity;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcels;

/**
 * Holds the last loaded user; refreshUserInfo() reloads it each time, and clicks or broadcasts
 * that reload it replace it.
 */
public class MineFragment extends BaseFragment {

    /**
     * Shared by refreshUserInfo, the rent-account click and the receiver, each of which overwrites
     * it; several click methods load a local copy instead and leave this field as it was.
     */
    private UserEntity user;
    private StateHandler dataHandler;
    /**
     * Set in onCreateView; every label and visibility write goes through it, so refreshes and
     * broadcasts need the view to have been created.
     */
    private FragmentMineBinding binding;
    /**
     * Kept so that onDestroyView unregisters the same instance that registerStatusReceiver
     * registered.
     */
    private StatusReceiver statusReceiver;

    public static MineFragment newInstance() {
        // The arguments bundle is empty; the fragment reads everything from the stored user
        // instead.
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onShownAsTab() {
        super.onShownAsTab();
        // Refreshing on every tab show picks up changes saved while another tab was active; any
        // exception is printed and swallowed so tab switching continues.
        try {
            refreshUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //注册广播接收器
    private void registerStatusReceiver() {
        // A new receiver is created on each call and registered with the app-local broadcast
        // manager, so only broadcasts sent through LocalBroadcastManager in this process reach it.
        statusReceiver = new StatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ALIPAY_BINDING_NOTIFY");
        filter.addAction("ACTION_CREDIT_SESAME");//芝麻信用授权
        filter.addAction("EXTRA_ACTION_GRANT");//支付宝授权
        filter.addAction("LANDLORD_AUTH_STATUS");//实名认证状态
        filter.addAction("ACTION_APPOINT_MODE");//签约模式

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(statusReceiver, filter);
    }

    private void refreshUserInfo() {
        // The stored user is reloaded on each refresh, so this shows the user as last saved.
        user = UserDao.getInstance(getHostActivity()).loadUser();
        // With no stored user nothing is written, so the labels keep whatever they showed before.
        if (user != null) {
            refreshLandlordVisibility();
            // The role label always shows the landlord text, whatever the renter_type.
            binding.tvRole.setText("房东");

            // auth_status values outside 0 to 3 match no branch and leave the previous label text.
            if (user.auth_status == 0) {//未认证
                binding.tvAuthStatus.setText("未认证");
            } else if (user.auth_status == 1) {//已认证
                binding.tvAuthStatus.setText("已认证");
            } else if (user.auth_status == 2) {//未通过认证
                binding.tvAuthStatus.setText("未通过认证");
            } else if (user.auth_status == 3) {//审核中
                binding.tvAuthStatus.setText("审核中");
            }

            // The account counts as bound only when the account object exists and its account
            // string is non-empty.
            if (user.account != null && !LandlordUtils.isEmptyString(user.account.account)) {
                binding.tvRentAccountStatus.setText("已绑定");
            } else {
                binding.tvRentAccountStatus.setText("未绑定");
            }

            binding.tvRealName.setText(user.real_name);

            // Any non-zero sesame_credit counts as authorized.
            if (user.sesame_credit == 0) {//未授权
                binding.tvSesameStatus.setText("未授权");
            } else {//已授权
                binding.tvSesameStatus.setText("已授权");
            }

            // The grant label uses the same non-empty customer_id test that AuthorizationChecker
            // applies to a loaded user.
            if (!StringUtils.isEmpty(user.customer_id)) {
                binding.tvGrantStatus.setText("已授权");
            } else {
                binding.tvGrantStatus.setText("未授权");
            }

            String phone = user.phone;
            // Only an 11-character phone is masked, keeping the first three and last four
            // characters, so 12345678901 becomes 123****8901; other lengths are shown unchanged,
            // and a null phone is shown as an empty string.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            }
            binding.tvPhone.setText(phone == null ? "" : phone);

            // The signing-mode row appears only for personal renters and is hidden for everyone
            // else.
            if (UserDao.getInstance(getActivity()).isPersonalRenter()) {
                binding.tvAppointMode.setVisibility(View.VISIBLE);
                if (user.renter_config.meet_mode == 1) {
                    binding.tvAppointMode.setText("已开启");
                } else {
                    // When meet_mode is not 1, the APPOINT_MODE preference, which defaults to true
                    // when unset, chooses between the default-off text and the plain off text.
                    if (Preferences.getInstance().getBoolean("APPOINT_MODE", true))
                        binding.tvAppointMode.setText("默认关闭");
                    else
                        binding.tvAppointMode.setText("已关闭");
                }
            } else {
                binding.tvAppointMode.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before registerStatusReceiver and refreshUserInfo run, because
        // both paths write into its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        binding.setClickHandler(new ClickHandler(this));
        // Restores the state handler from the saved bundle when one is present, otherwise starts a
        // fresh one, and keeps it in dataHandler.
        binding.setDataHandler(dataHandler = StateHandler.restoreFromBundle(savedInstanceState));
        registerStatusReceiver();
        refreshUserInfo();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        try {
            // Unregistering here pairs with the registration in onCreateView, so each recreated
            // view holds one live receiver; a failure is printed and ignored so that
            // super.onDestroyView still runs.
            if (statusReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(statusReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    public HouseMainActivity getHostActivity() {
        // Casts the host: a host that is not a HouseMainActivity throws ClassCastException, and a
        // detached fragment yields null.
        return (HouseMainActivity) getActivity();
    }

    public static class StateHandler extends BaseDataHandler {
        public static StateHandler restoreFromBundle(Bundle savedInstanceState) {
            StateHandler dataHandler = null;
            // Looks under SAVED_STATE_DATA_HANDLER; a null bundle and a null unwrap result both
            // fall back to a new handler, so callers never get null.
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return dataHandler == null ? new StateHandler() : dataHandler;
        }

    }

    /**
     * A non-static inner class, so its methods read the enclosing fragment's user field and call
     * its startActivity directly.
     */
    public class ClickHandler {

        private MineFragment fragment;

        public ClickHandler(MineFragment fragment) {
            this.fragment = fragment;
        }

        //账户管理
        public void onAccountManageClick(View v) {
            Intent intentAccountManage = new Intent(getHostActivity(), AccountManagementActivity.class);
            // Uses the cached user field rather than reloading; with no user loaded, the extra is
            // null.
            intentAccountManage.putExtra("LAST_LOGIN_PHONE", user != null ? user.phone : null);
            startActivity(intentAccountManage);
        }

        //身份认证
        public void onAuthClick(View v) {
            // Decides on user.state, not on the auth_status shown in the label; a missing user, or
            // any state other than AUTHORIZED, opens the verification form.
            if (user != null && user.state == UserAuthorizationState.AUTHORIZED.getValue()) {
                Intent intent = new Intent(getHostActivity(), AuthenticCompleteActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getHostActivity(), AuthenticActivity.class);
                startActivity(intent);
            }
        }

        //芝麻信用
        public void onCreditSesameClick(View v) {
            // Loads a fresh local user and leaves the field untouched; with no stored user the
            // click does nothing.
            UserEntity user = UserDao.getInstance(getHostActivity()).loadUser();
            if (user == null)
                return;
            Intent intent;
            if (user.sesame_credit == 0) {
                intent = new Intent(getHostActivity(), CreditSesameActivity.class);
                // Only the not-yet-authorized launch carries the MINE_FRAGMENT_CREDIT_SESAME
                // action; the main screen is started without one.
                intent.setAction("MINE_FRAGMENT_CREDIT_SESAME");
            } else {
                intent = new Intent(getHostActivity(), CreditSesameMainActivity.class);
            }
            startActivity(intent);
        }

        public void onMenuClick(View v) {
            // Delegates to the host activity, so it needs a HouseMainActivity host.
            getHostActivity().onCertificationClick();
        }

        //租金账户
        public void onRentAccountClick(View v) {
            // Unlike the other click methods, this reload replaces the shared user field.
            user = UserDao.getInstance(getHostActivity()).loadUser();
            if (user != null) {
                Intent intentRentAccount = new Intent(getHostActivity(), MyRentAccountActivity.class);
                if (user.account != null && !LandlordUtils.isEmptyString(user.account.account)) {
                    // Type 1 sets the Alipay binding action and type 0 the bank-card action, each
                    // with the account as EXTRA_BEAN; any other type starts the screen with no
                    // action and no extra.
                    if (1 == user.account.type) {//支付宝
                        intentRentAccount.setAction("ACTION_BANDING_ALIPAY_NUMBER");
                        intentRentAccount.putExtra("EXTRA_BEAN", user.account);
                    } else if (user.account.type == 0) {//银行卡
                        intentRentAccount.setAction("ACTION_BANDING_UNION_CARD");
                        intentRentAccount.putExtra("EXTRA_BEAN", user.account);
                    }
                } else {//未绑定
                    // An unbound user is sent to the bank-card action without an account bean.
                    intentRentAccount.setAction("ACTION_BANDING_UNION_CARD");
                }
                startActivity(intentRentAccount);
            }
        }

        //功能配置
        public void onFunctionConfigClick(View view) {
            Intent intent = new Intent(getHostActivity(), FunctionConfigActivity.class);
            startActivity(intent);
        }

        //支付宝授权
        public void onGrantClick(View view) {
            UserEntity user = UserDao.getInstance(getActivity()).loadUser();
            if (user != null) {
                Intent intentGrant = new Intent(getActivity(), GrantWebViewActivity.class);
                // The customer_id is passed under the webViewUrl key, together with WHICH_PAGE set
                // to 1.
                intentGrant.putExtra("webViewUrl", user.customer_id);
                intentGrant.putExtra("WHICH_PAGE", 1);
                startActivity(intentGrant);
            }
        }

        //合同管理
        public void onContractClick(View view) {
            Intent intent = new Intent(getHostActivity(), HouseContractManageActivity.class);
            startActivity(intent);
        }

        //网页登录
        public void onWebLoginClick(View view) {
            UserEntity user = UserDao.getInstance(getHostActivity()).loadUser();
            if (user != null) {
                // Only professional landlords get the web login screen; for other renter types the
                // click does nothing.
                if(user.renter_type == UserType.LANDLORD_PROFESSION.getValue()){
                    Intent intent = new Intent(getHostActivity(), WebLoginActivity.class);
                    startActivity(intent);
                    // Applied right after startActivity so the push_bottom_in and exit_anim_fade
                    // animations replace the default transition for this launch.
                    getActivity().overridePendingTransition(R.anim.push_bottom_in,R.anim.exit_anim_fade);
                }
            }
        }

        //设置
        public void onSettingClick(View v) {
            Intent settingIntent = new Intent(getHostActivity(), SettingActivity.class);
            startActivity(settingIntent);
        }

    }

    /**
     * 1.绑定支付宝账号
     * 2.支付宝授权
     * 3.芝麻分授权
     * 4.认证
     */
    class StatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Four of the five actions reload the stored user into the shared field before
            // updating one label; the grant action only sets its label.
            String action = intent.getAction();
            //账户管理是否绑定
            if ("ALIPAY_BINDING_NOTIFY".equals(action)) {
                user = UserDao.getInstance(getHostActivity()).loadUser();
                // The bound text is set from the action alone, without checking the reloaded
                // account.
                binding.tvRentAccountStatus.setText("已绑定");
            } else if ("ACTION_CREDIT_SESAME".equals(action)) {
                //认证授权，先查询授权状态
                user = UserDao.getInstance(getHostActivity()).loadUser();
                if (user.sesame_credit == 0) {
                    binding.tvSesameStatus.setText("未授权");
                } else {
                    binding.tvSesameStatus.setText("已授权");
                }
            } else if ("LANDLORD_AUTH_STATUS".equals(action)) {
                //认证授权，先查询授权状态
                user = UserDao.getInstance(getHostActivity()).loadUser();
                if (user.auth_status == 0) {//未认证
                    binding.tvAuthStatus.setText("未认证");
                } else if (user.auth_status == 1) {//已认证
                    binding.tvAuthStatus.setText("已认证");
                } else if (user.auth_status == 2) {//未通过认证
                    binding.tvAuthStatus.setText("未通过认证");
                } else if (user.auth_status == 3) {//审核中
                    binding.tvAuthStatus.setText("审核中");
                }
            } else if ("ACTION_APPOINT_MODE".equals(action)) {
                //签约模式 是否开启
                user = UserDao.getInstance(getHostActivity()).loadUser();
                // Unlike refreshUserInfo, this branch does not consult the APPOINT_MODE
                // preference, so any meet_mode other than 1 shows the plain off text.
                if (user.renter_config.meet_mode == 1) {
                    binding.tvAppointMode.setText("已开启");
                } else {
                    binding.tvAppointMode.setText("已关闭");
                }
            } else if ("EXTRA_ACTION_GRANT".equals(action)) {
                binding.tvGrantStatus.setText("已授权");
            }
        }
    }

    private void refreshLandlordVisibility() {
        try {
            // Each branch sets only some sections: the profession branch leaves
            // professionOnlyLayout alone, and the other branch leaves professionHeaderLayout and
            // professionListLayout alone, so those keep their previous visibility.
            if (user.renter_type == UserType.LANDLORD_PROFESSION.getValue()) {
                binding.professionToolsLayout.setVisibility(View.VISIBLE);
                binding.professionHeaderLayout.setVisibility(View.VISIBLE);
                binding.professionListLayout.setVisibility(View.VISIBLE);
                binding.personalHeaderLayout.setVisibility(View.GONE);
                binding.professionExtraLayout.setVisibility(View.VISIBLE);
                binding.personalListLayout.setVisibility(View.GONE);
                binding.professionFooterLayout.setVisibility(View.VISIBLE);
            } else {
                binding.professionToolsLayout.setVisibility(View.GONE);
                binding.professionExtraLayout.setVisibility(View.GONE);
                binding.professionOnlyLayout.setVisibility(View.GONE);
                binding.personalListLayout.setVisibility(View.VISIBLE);
                binding.personalHeaderLayout.setVisibility(View.VISIBLE);
                binding.professionFooterLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // An exception partway through leaves the sections partly switched; it is printed and
            // not rethrown.
            e.printStackTrace();
        }
    }

}
