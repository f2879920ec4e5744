/*
 * Shows one signed rental contract to the landlord and lets them cancel it. onCreate adds the
 * screen to the ActivityStack finish list and builds the clickable agreement text. loadContract
 * then fetches the contract for the id in the intent, stores it with the server time, and calls
 * bindContractData to fill the layout, the fee and device grids, and a progress bar chosen by
 * contract_state. ClickHandler, bound to the layout, either opens the contract web page or shows a
 * confirm dialog; the dialog's choice is kept in resetOnline and read by cancelSigning. A
 * successful cancel sends a message through MessageDispatcher and closes the screen, and onDestroy
 * drops any pending load and leaves the finish list.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.bralemex.landlord.android.binding.SignedContractActivityBinding;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.DateUtils;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.model.ContractBean;
import com.bralemex.landlord.android.model.FeeDeviceInfo;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.ui.personal.WebViewActivity;
import com.bralemex.landlord.android.ui.signed.helper.ContractUtils;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignedContractActivity extends BaseActivity {

    /**
     * Holds the UI config (title, loading flag); restored from the saved-state bundle when one is
     * available.
     */
    private ContractDataHandler dataHandler;
    private SignedContractActivityBinding binding;

    /**
     * Null until loadContract succeeds; bindContractData and the click handlers read it, and only
     * some of them check for null first.
     */
    private ContractBean contract;
    /**
     * Server clock from the last contract response, in seconds; bindContractData multiplies it by
     * 1000 before comparing it with millisecond dates.
     */
    private long serverTime;
    /**
     * Read from the EXTRA_CONTRACT_ID intent extra and sent in both the load request and the
     * cancel request.
     */
    private String contractId;
    /**
     * Assigned in setupAgreementLink and read later in bindContractData, so setupAgreementLink
     * must run before the contract response arrives.
     */
    private Resources resources;
    /**
     * Whether cancelling should also send reset_online as 1; set true when the cancel dialog
     * opens, then follows the dialog's checkbox.
     */
    private boolean resetOnline;
    /**
     * Kept so onDestroy can unsubscribe from a contract load that is still running.
     */
    private rx.Subscription contractSubscription;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        // Inflates into the parent and attaches it; the click handler and data handler become
        // layout variables so XML bindings can reach them.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_signed_contract, parent, true);
        binding.setContractHandler(new ClickHandler(this));
        // Must be assigned before any getUiConfig call.
        dataHandler = ContractDataHandler.fromBundle(savedInstanceState);
        binding.setContractPresenter(dataHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // dataHandler is assigned in initBinding, so calling this before then throws a
        // NullPointerException.
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with removeFromFinishList in onDestroy.
        ActivityStack.getInstance().addToFinishList(this);
        // Runs after super.onCreate and relies on binding and dataHandler already being set by
        // then; it also sets resources, which bindContractData needs.
        setupAgreementLink();
        getUiConfig().setTitle("签约合同");
        contractId = getIntent().getStringExtra("EXTRA_CONTRACT_ID");
        // Loads asynchronously; the views stay as laid out until the response arrives.
        loadContract();
    }

    /**
     * Data handler whose state survives activity recreation through Parceler.
     */
    public static class ContractDataHandler extends BaseDataHandler {
        /**
         * Returns the handler saved under SAVED_STATE_DATA_HANDLER, or a fresh one when there is
         * no bundle (first launch) or the unwrapped value is null.
         */
        public static ContractDataHandler fromBundle(Bundle savedInstanceState) {
            ContractDataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }

            return dataHandler == null ? new ContractDataHandler() : dataHandler;
        }
    }

    @Override
    protected void onDestroy() {
        // Null if no load was ever subscribed; unsubscribing stops a late response from updating
        // the destroyed activity's views.
        if (contractSubscription != null) {
            contractSubscription.unsubscribe();
        }
        ActivityStack.getInstance().removeFromFinishList(this);
        super.onDestroy();
    }

    private void setupAgreementLink() {
        SpannableString ss = new SpannableString("已同意《租房服务条款》并确认以上信息真实有效");
        resources = getResources();
        // The span runs from index 3 to 11, so only characters 3 through 10 (the bracketed terms
        // title, 《 to 》) are clickable.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Fetches the terms link for protocol type 4 on every click rather than caching
                // it; the same type goes into both the signed params map and the call.
                getUiConfig().setShowLoading(true);
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("type","4");
                // Request timestamps are in seconds; the same value is sent and mixed into the
                // signature.
                long timestamp = System.currentTimeMillis() / 1000L;
                ApiClient.getRestService()
                        .getProtocol(4, timestamp, RequestSigner.signParams(params, timestamp), new Callback<RequestResult<JsonObject>>() {
                            @Override
                            public void success(RequestResult<JsonObject> result, Response response) {
                                getUiConfig().setShowLoading(false);
                                // The response is used only when handleResponse returns false; the
                                // link field of data becomes the URL passed to
                                // ServiceProvisionActivity.
                                if (!ApiClient.handleResponse(SignedContractActivity.this, result)) {
                                    String url = result.data.get("link").getAsString();
                                    Intent intent = new Intent(SignedContractActivity.this, ServiceProvisionActivity.class);
                                    intent.putExtra("TITLE_NAME", "租赁服务条款");
                                    intent.putExtra("PROTOCOL_URL", url);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                getUiConfig().setShowLoading(false);
                                ApiClient.showRequestError(SignedContractActivity.this, error);
                            }
                        });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the span clickable but draws it without an underline, in the main red
                // colour.
                ds.setUnderlineText(false);
                ds.setColor(resources.getColor(R.color.red_main));
            }
        }, 3, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.agreeProvisionText.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        binding.agreeProvisionText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Bound to the layout as contractHandler; its public methods take a View so the layout can use
     * them as click handlers.
     */
    public class ClickHandler extends ActivityHolder {
        public ClickHandler(android.support.v7.app.AppCompatActivity activity) {
            super(activity);
        }

        /**
         * Opens the contract document in WebViewActivity from contract.view_url; it reads contract
         * without a check, so it relies on the contract having loaded.
         */
        public void openContractView(View view) {
            Intent intent = new Intent(SignedContractActivity.this, WebViewActivity.class);
            intent.putExtra("title", "租赁合同");
            intent.putExtra("webViewUrl", contract.view_url);
            startActivity(intent);
        }

        public void onCancelClick(View view) {
            // Ignores the tap until a contract is loaded and a contract id is known.
            if (contract == null || TextUtils.isEmpty(contractId)) {
                return;
            }
            // Default value before the dialog appears; onOptionChecked overwrites it whenever the
            // checkbox changes.
            resetOnline = true;
            // Original contracts get the cancel-signing wording and the option checkbox; the others
            // get the cancel-renewal wording.
            boolean hideReset = ContractUtils.isOriginalContract(contract.origin_contract_id);
            DialogHelper.showCancelSigningOptionDialog(SignedContractActivity.this, hideReset ? "取消签约" : "取消续租",
                    hideReset ? "取消后合同失效房间返回未签约下架状态" : "取消续租后，该合同信息将失效",
                    !hideReset,
                    new DialogHelper.OptionConfirmListener() {
                        @Override
                        public void onClickConfirm() {
                            // Confirm runs the cancel request, which reads resetOnline as the
                            // dialog left it.
                            cancelSigning();
                        }

                        @Override
                        public void onOptionChecked(CompoundButton buttonView, boolean isChecked) {
                            resetOnline = isChecked;
                        }
                    });
        }
    }

    /**
     * Fills every view from contract and is called once per successful load; a section whose
     * nested object is null keeps its layout defaults.
     */
    private void bindContractData() {
        if(contract == null ){
            return;
        }
        if (contract.house != null) {
            binding.villageText.setText(contract.house.village);
            // Joins district, room, hall and toilet counts and area; for example 3, 1, 1 and 89
            // show the district followed by 3室1厅1卫 and 89㎡.
            binding.districtText.setText(contract.house.district + "  "
                    + contract.house.model_room_num + "室"
                    + contract.house.model_hall_num + "厅"
                    + contract.house.model_toilet_num + "卫  "
                    + contract.house.area + "㎡");
            binding.rentText.setText("  " + resources.getString(R.string.rmb_symbol) + contract.rent + resources.getString(R.string.postfix_month));
            ViewUtils.loadImage(binding.coverImage, ApiClient.resolveUrl(contract.house.cover_img), resources.getDrawable(R.drawable.ic_item_default));
            binding.houseDetailPlaceText.setText(contract.full_address);
        }
        // An empty fee list hides the grid and shows allSelfLayout instead; otherwise a new
        // adapter is set on each bind.
        if (CommonUtils.isEmpty(contract.fees)) {
            binding.rentIncludeGrid.setVisibility(View.GONE);
            binding.allSelfLayout.setVisibility(View.VISIBLE);
        } else {
            binding.allSelfLayout.setVisibility(View.GONE);
            binding.rentIncludeGrid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    // Null-checked again because the adapter reads contract.fees each time the
                    // grid asks for its size.
                    return contract.fees == null ? 0 : contract.fees.size();
                }

                @Override
                public Object getItem(int position) {
                    // The grid only needs row views, so no item objects are returned.
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ItemViewHolder holder;
                    // A recycled row carries its ItemViewHolder as the tag, which avoids repeating
                    // findViewById.
                    if (convertView == null) {
                        convertView = View.inflate(SignedContractActivity.this, R.layout.view_item_rent_include, null);
                        holder = new ItemViewHolder();
                        holder.label = (TextView) convertView.findViewById(R.id.tvFee);
                        holder.icon = (ImageView) convertView.findViewById(R.id.ivFee);
                        convertView.setTag(holder);
                    } else {
                        holder = (ItemViewHolder) convertView.getTag();
                    }
                    FeeDeviceInfo info = contract.fees.get(position);
                    holder.label.setText(info.name);
                    String path = info.pic;
                    // A relative icon path is resolved against the API host; a path containing
                    // http is loaded as is, and an empty path is passed straight to Glide.
                    if (!TextUtils.isEmpty(path) && !path.contains("http")) {
                        path = ApiClient.resolveUrl(path);
                    }
                    Glide.with(SignedContractActivity.this).load(path).into(holder.icon);
                    return convertView;
                }
            });
        }
        // Same scheme as the fee grid, using contract.devices and noDeviceLayout.
        if (CommonUtils.isEmpty(contract.devices)) {
            binding.equipmentIncludeGrid.setVisibility(View.GONE);
            binding.noDeviceLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noDeviceLayout.setVisibility(View.GONE);
            binding.equipmentIncludeGrid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return contract.devices == null ? 0 : contract.devices.size();
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ItemViewHolder holder;
                    if (convertView == null) {
                        convertView = View.inflate(SignedContractActivity.this, R.layout.view_item_equipment_include, null);
                        holder = new ItemViewHolder();
                        holder.label = (TextView) convertView.findViewById(R.id.tvDevice);
                        holder.icon = (ImageView) convertView.findViewById(R.id.ivDevice);
                        convertView.setTag(holder);
                    } else {
                        holder = (ItemViewHolder) convertView.getTag();
                    }
                    FeeDeviceInfo info = contract.devices.get(position);
                    holder.label.setText(info.name);
                    String path = info.pic;
                    if (!TextUtils.isEmpty(path) && !path.contains("http")) {
                        path = ApiClient.resolveUrl(path);
                    }
                    Glide.with(SignedContractActivity.this).load(path).into(holder.icon);
                    return convertView;
                }
            });
        }

        // The renter object fills the host fields, and the account label is always set to the bank
        // card text.
        if (contract.renter != null) {
            binding.hostNameText.setText(contract.renter.real_name);
            binding.hostPhoneText.setText(contract.renter.phone);
            binding.hostBankNoText.setText(contract.renter.id_number);
            binding.accountTypeText.setText(  "银行卡号:");
            binding.accountNoText.setText(contract.renter.account);
        }
        if (contract.tenant != null) {
            binding.tenantNameText.setText(contract.tenant.real_name);
            binding.tenantPhoneText.setText(contract.tenant.phone);
            binding.tenantBankNoText.setText(contract.tenant.id_number);
        }
        // The rent pay type picks the cycle label for both the pay-day text and its caption; the
        // text is that label, then payday (for example 5), then 号.
        binding.rentDateText.setText(HouseConstants.rentCycleName(contract.rent_pay_type) + contract.payday + "号");
        binding.rentDateLabelText.setText(HouseConstants.rentCycleName(contract.rent_pay_type) + "交租日期");
        binding.depositMonthText.setText(resources.getString(R.string.rmb_symbol) + contract.deposit);
        binding.rentTypeText.setText(HouseConstants.rentCycleSuffix(contract.rent_pay_type));

        // timestamps shorter than 13 digits are in seconds
        long startTime = contract.rent_start_date;
        long endTime = contract.rent_end_date;
        // The check counts decimal digits: 1500000000 has 10 digits and becomes 1500000000000,
        // while a 13-digit value is left unchanged.
        if (("" + startTime).length() < 13) {
            startTime *= 1000;
        }
        if(("" + endTime).length() < 13) {
            endTime *= 1000;
        }
        binding.effectiveDateText.setText(LandlordUtils.formatIsoDay(startTime) + " 至 " + LandlordUtils.formatIsoDay(endTime));
        binding.contractStartText.setText(LandlordUtils.formatIsoDay(startTime));
        binding.contractEndText.setText(LandlordUtils.formatIsoDay(endTime));
        // An empty rider shows the 无 placeholder.
        if (LandlordUtils.isEmptyString(contract.rider)) {
            binding.otherTermsText.setText("无");
        } else {
            binding.otherTermsText.setText(contract.rider);
        }
        long timestamp = contract.update_time;
        // A zero update time falls back to the device clock, which is already in milliseconds and
        // 13 digits long, so the check below leaves it unchanged.
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }
        timestamp = ("" + timestamp).length() < 13 ? timestamp * 1000: timestamp;
        String updateTime = LandlordUtils.formatIsoDay(timestamp);
        binding.contractDateText.setText(updateTime);

        // Whole days from start to end, both in milliseconds; this is the denominator in both
        // progress formulas below.
        int totalDayCount = DateUtils.countDaysBetween(startTime, endTime);
        // State 0 shows the waiting layout and an empty progress bar in theme 2; every other state
        // also shows the unsigned-contract section handled at the end of the else branch.
        if (contract.contract_state == 0) {
            binding.messageText.setVisibility(View.VISIBLE);
            binding.waitContractLayout.setVisibility(View.VISIBLE);
            binding.dayText.setText("合同未生效");
            binding.progressView.setMaxCount(100);
            binding.progressView.setCurrentCount(0);
            binding.progressView.setTheme(2, true);
            binding.backgroundView.setVisibility(View.VISIBLE);
        } else {
            // State 5 means not yet effective, state 3 fully elapsed, and state 4 counts days left
            // from update_time; any other state uses current_contract and the server clock.
            if (contract.contract_state == 5) {
                binding.dayText.setText("合同未生效");
                binding.progressView.setMaxCount(100);
                binding.progressView.setCurrentCount(0);
                binding.progressView.setTheme(2, true);
            } else if (contract.contract_state == 3) {
                binding.signDateLayout.setVisibility(View.VISIBLE);
                binding.dayText.setText("合同剩余 0 天");
                binding.progressView.setMaxCount(100);
                binding.progressView.setCurrentCount(100);
                binding.progressView.setTheme(1, true);
            } else if (contract.contract_state == 4) {
                binding.signDateLayout.setVisibility(View.VISIBLE);
                binding.progressView.setMaxCount(100);
                // An update time at or after the end date counts as no days left.
                if (timestamp < endTime) {
                    // timestamp is update_time already in milliseconds. Progress is the
                    // elapsed share: total 365 and 73 left gives 100*292/365 = 80.
                    int leftDayCount = DateUtils.countDaysBetween(timestamp, endTime);
                    binding.dayText.setText("合同剩余 "+ leftDayCount + " 天");
                    binding.progressView.setCurrentCount( 100 * (totalDayCount - leftDayCount) / totalDayCount);
                } else {
                    binding.dayText.setText("合同剩余 0 天");
                    binding.progressView.setCurrentCount(100);
                }
                binding.progressView.setTheme(2, true);
            } else {
                binding.signDateLayout.setVisibility(View.VISIBLE);
                // current_contract 0 shows the full term with no progress; otherwise days left are
                // counted from the server time.
                if (contract.current_contract == 0) {
                    binding.dayText.setText("合同剩余 " + totalDayCount + " 天");
                    binding.progressView.setMaxCount(100);
                    binding.progressView.setCurrentCount(0);
                    binding.progressView.setTheme(1, true);
                } else {
                    // serverTime is in seconds. With 365 days in total and 20 left, progress is
                    // 100*345/365 = 94, and the text turns red because 20 is at most 30.
                    int leftDayCount = DateUtils.countDaysBetween(serverTime * 1000, endTime);
                    binding.dayText.setText("合同剩余 "+ leftDayCount + " 天");
                    if(leftDayCount <= 30) {
                        binding.dayText.setTextColor(ContextCompat.getColor(this, R.color.red_main));
                    }
                    binding.progressView.setMaxCount(100);
                    binding.progressView.setCurrentCount(100 * (totalDayCount - leftDayCount) / totalDayCount);
                    binding.progressView.setTheme(1, true);
                }
            }
            binding.seeUnsignContractLayout.setVisibility(View.VISIBLE);
            // Without a view URL the second action is disabled and the line and message rows are
            // shown; with one, both are hidden.
            if (LandlordUtils.isEmptyString(contract.view_url)) {
                binding.secondActionText.setEnabled(false);
                binding.lineView.setVisibility(View.VISIBLE);
                binding.messageLayout.setVisibility(View.VISIBLE);
            } else {
                binding.secondActionText.setEnabled(true);
                binding.lineView.setVisibility(View.GONE);
                binding.messageLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the contract by id, signing the id and token with the current second; the request
     * runs on an IO thread and results come back on the main thread.
     */
    private void loadContract() {
        getUiConfig().setShowLoading(true);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", contractId);
        UserEntity user = UserDao.getInstance(SignedContractActivity.this).loadUser();
        // With no stored user, a null token is sent in both the params map and the call.
        String token = user == null ? null : user.token;
        params.put("token", token);
        long timestamp = System.currentTimeMillis() / 1000L;
        rx.Subscriber<RequestResult<ContractBean>> subscriber = new rx.Subscriber<RequestResult<ContractBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getUiConfig().setShowLoading(false);
                // Network or parsing errors show the throwable's message and leave the views
                // unfilled.
                ToastUtils2.showToast(e.getMessage());
            }

            @Override
            public void onNext(RequestResult<ContractBean> result) {
                handleResult(result);
            }

            private void handleResult(RequestResult<ContractBean> result) {
                getUiConfig().setShowLoading(false);
                if (!ApiClient.handleResponse(SignedContractActivity.this, result)) {
                    // The response is kept only when handleResponse returns false and a body is
                    // present; serverTime comes from the same response, so the day count matches
                    // the data.
                    if (result.data != null) {
                        contract = result.data;
                        serverTime = result.server_time;
                        bindContractData();
                    }
                }
            }
        };
        // Keeping the subscription lets onDestroy cancel it.
        contractSubscription = ApiClient.getRestService()
                .getContactInfo(RequestSigner.signParams(params, timestamp), token, timestamp, contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Cancels the loaded contract; it reads contract.room_id, so it must run only after a contract
     * has loaded.
     */
    private void cancelSigning() {
        getUiConfig().setShowLoading(true);
        ArrayMap<String, String> params = new ArrayMap<>();
        UserEntity user = UserDao.getInstance(SignedContractActivity.this).loadUser();
        String token = user == null ? null : user.token;
        long timestamp = System.currentTimeMillis() / 1000L;
        params.put("room_id", contract.room_id + "");
        params.put("contract_id", contractId + "");
        // reset_online is 1 only when the origin id is empty or "0" and resetOnline is true; for
        // example, origin "0" with the checkbox left checked gives 1, and any other origin id
        // gives 0.
        int reset = 0;
        if ((LandlordUtils.isEmptyString(contract.origin_contract_id) || "0".equals(contract.origin_contract_id)) && resetOnline) {
            reset = 1;
        }
        // The signature covers room_id, contract_id, reset_online and token, the same values that
        // are passed as call arguments.
        params.put("reset_online", reset + "");
        params.put("token", token);
        ApiClient.getRestService()
                .cancelSigningHouse(contract.room_id, contractId, reset, token, timestamp, RequestSigner.signParams(params, timestamp), new Callback<RequestResult<?>>() {
                    @Override
                    public void success(RequestResult<?> result, Response response) {
                        handleResult(result, response);
                    }

                    private void handleResult(RequestResult<?> result, Response response) {
                        getUiConfig().setShowLoading(false);
                        if (!ApiClient.handleResponse(SignedContractActivity.this, result)) {
                            // Shows the server's message, notifies listeners, then closes this
                            // screen.
                            ToastUtils2.showToast(result.message);
                            // An empty or "0" origin id sends ACTION_UNSIGN_HOUSE_CONTRACT;
                            // any other value sends ACTION_CANCLE_AGIN_SIGN.
                            if(LandlordUtils.isEmptyString(contract.origin_contract_id) || "0".equals(contract.origin_contract_id)){
                                MessageDispatcher.getInstance().dispatch("ACTION_UNSIGN_HOUSE_CONTRACT");
                            }else{
                                MessageDispatcher.getInstance().dispatch("ACTION_CANCLE_AGIN_SIGN");
                            }
                            finish();
                        }
                    }


                    @Override
                    public void failure(RetrofitError error) {
                        getUiConfig().setShowLoading(false);
                        ApiClient.showRequestError(SignedContractActivity.this, error);
                    }
                });
    }

    /**
     * Row cache shared by the fee and device grids; each row layout supplies one icon and one
     * label.
     */
    public static class ItemViewHolder {
        public ImageView icon;
        public TextView label;
    }

}
