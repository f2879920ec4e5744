/*
 * Shows a tenant's contract and ends it in two signed requests. initBinding restores or creates
 * the data handler, registers the activity in the finish list and sends step 1, whose reply fills
 * tenantBean and contractInfo for display. Confirming opens a dialog whose checkbox sets
 * resetOnline, and accepting it sends step 2 with the stopID from step 1. On success the activity
 * shows the server message, dispatches ACTION_EVICTION_TENANT and finishes every activity in the
 * finish list. Each request is signed over a map of its parameters and a seconds timestamp.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.EvictionTenantActivityBinding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.model.ContractInfoBean;
import com.bralemex.landlord.android.model.EvictionTenantBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EvictionTenantActivity extends BaseActivity {

    private EvictionTenantActivityBinding binding;
    /**
     * Both set only by the step 1 reply; until then the confirm click does nothing.
     */
    private EvictionTenantBean tenantBean;
    private ContractInfoBean contractInfo;
    private DataHandler dataHandler;
    private ClickHandler clickHandler;
    /**
     * Set to true each time the dialog opens and then follows its checkbox; sent as "1" or "0".
     */
    private boolean resetOnline;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_eviction_tenant, container, true);
        // The data handler must be set before setupTitle and loadEvictionInfo, because both reach
        // it through getUiConfig.
        binding.setDataHandler(dataHandler = DataHandler.create(savedInstanceState));
        binding.setListener(clickHandler = new ClickHandler(this));

        // 注册 finish list
        ActivityStack.getInstance().addToFinishList(this);

        setupTitle();
        loadEvictionInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed here so the finish list no longer refers to this activity once it is destroyed.
        ActivityStack.getInstance().removeFromFinishList(this);
    }

    private void loadEvictionInfo(){
        getUiConfig().setShowLoading(true);
        // Hidden until bindData shows it, so a failed or rejected request leaves only the loading
        // state and error display.
        binding.mainLayout.setVisibility(View.GONE);

        String tenantId = getIntent().getStringExtra("CONTRACT_ID");
        UserEntity userEntity = UserDao.getInstance(this).loadUser();
        String token = userEntity == null ? null : userEntity.token;
        // Seconds, not milliseconds; the same value is sent and used in the signature.
        long timestamp = System.currentTimeMillis()/1000;

        // Signs only step, id and token; stopID and reset_online are passed as null for this step.
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("step", "1");
        params.put("id", tenantId);
        params.put("token", token);

        Callback requestCallback = new Callback() {

            @Override
            public void success(Object object, Response response) {
                RequestResult<EvictionTenantBean> requestResult =
                        (RequestResult<EvictionTenantBean>) object;
                handleResult(requestResult, response);
            }

            public void handleResult(RequestResult<EvictionTenantBean> result, Response response) {
                getUiConfig().setShowLoading(false);
                // When handleResponse returns true the result is not stored, so the screen stays
                // hidden and confirming stays inert.
                if (ApiClient.handleResponse(EvictionTenantActivity.this, result)) {
                    return;
                }

                tenantBean = result.data;
                contractInfo = tenantBean == null ? null : tenantBean.contract_info;
                bindData();
            }

            @Override
            public void failure(RetrofitError error) {
                getUiConfig().setShowLoading(false);
                ApiClient.showRequestError(EvictionTenantActivity.this, error);
            }
        };

        ApiClient.getRestService().evictionTenant(null, 1, tenantId, null, token,
                timestamp, RequestSigner.signParams(params, timestamp), requestCallback);
    }

    private void bindData() {
        if (tenantBean == null) {
            return;
        }

        binding.mainLayout.setVisibility(View.VISIBLE);

        ViewUtils.loadImage(binding.coverImage, ApiClient.resolveUrl(contractInfo.cover_img),
                getResources().getDrawable(R.drawable.ic_item_default));

        binding.nameView.setText(contractInfo.village);

        binding.houseTypeView.setText(contractInfo.district + " "
                + contractInfo.model_room_num + "房"
                + contractInfo.model_hall_num + "厅"
                + contractInfo.model_toilet_num + "卫" + " "
                + contractInfo.area + "㎡");

        binding.rentView.setText(contractInfo.rent);
        // publish_type 0 shows address and 1 shows full_address; any other value leaves the
        // location text as it was.
        if (contractInfo.publish_type == 0) {
            binding.locationView.setText(contractInfo.address);
        } else if (contractInfo.publish_type == 1) {
            binding.locationView.setText(contractInfo.full_address);
        }

        binding.tenantNameView.setText(contractInfo.tenant_name);
        binding.tenantPhoneView.setText(contractInfo.tenant_phone);

        // The dates are in seconds; multiplying by 1000L gives milliseconds as a long, so 86400
        // becomes 86400000.
        String startTime = LandlordUtils.formatDay(contractInfo.rent_start_date * 1000L);
        String endTime = LandlordUtils.formatDay(contractInfo.rent_end_date * 1000L);

        binding.contractTimeView.setText(startTime + "-" + endTime);

        // The end time text is the reply's title, not a contract field.
        binding.endTimeView.setText(tenantBean.title);


    }

    private void setupTitle() {
        getUiConfig().setTitle("退租");
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // dataHandler is only set in initBinding, so nothing may call this earlier.
        return dataHandler.uiConfig.get();
    }

    /**
     * The parcel wrapper in this package carries only uiConfig across a saved state.
     */
    @Parcel
    public static class DataHandler extends BaseDataHandler {

        /**
         * Reads the "SAVED_STATE_DATA_HANDLER" entry when there is saved state; with no bundle, or
         * an unwrap that gives null, a fresh handler is used.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler handler = null;
            if (savedInstanceState != null) {
                handler = (DataHandler) Parcels.unwrap(
                        savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }

            return handler == null ? new DataHandler() : handler;
        }
    }

    /**
     * Set as the binding's listener, so its methods receive the bound views' clicks.
     */
    public class ClickHandler extends ActivityHolder {

        public ClickHandler(android.support.v7.app.AppCompatActivity activity) {
            super(activity);
        }

        public void onBackClick(View view) {
            EvictionTenantActivity.this.finish();
        }

        public void onConfirmClick(View view) {
            showConfirmDialog();
        }

    }

    /**
     * 弹出确认对话框
     * */
    private void showConfirmDialog() {

        if (tenantBean == null ) {
            return;
        }

        // Starts as true on each confirm, so an earlier unchecked choice does not carry over.
        resetOnline = true;

        DialogHelper.showBatchReleaseDialog(this, "退租确认", "退租后合同失效房间返回未签约下架状态",
                "(租客及失效合同信息将保存在个人中心-合同管理)",
                new DialogHelper.OptionConfirmListener(){

                    @Override
                    public void onClickConfirm() {
                        submitEviction();
                    }

                    @Override
                    public void onOptionChecked(CompoundButton compoundButton, boolean checked) {
                        resetOnline = checked;
                    }
                });
    }

    /**
     *  租客退租第二个接口
     *
     * */
    public void submitEviction(){
        getUiConfig().setShowLoading(true);
        final String tenantId = getIntent().getStringExtra("CONTRACT_ID");
        UserEntity userEntity = UserDao.getInstance(this).loadUser();

        ArrayMap<String,String> params = new ArrayMap<>();
        long timestamp = System.currentTimeMillis()/1000;
        // stopID enters the signed map only when it is non-empty, but it is passed to the request
        // as is.
        String stopID = tenantBean.stopID;
        if (!LandlordUtils.isEmptyString(stopID)) {
            params.put("stopID", stopID);
        }
        params.put("step", "2");
        params.put("id", tenantId);
        // Uses the same string as the reset_online argument to evictionTenant, so the signature
        // matches what is sent.
        params.put("reset_online", resetOnline ? "1" : "0");
        String token = userEntity.token;
        params.put("token", token);

        Callback requestCallback = new Callback() {

            @Override
            public void success(Object object, Response response) {
                RequestResult<EvictionTenantBean> requestResult =
                        (RequestResult<EvictionTenantBean>) object;
                handleResult(requestResult, response);
            }

            public void handleResult(RequestResult<EvictionTenantBean> result, Response response) {
                getUiConfig().setShowLoading(false);
                if (ApiClient.handleResponse(EvictionTenantActivity.this, result)) {
                    return;
                }

                ToastUtils2.showToast(result.message);

                MessageDispatcher.getInstance().dispatch("ACTION_EVICTION_TENANT");

                // Finishes every activity registered with the finish list, including this one,
                // which registered in initBinding.
                ActivityStack.getInstance().finishFinishList();
            }

            @Override
            public void failure(RetrofitError error) {
                getUiConfig().setShowLoading(false);
                ApiClient.showRequestError(EvictionTenantActivity.this, error);
            }
        };

        ApiClient.getRestService().evictionTenant(stopID, 2, tenantId, resetOnline ? "1" : "0", token,
                timestamp, RequestSigner.signParams(params, timestamp), requestCallback);
    }


}
