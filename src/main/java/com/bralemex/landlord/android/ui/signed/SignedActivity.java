/*
 * Runs the contract-signing screen for the house, floor and room passed in intent extras. It loads
 * sign info from the server, then shows a status label for each section of the contract: fees and
 * devices, host, tenant, rent promise, payout account, service protocol and other terms. It
 * collects the user's choices in a parcelable DataHandler that survives recreation. Child screens
 * report back either through onActivityResult request codes or through local broadcasts handled by
 * TermsReceiver. After every change, the section's label is repainted and updateSubmitEnabled
 * re-evaluates the submit area. On submit, the collected data is turned into a ContractBean,
 * posted with a signed parameter set, and on success the bean is handed to BillPeriodListActivity.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.library.dialog.SweetAlertDialog;
import com.bralemex.landlord.android.binding.ActivitySignedBinding;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.model.Account;
import com.bralemex.landlord.android.model.ContractBean;
import com.bralemex.landlord.android.model.FeeDeviceInfo;
import com.bralemex.landlord.android.model.SignHouseInfo;
import com.bralemex.landlord.android.model.SignInfo;
import com.bralemex.landlord.android.model.SignRenter;
import com.bralemex.landlord.android.model.SignResult;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.bralemex.landlord.android.ui.personal.MyRentAccountActivity;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.NumberUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.view.EditDialog;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignedActivity extends BaseActivity {

    /**
     * A new dialog is created by each showSigningDialog call. Only the submit callbacks dismiss
     * it.
     */
    private SweetAlertDialog loadingDialog;

    private ActivitySignedBinding binding;

    /**
     * All user selections live here. It is bound to the layout and written to the saved-state
     * bundle in onSaveInstanceState.
     */
    private DataHandler dataHandler;

    /**
     * Stays null until loadSignInfo succeeds. ensureSignInfo uses this to block every click
     * handler until it is set.
     */
    private SignInfo signInfo;
    private String houseId;
    private String floorId;
    private String roomId;

    private Resources resources;
    /**
     * Labels use subTitleColor once a section is filled in and redColor while it is still pending.
     */
    private int redColor;
    private int subTitleColor;

    /**
     * Set in onSubmitClick just before submitSign. Both submitSign and its result callback read
     * this field.
     */
    private ContractBean contractBean;
    private long lastUpdateTime;
    private TermsReceiver termsReceiver;

    /**
     * dataHandler must be assigned here, because getUiConfig reads its uiConfig field.
     */
    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_signed, container, true);

        dataHandler = DataHandler.create(savedInstanceState);
        binding.setDataHandler(dataHandler);

        binding.setPresenter(new ClickHandler(this));
    }

    /**
     * Depends on initBinding having run; before that dataHandler is null.
     */
    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getUiConfig().setTitle("签约");

        // Paired with removeFromFinishList in onDestroy.
        ActivityStack.getInstance().addToFinishList(this);

        resources = getResources();
        redColor = resources.getColor(R.color.red_main);
        subTitleColor = resources.getColor(R.color.houst_assistant_sub_title);

        // Any of these extras may be missing, in which case the ids stay null and are sent as
        // null.
        Intent intent = getIntent();
        houseId = intent.getStringExtra("EXTRA_HOUSE_ID");
        floorId = intent.getStringExtra("EXTRA_FLOOR_ID");
        roomId = intent.getStringExtra("EXTRA_ROOM_ID");

        // The receiver is registered early so that broadcasts from the child screens can update
        // dataHandler while this screen is open.
        registerTermsReceiver();

        // Repaints every label from dataHandler, which matters when the handler was restored from
        // a saved bundle. The host user and host account refreshes also reload those values from
        // UserDao and overwrite whatever was restored.
        refreshFeeDeviceState();
        refreshHostUserState();
        refreshTenantState();
        refreshPromiseInfo();
        refreshHostAccount();
        refreshProtocolState();
        refreshOtherTermsState();

        // Runs on every creation, including after a restore, so bindSignInfo later replaces the
        // fee and device lists.
        loadSignInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Guards the case where the activity is torn down before initBinding set the handler.
        if (dataHandler != null) {
            dataHandler.save(outState);
        }
    }

    /**
     * Requires contractBean to be built first. The params map is used only as input to
     * RequestSigner.signParams, while the same values are also passed to submitSign as separate
     * arguments. For that reason, a value changed in one place needs the same change in the other.
     */
    private void submitSign() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("agree", "1");
        params.put("house_id", contractBean.house.id);
        params.put("floor_id", contractBean.floor_id);
        params.put("room_id", contractBean.room_id);
        params.put("publish_type", contractBean.house.publish_type + "");

        String address = null;
        // The address is sent only when publish_type is 1. Otherwise it stays null in both the
        // signature map and the call.
        if (contractBean.house.publish_type == 1) {
            address = contractBean.full_address;
            params.put("address", address);
        }

        String smsCode = contractBean.tenant.sms_verify;
        params.put("sms_verify", smsCode);

        params.put("tab_type", 0 + "");
        params.put("tenant_id", contractBean.tenant.id);
        params.put("tenant_phone", contractBean.tenant.phone);
        params.put("tenant_id_number", contractBean.tenant.id_number);
        params.put("tenant_name", contractBean.tenant.real_name);
        params.put("renter_id", contractBean.renter.user_id);
        params.put("renter_account_id", contractBean.renter.account_id);

        // Joins the fee ids with commas and drops the trailing one. Ids 7 and 9 give "7,9," and
        // then "7,9"; an empty list stays "".
        StringBuffer feeIds = new StringBuffer("");
        for (int i = 0; i < contractBean.fees.size(); i++) {
            feeIds.append(contractBean.fees.get(i).id).append(",");
        }
        if (feeIds.toString().length() > 0) {
            feeIds = feeIds.deleteCharAt(feeIds.toString().length() - 1);
        }
        params.put("fees", feeIds.toString());

        StringBuffer deviceIds = new StringBuffer("");
        for (int i = 0; i < contractBean.devices.size(); i++) {
            deviceIds.append(contractBean.devices.get(i).id).append(",");
        }
        if (deviceIds.toString().length() > 0) {
            deviceIds = deviceIds.deleteCharAt(deviceIds.toString().length() - 1);
        }
        params.put("devices", deviceIds.toString());

        // An empty or null rider becomes "", so the parameter is always present.
        String rider = contractBean.rider;
        if (LandlordUtils.isEmptyString(rider)) {
            rider = "";
        }
        params.put("rider", rider);

        params.put("rent", contractBean.rent);
        params.put("rent_pay_type", contractBean.rent_pay_type + "");
        params.put("deposit", contractBean.deposit);
        params.put("payday", contractBean.payday);
        params.put("rent_start_date", contractBean.rent_start_date + "");
        params.put("rent_end_date", contractBean.rent_end_date + "");

        String token = UserDao.getInstance(this).loadUser().token;
        params.put("token", token);
        params.put("app_type", "4");
        params.put("client_type", "3");

        // The time is in seconds, and the same t goes into both the signature and the request, so
        // they match.
        long t = System.currentTimeMillis() / 1000;
        rx.Subscriber observer = new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable ex) {
                // On failure the message is toasted and the spinner is closed. contractBean is
                // kept, and the next submit rebuilds it anyway.
                ToastUtils2.showToast(ex.getMessage());
                dismissSigningDialog();
            }

            @Override
            public void onNext(Object o) {
                handleResult((RequestResult) o);
            }

            // Runs only after ApiClient.handleResponse returns false. A response with no data
            // shows the server message instead of moving on.
            public void handleResult(RequestResult<SignResult> result) {
                SignedActivity.this.dismissSigningDialog();
                if (!ApiClient.handleResponse(SignedActivity.this, result)) {
                    if (result.data != null) {
                        Bundle bundle = new Bundle();

                        // The contract id and the two URLs from the server are copied into the
                        // bean before it is passed on as a Serializable extra.
                        contractBean.id = result.data.contract_id;
                        contractBean.sign_url = result.data.sign_url;
                        contractBean.return_url = result.data.return_url;

                        bundle.putSerializable("EXTRA_BEAN", contractBean);
                        BillPeriodListActivity.start(SignedActivity.this, bundle);
                    } else {
                        ToastUtils2.showToast(result.message + "");
                    }
                }
            }
        };

        ApiClient.getRestService().submitSign(RequestSigner.signParams(params, t), token, t, 4, 3, 1, 0,
                contractBean.house.id, contractBean.floor_id, contractBean.room_id, contractBean.house.publish_type,
                address,
                contractBean.tenant.id, contractBean.tenant.phone, contractBean.tenant.real_name, contractBean.tenant.id_number,
                smsCode,
                contractBean.renter.user_id, contractBean.renter.account_id,
                feeIds.toString(), deviceIds.toString(), rider,
                contractBean.rent,
                contractBean.rent_pay_type, contractBean.deposit, contractBean.payday, contractBean.rent_start_date, contractBean.rent_end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Shows the loading state and fetches sign info for the three ids. On success it stores
     * signInfo and binds it to the views. On error only a toast is shown, so signInfo stays null
     * and the next click retries through ensureSignInfo.
     */
    private void loadSignInfo() {
        getUiConfig().setShowLoading(true);

        rx.Subscriber observer = new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable ex) {
                getUiConfig().setShowLoading(false);
                ToastUtils2.showToast(ex.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleResult((RequestResult) o);
            }

            public void handleResult(RequestResult<SignInfo> result) {
                getUiConfig().setShowLoading(false);
                if (!ApiClient.handleResponse(SignedActivity.this, result) && result.data != null) {
                    signInfo = result.data;
                    bindSignInfo();
                }
            }
        };

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("house_id", houseId);

        UserEntity user = UserDao.getInstance(this).loadUser();
        // With no stored user the token is null, and it is sent as null both in the signature map
        // and as an argument.
        String token = user == null ? null : user.token;
        params.put("token", token);
        params.put("floor_id", floorId);
        params.put("room_id", roomId);

        long t = System.currentTimeMillis() / 1000;
        ApiClient.getRestService().getSignInfoByHouseID(RequestSigner.signParams(params, t), token, t, houseId, floorId, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeFromFinishList(this);
        // termsReceiver is null only if onCreate did not reach registerTermsReceiver.
        if (termsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(termsReceiver);
        }
    }

    /**
     * Also watches the house number field so that any edit re-evaluates the submit state. The
     * receiver listens for the four actions that TermsReceiver branches on.
     */
    private void registerTermsReceiver() {
        binding.houseOtherMessage.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSubmitEnabled();
            }
        });

        termsReceiver = new TermsReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_OTHER_TERMS");
        intentFilter.addAction("ACTION_PROMISE_INFO");
        intentFilter.addAction("ACTION_BINDING_RENT_ACCOUNT");
        intentFilter.addAction("EXTRA_TENANT_INFO");

        LocalBroadcastManager.getInstance(this).registerReceiver(termsReceiver, intentFilter);
    }

    /**
     * Does nothing when the server returned no house info. Otherwise it replaces fees and devices
     * with the server lists, marks them as agreed, and fills in the house views.
     */
    private void bindSignInfo() {
        SignHouseInfo bean = signInfo.info;
        if (bean != null) {
            dataHandler.fees = signInfo.fees;
            dataHandler.devices = signInfo.devices;
            dataHandler.isAgreeFeeAndDevice = true;
            refreshFeeDeviceState();

            binding.modifyHouseNumberButton.setVisibility(View.GONE);

            binding.selectHouseNumberText.setVisibility(View.GONE);
            binding.houseOtherMessage.setVisibility(View.VISIBLE);

            // For publish_type 0 the text is built from the floor and room numbers and made
            // read-only by removing the key listener. For other types the field stays editable,
            // and buildContractBean appends its trimmed text to full_address.
            if(bean.publish_type == 0){
                binding.houseOtherMessage.setText(bean.floor_number + "楼" + bean.room_number + "号");
                binding.houseOtherMessage.setKeyListener(null);
            }

            binding.houseDetailPlace.setText(bean.detail_place);

            binding.villageText.setText(bean.village);

            ViewUtils.loadImage(binding.coverImage, ApiClient.resolveUrl(bean.cover_img), getResources().getDrawable(R.drawable.ic_item_default));

            // Builds one line from the district, room, hall and toilet counts and the area, with
            // fixed spacing between the parts.
            binding.districtText.setText(bean.district + "    " + bean.model_room_num + "室" + bean.model_hall_num + "厅" + bean.model_toilet_num + "卫    " + bean.area + "㎡");

            String rent = bean.rent;
            binding.rentDescriptionText.setText("租金：" + resources.getString(R.string.rmb_symbol) + rent + resources.getString(R.string.postfix_month));

            updateSubmitEnabled();
        }
    }

    /**
     * Other terms are optional, so the label only switches between a filled state and an optional
     * state. They are not part of updateSubmitEnabled.
     */
    private void refreshOtherTermsState() {
        if (!LandlordUtils.isEmptyString(dataHandler.otherTerms)) {
            setStatus(binding.otherText, "已填写", subTitleColor);
        } else {
            setStatus(binding.otherText, "选填", redColor);
        }
    }

    private void refreshProtocolState() {
        if (dataHandler.isAgreeProtocol) {
            setStatus(binding.serviceProvisionText, "已同意", subTitleColor);
        } else {
            setStatus(binding.serviceProvisionText, "未同意", redColor);
        }
    }

    /**
     * Always reloads the account from the stored user rather than trusting the restored value. For
     * an account "6222000012345678" it shows "5678".
     */
    private void refreshHostAccount() {
        UserEntity user = UserDao.getInstance(this).loadUser();
        dataHandler.hostAccount = user == null ? null : user.account;
        if (dataHandler.hostAccount == null || LandlordUtils.isEmptyString(dataHandler.hostAccount.account)) {
            setStatus(binding.rentAccountText, "未填写", redColor);
            binding.accountTypeText.setVisibility(View.INVISIBLE);
        } else {
            binding.accountTypeText.setText("银行卡");
            binding.accountTypeText.setVisibility(View.VISIBLE);
            int length = dataHandler.hostAccount.account.length();
            String cardid = dataHandler.hostAccount.account.substring(length - 4, length);
            binding.rentAccountText.setText(cardid);
            binding.rentAccountText.setTextColor(subTitleColor);
        }
    }

    /**
     * Besides repainting, this copies the agreed rent into the banner and into signInfo.info.rent.
     * That write is skipped when this runs from onCreate, because signInfo is not loaded yet.
     */
    private void refreshPromiseInfo() {
        if (dataHandler.promiseInfo != null) {
            setStatus(binding.rentPromiseText, "已确定", subTitleColor);
            String rent = (String) dataHandler.promiseInfo.get("KEY_RENT");
            binding.rentDescriptionText.setText("签订租金：" + resources.getString(R.string.rmb_symbol) + rent + resources.getString(R.string.postfix_month));
            if (signInfo != null && signInfo.info != null) {
                signInfo.info.rent = rent;
            }
        } else {
            setStatus(binding.rentPromiseText, "未填写", redColor);
        }
    }

    private void refreshTenantState() {
        if (dataHandler.tenantUser != null) {
            setStatus(binding.tenantInfoText, "已确定", subTitleColor);
        } else {
            setStatus(binding.tenantInfoText, "未确定", redColor);
        }
    }

    private void refreshHostUserState() {
        // Overwrites hostUser with the currently stored user every time, so returning from the
        // host info screen picks up edits.
        dataHandler.hostUser = UserDao.getInstance(this).loadUser();

        if (dataHandler.hostUser != null) {
            setStatus(binding.hostInfoText, "已确定", subTitleColor);
        } else {
            setStatus(binding.hostInfoText, "未确定", redColor);
        }
    }

    private void setStatus(TextView textView, String str, int color) {
        textView.setText(str);
        textView.setTextColor(color);
    }

    private void refreshFeeDeviceState() {
        if (dataHandler.isAgreeFeeAndDevice) {
            setStatus(binding.rentValueText, "已确定", subTitleColor);
        } else {
            setStatus(binding.rentValueText, "未确定", redColor);
        }
    }

    /**
     * Submit is enabled only when every required section is set. The fee and device choice, host,
     * tenant, promise, protocol and a non-empty account number are all needed; other terms are
     * not.
     */
    private void updateSubmitEnabled() {
        boolean enabled = dataHandler.isAgreeFeeAndDevice && dataHandler.hostUser != null && dataHandler.tenantUser != null && dataHandler.promiseInfo != null && dataHandler.isAgreeProtocol && dataHandler.hostAccount != null && !LandlordUtils.isEmptyString(dataHandler.hostAccount.account);

        binding.layoutButtons.setEnabled(enabled);
    }

    private void showSigningDialog() {
        // type 5 shows a progress spinner
        loadingDialog = new SweetAlertDialog(this, 5).setTitleText("签约中");
        loadingDialog.show();
    }

    /**
     * Safe to call when no dialog was ever shown.
     */
    private void dismissSigningDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Both the toolbar close action and the back key go through one confirmation dialog, and the
     * activity finishes only on confirm.
     */
    @Override
    protected void closeActivity() {
        confirmExit();
    }

    private void confirmExit() {
        DialogHelper.showMessageDialog(this, "签约尚未完成，确定要退出吗？",
                "退出", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Only RESULT_OK results count. Request 1001 carries new fee and device lists, 1003 signals
     * host info changes, and 1006 means the protocol was accepted. Request 1005 from
     * onPromiseClick has no branch here, so promiseInfo changes only through the
     * ACTION_PROMISE_INFO broadcast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1003:
                    refreshHostUserState();
                    updateSubmitEnabled();
                    break;

                case 1001:
                    dataHandler.fees = (ArrayList<FeeDeviceInfo>) data.getSerializableExtra("EXTRA_SELECTEDFEE");
                    dataHandler.devices = (ArrayList<FeeDeviceInfo>) data.getSerializableExtra("EXTRA_SELECTEDDEVICE");
                    dataHandler.isAgreeFeeAndDevice = true;
                    refreshFeeDeviceState();
                    updateSubmitEnabled();
                    break;

                case 1006:
                    dataHandler.isAgreeProtocol = true;
                    refreshProtocolState();
                    updateSubmitEnabled();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The layout's presenter. Every click first passes ensureSignInfo, so no screen opens before
     * sign info is loaded.
     */
    public class ClickHandler extends ActivityHolder {

        SignedActivity signedActivity;

        public ClickHandler(SignedActivity activity) {
            super(activity);
            signedActivity = activity;
        }

        /**
         * Opens the entry screen when no terms exist yet and the edit screen otherwise. In this
         * class, otherTerms is only updated by the UPDATE_OTHER_TERMS broadcast.
         */
        public void onOtherTermsClick(View view) {

            if (ensureSignInfo()) {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_CONTENT", dataHandler.otherTerms);
                if (LandlordUtils.isEmptyString(dataHandler.otherTerms)) {
                    intent.setClass(activity, OtherContionActivity.class);
                } else {
                    intent.setClass(activity, EditOtherConditionActivity.class);
                }
                SignedActivity.this.startActivity(intent);
            }

        }

        /**
         * Changes only signInfo.info.rent and the banner. The submitted rent comes from
         * promiseInfo, so this value reaches the contract only by seeding the promise screen.
         */
        public void onRentClick(View v) {

            if (ensureSignInfo()) {
                new EditDialog(signedActivity, new EditDialog.OnClickConfirmListener() {
                    @Override
                    public void onClickConfirm(EditDialog editDialog, String rentMoney) {
                        if (LandlordUtils.isEmptyString(rentMoney)) {
                            ToastUtils2.showToast("请输入租金金额");
                        } else {
                            signInfo.info.rent = rentMoney;
                            binding.rentDescriptionText.setText("租金：" + resources.getString(R.string.rmb_symbol) + signInfo.info.rent + resources.getString(R.string.postfix_month));
                            editDialog.dismiss();
                            CommonUtils.hideKeyboard(signedActivity);
                        }
                    }
                }, "租金", "请输入租金金额", 5).show();
            }

        }

        /**
         * Sends the user's earlier selection once fees and devices are agreed, and the server
         * defaults otherwise.
         */
        public void onFeeDeviceClick(View v) {

            if (ensureSignInfo()) {
                Intent intent = new Intent(activity, RentIncludeActivity.class);
                if (dataHandler.isAgreeFeeAndDevice) {
                    intent.putExtra("EXTRA_SELECTEDFEE", dataHandler.fees);
                    intent.putExtra("EXTRA_SELECTEDDEVICE", dataHandler.devices);
                } else {
                    intent.putExtra("EXTRA_SELECTEDFEE", signInfo.fees);
                    intent.putExtra("EXTRA_SELECTEDDEVICE", signInfo.devices);
                }
                SignedActivity.this.startActivityForResult(intent, 1001);
            }
        }

        public void onHostInfoClick(View v) {

            if (ensureSignInfo()) {
                Intent intent = new Intent();
                intent.setClass(activity, HostInformationActivity.class);
                SignedActivity.this.startActivityForResult(intent, 1003);
            }
        }

        public void onTenantClick(View v) {

            if (ensureSignInfo()) {
                Intent intent = new Intent(activity, InputTenantInformationActivity.class);
                SignedActivity.this.startActivity(intent);
            }
        }

        /**
         * An existing promise is opened in the viewing screen. Without one, the entry screen is
         * seeded with the rent and rent type from sign info.
         */
        public void onPromiseClick(View v) {

            if (ensureSignInfo()) {
                Intent intent = new Intent();
                if (dataHandler.promiseInfo != null) {
                    intent.setClass(activity, LookRentPromiseActivity.class);
                    intent.putExtra("EXTRA_PROMISE_INFO", dataHandler.promiseInfo);
                } else {
                    intent.setClass(activity, RentPromiseActivity.class);
                    HashMap<String, Object> map = new HashMap<>();
                    if (signInfo.info != null) {
                        map.put("KEY_RENT", signInfo.info.rent);
                        map.put("KEY_RENTTYPE", signInfo.info.rent_pay_type);
                    }
                    intent.putExtra("EXTRA_PROMISE_INFO", map);
                }

                SignedActivity.this.startActivityForResult(intent, 1005);
            }
        }

        /**
         * When sign info is missing it starts a reload and returns false, so the click is dropped
         * and the user must tap again once loading finishes.
         */
        public boolean ensureSignInfo() {
            if (signInfo == null) {
                loadSignInfo();
                return false;
            }
            return true;
        }

        /**
         * The account is passed only when the stored user has one. The screen reports back through
         * the ACTION_BINDING_RENT_ACCOUNT broadcast handled by TermsReceiver.
         */
        public void onAccountClick(View v) {

            if (ensureSignInfo()) {
                Intent intent = new Intent(activity, MyRentAccountActivity.class);
                intent.setAction("ACTION_BINDING_RENT_ACCOUNT");
                Account account = UserDao.getInstance(activity).loadUser().account;
                if (account != null) {
                    intent.putExtra("EXTRA_BEAN", account);
                }
                SignedActivity.this.startActivity(intent);
            }
        }

        /**
         * Fetches the protocol link first and opens the protocol screen only after a successful
         * response. Acceptance returns as request 1006.
         */
        public void onProtocolClick(View v) {

            if (ensureSignInfo()) {
                getUiConfig().setShowLoading(true);

                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("type", "4");

                long t = System.currentTimeMillis() / 1000;
                ApiClient.getRestService().getProtocol(4, t, RequestSigner.signParams(params, t), new retrofit.Callback() {
                    @Override
                    public void success(Object o, Response response) {
                        handleResult((RequestResult<JsonObject>) o, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        getUiConfig().setShowLoading(false);
                        ApiClient.showRequestError(SignedActivity.this, error);
                    }

                    public void handleResult(RequestResult<JsonObject> result, Response response) {
                        getUiConfig().setShowLoading(false);
                        if (!ApiClient.handleResponse(SignedActivity.this, result)) {
                            // Reads the "link" member of the response's JSON data as the page URL.
                            String url = result.data.get("link").getAsString();
                            Intent intent = new Intent(SignedActivity.this, ServiceProvisionActivity.class);
                            intent.putExtra("TITLE_NAME", "租赁服务条款");
                            intent.putExtra("PROTOCOL_URL", url);
                            intent.putExtra("IS_SHOW_BUTTON", true);

                            SignedActivity.this.startActivityForResult(intent, 1006);
                        }
                    }
                });
            }
        }

        public void onSubmitClick(View v) {

            if (ensureSignInfo()) {

                // The spinner is shown before building, and only the submit callbacks close it.
                // contractBean is kept in a field because submitSign and its result handler both
                // use it.
                showSigningDialog();
                contractBean = buildContractBean();
                submitSign();
            }
        }
    }

    /**
     * Relies on what updateSubmitEnabled requires: hostUser, hostAccount and promiseInfo must be
     * non-null, and fees and devices must be set. It also needs signInfo.info. contractBean.house
     * is the same object as signInfo.info, not a copy.
     */
    private ContractBean buildContractBean() {
        ContractBean contractBean = new ContractBean();
        contractBean.house = signInfo.info;
        contractBean.house.city = signInfo.info.city;
        contractBean.house.district = signInfo.info.district;
        contractBean.house.street = signInfo.info.street;

        contractBean.floor_id = floorId;
        contractBean.room_id = roomId;

        contractBean.rider = dataHandler.otherTerms;

        // fees
        ArrayList<FeeDeviceInfo> selectedFees = new ArrayList<>();
        ArrayList<FeeDeviceInfo> rentFees = dataHandler.fees;
        for (int i = 0, count = rentFees.size(); i < count; ++i) {
            FeeDeviceInfo one = rentFees.get(i);
            // Keeps only selected fees, dropping any entry whose name contains the marker text.
            // Devices below are filtered the same way against their own marker text.
            if (one.select == 1 && !one.name.contains("全部自理")) {
                selectedFees.add(one);
            }
        }
        contractBean.fees = selectedFees;

        // devices
        ArrayList<FeeDeviceInfo> selectedDevices = new ArrayList<>();
        ArrayList<FeeDeviceInfo> rentDevices = dataHandler.devices;
        for (int i = 0, count = rentDevices.size(); i < count; ++i) {
            FeeDeviceInfo one = rentDevices.get(i);
            if (one.select == 1 && !one.name.contains("不含")) {
                selectedDevices.add(one);
            }
        }
        contractBean.devices = selectedDevices;

        // tenant
        contractBean.tenant = dataHandler.tenantUser;

        // renter
        SignRenter renter = new SignRenter();
        renter.user_id = dataHandler.hostUser.id;
        renter.phone = dataHandler.hostUser.phone;
        renter.real_name = dataHandler.hostUser.real_name;
        renter.id_number = dataHandler.hostUser.id_number;
        renter.account_name = dataHandler.hostAccount.name;
        renter.account = dataHandler.hostAccount.account;
        renter.account_id = dataHandler.hostAccount.id;

        contractBean.renter = renter;

        // The detail place and the trimmed house number text are joined with no separator.
        contractBean.full_address = signInfo.info.detail_place + binding.houseOtherMessage.getText().toString().trim();

        // promise info
        contractBean.rent = (String) dataHandler.promiseInfo.get("KEY_RENT");
        // These casts need promiseInfo to hold KEY_RENTTYPE as an Integer and the two date keys as
        // Long milliseconds.
        contractBean.rent_pay_type = (Integer) dataHandler.promiseInfo.get("KEY_RENTTYPE");
        contractBean.payday = (String) dataHandler.promiseInfo.get("KEY_PAYDAY");
        // Milliseconds are divided down to seconds, so 90000 becomes 90.
        contractBean.rent_start_date = (Long) dataHandler.promiseInfo.get("KEY_RENTSTARTDATE") / 1000;
        contractBean.rent_end_date = (Long) dataHandler.promiseInfo.get("KEY_RENTENDDATE") / 1000;

        // When a month count is given, the deposit is the month count times the rent, rounded to
        // two decimals; 2 months at a rent of 1500.5 gives 3001. Otherwise the fixed deposit
        // amount is used as given.
        String depositMonth = (String) dataHandler.promiseInfo.get("KEY_DEPISITMONTH");
        if (!TextUtils.isEmpty(depositMonth)) {
            contractBean.deposit = "" + NumberUtils.round(NumberUtils.multiply(Integer.parseInt(depositMonth), Double.parseDouble(contractBean.rent)), 2);

        } else {
            contractBean.deposit = (String) dataHandler.promiseInfo.get("KEY_DEPISITMONEY");
        }

        contractBean.contract_state = 100;
        contractBean.update_time = lastUpdateTime;
        return contractBean;
    }

    /**
     * Each action replaces one piece of dataHandler, or reloads the account, then repaints that
     * label and re-evaluates the submit state.
     */
    private class TermsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("UPDATE_OTHER_TERMS".equals(intent.getAction())) {
                dataHandler.otherTerms = intent.getStringExtra("EXTRA_CONTENT");
                refreshOtherTermsState();
                updateSubmitEnabled();
            } else if ("ACTION_PROMISE_INFO".equals(intent.getAction())) {
                dataHandler.promiseInfo = (HashMap<String, Object>) intent.getSerializableExtra("EXTRA_PROMISE_INFO");
                refreshPromiseInfo();
                updateSubmitEnabled();
            } else if ("ACTION_BINDING_RENT_ACCOUNT".equals(intent.getAction())) {
                refreshHostAccount();
                updateSubmitEnabled();
            } else if ("EXTRA_TENANT_INFO".equals(intent.getAction())) {
                dataHandler.tenantUser = (UserEntity) intent.getSerializableExtra("EXTRA_TENANT_INFO");
                refreshTenantState();
                updateSubmitEnabled();
            }

        }
    }

    /**
     * Parceled by SignedActivity$DataHandler$$Parcelable, which reads and writes these fields plus
     * the inherited uiConfig in a fixed order.
     */
    @Parcel
    public static class DataHandler extends BaseDataHandler {

        public UserEntity tenantUser;
        public ArrayList<FeeDeviceInfo> fees;
        public boolean isAgreeFeeAndDevice;
        public ArrayList<FeeDeviceInfo> devices;
        public UserEntity hostUser;
        public HashMap<String, Object> promiseInfo;
        public boolean isMutifyHouse;
        public String otherTerms;
        public Account hostAccount;
        public boolean isAgreeProtocol;

        /**
         * Restores the handler saved under SAVED_STATE_DATA_HANDLER. It falls back to a new, empty
         * handler when there is no bundle or nothing was saved.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = (DataHandler) Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (dataHandler == null) {
                dataHandler = new DataHandler();
            }
            return dataHandler;
        }
    }
}
