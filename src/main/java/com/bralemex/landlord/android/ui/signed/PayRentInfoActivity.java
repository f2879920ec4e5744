/*
 * Shows a contract's rent payment details and lets the user cancel the signing. initBinding wires
 * the click handler and data handler, then initData sets the title and fetches the contract named
 * by the EXTRA_CONTRACT_ID extra. The reply fills contract and serverTime, and bindContract
 * renders the house, tenant, payee and lease fields plus a lease progress bar chosen by
 * contract_state. Cancelling opens a confirmation dialog whose checkbox sets resetOnline, posts a
 * signed cancel request, dispatches a message naming the kind of cancel and closes the screen.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.PayRentInfoBinding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.model.ContractBean;
import com.bralemex.landlord.android.model.SignHouseInfo;
import com.bralemex.landlord.android.model.SignRenter;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.ui.signed.helper.ContractUtils;
import com.bralemex.landlord.android.util.DateUtils;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcels;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayRentInfoActivity extends BaseActivity {


    private PayRentInfoBinding binding;
    private String contractId;
    private ContractBean contract;
    private PayRentDataHandler dataHandler;
    /**
     * Set to true whenever the cancel dialog opens, then follows the dialog's option checkbox. It
     * reaches the request only when the contract's origin_contract_id is empty or "0".
     */
    private boolean resetOnline;

    public class PayRentClickHandler extends ActivityHolder {

        public PayRentClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        public void onClickBackModify(View view) {
            // Both click handlers ignore taps until fetchContract has delivered a contract.
            if (contract == null) {
                return;
            }
            PayRentInfoActivity.this.finish();
        }

        public void onClickCancelRent(View view) {
            if (contract == null) {
                return;
            }
            // Resetting here means a choice from an earlier dialog does not carry over;
            // onOptionChecked below overwrites it.
            resetOnline = true;
            // isOrigin picks the dialog title, the message and the fourth argument, which is false
            // for an original contract and true otherwise.
            boolean isOrigin = ContractUtils.isOriginalContract(contract.origin_contract_id);
            DialogHelper.showCancelSigningOptionDialog(PayRentInfoActivity.this, isOrigin ? "取消录入" : "取消续租",
                    isOrigin ? "取消后房间将返回未签约下架状态" : "取消续租后，该合同信息将失效", isOrigin ? false : true,
                    new DialogHelper.OptionConfirmListener() {
                        @Override
                        public void onClickConfirm() {
                            cancelSigning();

                        }

                        @Override
                        public void onOptionChecked(CompoundButton buttonView, boolean isChecked) {
                            resetOnline = isChecked;
                        }
                    });
        }

    }

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_payrent_info, parent, true);
        binding.setHandler(new PayRentClickHandler(this));
        // dataHandler must exist before initData runs, because initData calls getUiConfig, which
        // reads dataHandler.uiConfig.
        dataHandler = PayRentDataHandler.create(savedInstanceState);
        binding.setPresenter(dataHandler);

        initData();
    }


    public void initData() {
        getUiConfig().setTitle("交租信息");
        // resources is cached before the fetch starts because bindContract reads it when the reply
        // arrives.
        resources = getResources();
        contractId = getIntent().getStringExtra("EXTRA_CONTRACT_ID");
        fetchContract();
    }

    /**
     * Server clock in seconds from the last contract reply. bindContract uses it instead of the
     * device clock for remaining days on a current contract.
     */
    private long serverTime;
    private Resources resources;

    private void fetchContract() {
        getUiConfig().setShowLoading(true);
        // The id and token go into the signed params as well as the call arguments, and the token
        // is null when no user is stored.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", contractId);
        UserEntity user = UserDao.getInstance(this).loadUser();
        String token = user == null ? null : user.token;
        params.put("token", token);
        // Unix seconds, shared by the signature and the request so the two agree.
        long timestamp = System.currentTimeMillis() / 1000;

        rx.Subscriber<RequestResult<ContractBean>> callback = new rx.Subscriber<RequestResult<ContractBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request hides the loading indicator and toasts the exception message,
                // and contract keeps whatever value it had.
                getUiConfig().setShowLoading(false);
                ToastUtils2.showToast(e.getMessage());
            }

            @Override
            public void onNext(RequestResult<ContractBean> contractBeanRes) {
                handleResult(contractBeanRes);
            }

            public void handleResult(RequestResult<ContractBean> contractBeanRes) {
                getUiConfig().setShowLoading(false);
                // When ApiClient.handleResponse returns true, nothing is bound. A null data
                // payload likewise leaves the screen unfilled, though loading is hidden in both
                // cases.
                if (ApiClient.handleResponse(PayRentInfoActivity.this, contractBeanRes)) {
                    return;
                }
                if (contractBeanRes.data == null) {
                    return;
                }
                contract = contractBeanRes.data;
                serverTime = contractBeanRes.server_time;
                bindContract();
            }
        };
        // The request runs on the io scheduler and its callbacks arrive on the main thread, so
        // they can touch views directly.
        ApiClient.getRestService().getContactInfo(RequestSigner.signParams(params, timestamp), token, timestamp, contractId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    private void bindContract() {
        if (contract == null) {
            return;
        }
        SignHouseInfo houseInfo = contract.house;
        if (houseInfo != null) {
            //house base info
            binding.tvVillage.setText(houseInfo.village);
            // For example, district "A", 2 rooms, 1 hall, 1 toilet and area 89 produce "A  2室1厅1卫
            // 89㎡".
            String det = houseInfo.district + "  " + houseInfo.model_room_num + "室" +
                    houseInfo.model_hall_num + "厅" + houseInfo.model_toilet_num + "卫  " + houseInfo.area + "㎡";
            binding.tvDistrict.setText(det);
            String price = "  " + resources.getString(R.string.rmb_symbol) + contract.rent
                    + resources.getString(R.string.postfix_month);
            binding.tvRent.setText(price);
            ViewUtils.loadImage(binding.ivCoverImg, ApiClient.resolveUrl(houseInfo.cover_img),
                    getResources().getDrawable(R.drawable.ic_item_default));
            binding.tvHouseDetailPalce.setText(contract.full_address);
        }
        //租客信息
        UserEntity tenant = contract.tenant;
        if (tenant != null) {
            binding.tvTenantName.setText(tenant.real_name);
            binding.tvTenantPhone.setText(tenant.phone);
            binding.tvTenantBankNO.setText(tenant.id_number);
        }
        //收款信息
        SignRenter renterInfo = contract.renter;
        if (renterInfo != null) {
            binding.tvAccountName.setText(renterInfo.real_name);
            binding.tvAccountNumber.setText(renterInfo.account);
        }
        //合同信息
        binding.tvFixedRent.setText(resources.getString(R.string.rmb_symbol) + contract.rent + resources.getString(R.string.postfix_month));
        binding.tvRentType.setText(HouseConstants.rentCycleSuffix(contract.rent_pay_type));
        // rent_pay_type picks both the cycle suffix and the label placed before the payday number.
        binding.tvRentDay.setText(HouseConstants.rentCycleName(contract.rent_pay_type) + contract.payday + "号");
        // 不足13位的时间戳按秒处理，转为毫秒
        long contractStart = contract.rent_start_date;
        // Values with fewer than 13 digits are taken as seconds. 1500000000 has 10 digits and
        // becomes 1500000000000 ms, while a 13-digit value is used unchanged.
        if (("" + contractStart).length() < 13)
            contractStart *= 1000;

        long contractEnd = contract.rent_end_date;
        if (("" + contractEnd).length() < 13)
            contractEnd *= 1000;

        binding.tvLeaseCycle.setText(LandlordUtils.formatIsoDay(contractStart) + " 至 " + LandlordUtils.formatIsoDay(contractEnd));
        binding.tvContractStart.setText(LandlordUtils.formatIsoDay(contractStart));
        binding.tvContractEnd.setText(LandlordUtils.formatIsoDay(contractEnd));
        // Whole lease length in days, used as the denominator of every progress percentage below.
        int totalDays = DateUtils.countDaysBetween(contractStart, contractEnd);

        // States 0 and 5 both show the contract as not yet effective with an empty theme-2 bar,
        // and state 0 also reveals the action button and hint title.
        if (contract.contract_state == 0) {
            binding.btnAction.setVisibility(View.VISIBLE);
            binding.tvHintTitle.setVisibility(View.VISIBLE);
            binding.tvDay.setText("合同未生效");
            binding.progress.setMaxCount(100);
            binding.progress.setCurrentCount(0);
            binding.progress.setTheme(2, true);
        } else if (contract.contract_state == 5) {
            binding.tvDay.setText("合同未生效");
            binding.progress.setMaxCount(100);
            binding.progress.setCurrentCount(0);
            binding.progress.setTheme(2, true);
        } else if (contract.contract_state == 4) {
            binding.progress.setMaxCount(100);
            // update_time is always multiplied as seconds. If it falls before the lease end,
            // progress is the elapsed share: totalDays 365 and remainDays 73 give (365-73)*100/365
            // = 80 under integer division. Otherwise 0 days remain and the bar is full.
            if (contract.update_time * 1000L < contractEnd) {
                int remainDays = DateUtils.countDaysBetween(contract.update_time * 1000L, contractEnd);
                binding.tvDay.setText("合同剩余 " + remainDays + " 天");
                binding.progress.setCurrentCount((totalDays - remainDays) * 100 / totalDays);
            } else {
                binding.tvDay.setText("合同剩余 0 天");
                binding.progress.setCurrentCount(100);
            }
            binding.progress.setTheme(2, true);
        } else if (contract.contract_state == 3) {
            binding.tvDay.setText("合同剩余 0 天");
            binding.progress.setMaxCount(100);
            binding.progress.setCurrentCount(100);
            binding.progress.setTheme(1, true);
        } else {
            // Any other state with current_contract 0 shows the whole lease length as remaining,
            // with an empty bar.
            if (contract.current_contract == 0) {
                binding.tvDay.setText("合同剩余 " + totalDays + " 天");
                binding.progress.setMaxCount(100);
                binding.progress.setCurrentCount(0);
                binding.progress.setTheme(1, true);
            } else {
                // Remaining days count from the server clock. The text turns red at 30 days or
                // fewer, e.g. 30 turns red and 31 does not.
                int remainDays = DateUtils.countDaysBetween(serverTime * 1000, contractEnd);
                binding.tvDay.setText("合同剩余 " + remainDays + " 天");
                if (remainDays <= 30) {
                    binding.tvDay.setTextColor(ContextCompat.getColor(this, R.color.red_main));
                }
                binding.progress.setMaxCount(100);
                binding.progress.setCurrentCount((totalDays - remainDays) * 100 / totalDays);
                binding.progress.setTheme(1, true);
            }
        }
    }

    /**
     * Relies on contract being set, which onClickCancelRent's null check ensures before the dialog
     * can call this.
     */
    private void cancelSigning() {
        getUiConfig().setShowLoading(true);
        ArrayMap<String, String> params = new ArrayMap<>();
        UserEntity user = UserDao.getInstance(this).loadUser();
        String token = user == null ? null : user.token;
        long timestamp = System.currentTimeMillis() / 1000;
        params.put("room_id", contract.room_id + "");
        params.put("contract_id", contract.id + "");
        // The reset flag is "1" only when origin_contract_id is empty or "0" and resetOnline is
        // true. The same test is repeated for the call argument so the signed value matches the
        // sent value.
        params.put("reset_online", (LandlordUtils.isEmptyString(contract.origin_contract_id) || "0".equals(contract.origin_contract_id)) && resetOnline ? "1" : "0");
        params.put("token", token);
        ApiClient.getRestService().cancelSigningHouse(contract.room_id, contract.id,
                (LandlordUtils.isEmptyString(contract.origin_contract_id) || "0".equals(contract.origin_contract_id)) && resetOnline ? 1 : 0,
                token, timestamp, RequestSigner.signParams(params, timestamp), new retrofit.Callback<RequestResult<?>>() {
                    @Override
                    public void success(RequestResult<?> requestResult, Response response) {
                        handleCancelResult(requestResult, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Network or HTTP failures hide loading and leave reporting to
                        // ApiClient.showRequestError, and the screen stays open.
                        getUiConfig().setShowLoading(false);
                        ApiClient.showRequestError(PayRentInfoActivity.this, error);
                    }

                    public void handleCancelResult(RequestResult<?> requestResult, Response response) {
                        getUiConfig().setShowLoading(false);
                        if (ApiClient.handleResponse(PayRentInfoActivity.this, requestResult)) {
                            return;
                        }
                        ToastUtils2.showToast(requestResult.message);
                        //发送取消下架的通知
                        if (LandlordUtils.isEmptyString(contract.origin_contract_id) || "0".equals(contract.origin_contract_id)) {//取消录入
                            MessageDispatcher.getInstance().dispatch("ACTION_UNSIGN_HOUSE_CONTRACT");
                        } else {//取消续租
                            MessageDispatcher.getInstance().dispatch("ACTION_CANCLE_AGIN_SIGN");
                        }
                        finish();
                    }
                });
    }


    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    public static class PayRentDataHandler extends BaseDataHandler {
        /**
         * Reads SAVED_STATE_DATA_HANDLER from a saved-state bundle when one exists and falls back
         * to a new instance, so getUiConfig always has a handler to read.
         */
        public static PayRentDataHandler create(Bundle savedInstanceState) {

            PayRentDataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (handler == null) {
                handler = new PayRentDataHandler();
            }
            return handler;
        }
    }
}
