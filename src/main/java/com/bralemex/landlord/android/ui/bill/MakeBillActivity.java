/*
 * Loads one bill's details from the server by id and shows the house, the tenant and the bill's
 * fees. Each fee is a BillFeeView whose tag holds its BillFeeEntity. The fee views can be edited,
 * deleted or extended through AddOtherFeeActivity and a local "ACTION_ADD_FEE" broadcast, and the
 * total and the submit button follow them. On submit, the fee views are turned into a signed JSON
 * request. After a successful response the screen opens BillHintActivity and finishes.
 * selectedIndex links a clicked fee view to the later broadcast or dialog that changes it.
 */
package com.bralemex.landlord.android.ui.bill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.MakeBillBinding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.model.BillDetailBean;
import com.bralemex.landlord.android.model.BillFeeEntity;
import com.bralemex.landlord.android.model.SubmitBillBean;
import com.bralemex.landlord.android.model.SubmitFeeEntity;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.JsonUtil;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.view.BillFeeView;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeBillActivity extends BaseActivity {

    /**
     * Read from the "EXTRA_BILL" extra. It is used both to request the details and as the id of
     * the submitted bill.
     */
    private String billId;
    private MakeBillBinding binding;
    private FeeAddReceiver feeReceiver;

    // index of the fee view last clicked or long-pressed
    private int selectedIndex;
    private UserEntity user;
    /**
     * Stays null until the detail request succeeds. While it is null, showBillDetail and
     * submitBill do nothing.
     */
    private BillDetailBean billDetail;
    private DataHandler dataHandler;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_make_bill, parent, true);
        // The handler comes from saved state when there is any. It must be set before the binding
        // and before loadIntentData, because requestBillDetail reaches it through getUiConfig().
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(dataHandler);
        binding.setModel(new ClickHandler(this));
        loadIntentData();
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The user is loaded before the request because the token comes from it. The receiver is
     * registered here so that fees sent back by AddOtherFeeActivity reach this screen.
     */
    private void loadIntentData() {
        billId = getIntent().getStringExtra("EXTRA_BILL");
        user = UserDao.getInstance(this).loadUser();
        requestBillDetail();
        registerFeeReceiver();
    }

    private void registerFeeReceiver() {
        feeReceiver = new FeeAddReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_ADD_FEE");
        LocalBroadcastManager.getInstance(this).registerReceiver(feeReceiver, filter);
    }

    private void requestBillDetail() {
        // The content stays hidden until showBillDetail makes it visible after a successful load.
        binding.mainLayout.setVisibility(View.GONE);
        getUiConfig().setShowLoading(true);
        ArrayMap<String, String> params = new ArrayMap<>();
        String token = (user != null ? user.token : null);
        // Seconds since the epoch, for example 1700000000123 ms becomes 1700000000. The same value
        // is passed both to signParams and to the request.
        long timestamp = System.currentTimeMillis() / 1000;
        params.put("id", billId + "");
        params.put("token", token);

        ApiClient.getRestService().getBillInfo(billId, token, timestamp, RequestSigner.signParams(params, timestamp), new Callback<RequestResult<BillDetailBean>>() {
            @Override
            public void success(RequestResult<BillDetailBean> result, Response response) {
                getUiConfig().setShowLoading(false);
                // The bill is shown only when handleResponse returns false. The loading indicator
                // is cleared in both callbacks.
                if (!ApiClient.handleResponse(MakeBillActivity.this, result)) {
                    billDetail = result.data;
                    showBillDetail();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getUiConfig().setShowLoading(false);
                ApiClient.showRequestError(MakeBillActivity.this, error);
            }
        });
    }

    private void showBillDetail() {
        if (billDetail != null) {
            try {
                getUiConfig().setTitle("租金明细");
                binding.mainLayout.setVisibility(View.VISIBLE);
                ViewUtils.loadImage(binding.coverImage, ApiClient.resolveUrl(billDetail.getCover_img()), getResources().getDrawable(R.drawable.ic_item_default));
                binding.nameText.setText(billDetail.getVillage());
                // Builds the layout line. For district "D" with 2 rooms, 1 hall, 1 toilet and area
                // 89, the text is "D 2房1厅1卫 89㎡".
                binding.houseTypeText.setText(billDetail.getDistrict() + " "
                        + billDetail.getModel_room_num() + "房" + billDetail.getModel_hall_num() + "厅" + billDetail.getModel_toilet_num() + "卫 "
                        + billDetail.getArea() + "㎡");
                binding.rentText.setText(billDetail.getRent());
                binding.renterNameText.setText(billDetail.getTenant_name() + "    " + billDetail.getTenant_phone());

                List<BillFeeEntity> list = billDetail.getDetails_json();//bill 子项目
                // Old fee views are cleared first, so reloading does not duplicate them.
                binding.rentDetailsContentLayout.removeAllViews();
                if (!CommonUtils.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        addFeeView(list.get(i));
                    }
                }
                // pay_rent_time is in seconds. Multiplying by 1000L gives milliseconds in long
                // arithmetic.
                binding.dayText.setText(LandlordUtils.formatDay(billDetail.getPay_rent_time() * 1000L));
                refreshTotal();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The tag set here is the only record of the fee. collectFeeEntities, refreshTotal,
     * buildSubmitJson and the receiver all read fees back from the tags in child order.
     */
    void addFeeView(BillFeeEntity bill) {
        BillFeeView fee = new BillFeeView(this, bill, false);
        fee.setTag(bill);
        binding.rentDetailsContentLayout.addView(fee);
        fee.setOnClickListener(new FeeItemClickListener());
        fee.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // Records this view's position. The confirm handler removes the child at
                // selectedIndex when the user accepts.
                selectedIndex = binding.rentDetailsContentLayout.indexOfChild(v);
                DialogHelper.showConfirmDialog(MakeBillActivity.this, "删除该费用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.rentDetailsContentLayout.removeViewAt(selectedIndex);
                        // The total is recomputed after the removal so that the submit button
                        // state follows it.
                        refreshTotal();
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                return true;
            }
        });
    }

    /**
     * Builds a snapshot of the fee tags in display order, sent to AddOtherFeeActivity as
     * "EXTRA_LIST".
     */
    private ArrayList<BillFeeEntity> collectFeeEntities() {
        ArrayList<BillFeeEntity> list = new ArrayList<>();
        for (int i = 0, childCount = binding.rentDetailsContentLayout.getChildCount(); i < childCount; i++) {
            list.add((BillFeeEntity) binding.rentDetailsContentLayout.getChildAt(i).getTag());
        }
        return list;
    }

    /**
     * Sums every fee's money. For example "1500" and "200.5" give 1700.5, and limitDecimals is
     * asked for 2 decimals. A sum of 0, from no fees or only zero fees, disables the submit button
     * and greys it.
     */
    private void refreshTotal() {
        double sum = 0;
        for (int i = 0, childCount = binding.rentDetailsContentLayout.getChildCount(); i < childCount; i++) {
            BillFeeEntity feeBean = (BillFeeEntity) binding.rentDetailsContentLayout.getChildAt(i).getTag();
            // money must be a numeric string; Double.parseDouble throws otherwise.
            sum += Double.parseDouble(feeBean.money);
        }
        binding.totalText.setText(HouseConstants.limitDecimals(sum + "", 2) + "");

        boolean enable = (sum != 0);
        binding.submitText.setEnabled(enable);
        int color = enable ? getResources().getColor(R.color.red_main) : getResources().getColor(R.color.gray_btn);
        binding.submitText.setBackgroundColor(color);
    }

    /**
     * Does nothing until billDetail is loaded. Submit is disabled while the request runs and
     * re-enabled only in onError. On success the activity finishes instead.
     */
    private void submitBill(String billJson) {
        if (billDetail != null) {
            getUiConfig().setShowLoading(true);
            binding.submitText.setEnabled(false);
            Observer<RequestResult<?>> listener = new Observer<RequestResult<?>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    getUiConfig().setShowLoading(false);
                    ToastUtils2.showToast(e.getMessage());
                    binding.submitText.setEnabled(true);
                }

                @Override
                public void onNext(RequestResult<?> result) {
                    handleSubmitResult(result);
                }

                public void handleSubmitResult(RequestResult<?> result) {
                    getUiConfig().setShowLoading(false);
                    if (!ApiClient.handleResponse(MakeBillActivity.this, result)) {
                        // Notifies other screens through MessageDispatcher, then opens
                        // BillHintActivity with the contract id and closes this screen.
                        MessageDispatcher.getInstance().dispatch("ACTION_SIGN_AGIN_BYRENTER");
                        MessageDispatcher.getInstance().dispatch("ACTION_REFRESH_COLLEC_TRENT_LIST");
                        ToastUtils2.showToast(result.message);
                        Intent i = new Intent(MakeBillActivity.this, BillHintActivity.class);
                        i.putExtra("EXTRA_HOUSE_ID", billDetail.getContract_id());
                        startActivity(i);
                        finish();
                    }
                }
            };

            ArrayMap<String, String> params = new ArrayMap<>();
            // Uses the user loaded in loadIntentData.
            String token = user.token;
            long timestamp = System.currentTimeMillis() / 1000;

            params.put("bill_json", billJson);
            params.put("token", token);
            // The signed "tab_type" value "3" matches the literal 3 passed to operateBills below.
            params.put("tab_type", "3");

            // The request runs on the io scheduler and results arrive on the main thread, so the
            // observer can update views.
            ApiClient.getRestService().operateBills(token, timestamp, RequestSigner.signParams(params, timestamp),
                    3, billJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
        }
    }

    /**
     * Produces a list holding one SubmitBillBean, serialized by JsonUtil. The bean carries the
     * bill id, the remark text and one SubmitFeeEntity per fee view, in display order.
     */
    public String buildSubmitJson() {
        ArrayList<SubmitBillBean> list = new ArrayList<>();
        SubmitBillBean submitBean = new SubmitBillBean();
        submitBean.id = billId;
        submitBean.remark = binding.renterRemarkEdit.getText().toString();

        ArrayList<SubmitFeeEntity> feeList = new ArrayList<>();
        for (int i = 0, childCount = binding.rentDetailsContentLayout.getChildCount(); i < childCount; i++) {
            BillFeeEntity billFeeBean = (BillFeeEntity) binding.rentDetailsContentLayout.getChildAt(i).getTag();
            SubmitFeeEntity submitFeeBean = new SubmitFeeEntity();
            submitFeeBean.type_id = billFeeBean.type_id;
            submitFeeBean.name = billFeeBean.name;
            submitFeeBean.money = billFeeBean.money;
            submitFeeBean.rent_start_time = billFeeBean.rent_start_time;
            submitFeeBean.rent_end_time = billFeeBean.rent_end_time;
            feeList.add(submitFeeBean);
        }

        submitBean.rentExtra = feeList;
        list.add(submitBean);
        String json = JsonUtil.toJson(list);
        return json;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only if loadIntentData ran, hence the null check.
        if (feeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(feeReceiver);
        }
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {

        public static DataHandler create(Bundle savedInstanceState) {
            // Falls back to a new handler when there is no saved state or nothing was restored
            // under the key.
            DataHandler dataHandler = (savedInstanceState != null) ? Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER")) : null;
            return dataHandler != null ? dataHandler : new DataHandler();
        }

    }

    public class ClickHandler extends ActivityHolder {

        public ClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        /**
         * Submits whatever the fee views and remark field hold at the moment of the click.
         */
        public void onClickSubmit(View clickView) {
            String billJson = buildSubmitJson();
            submitBill(billJson);
        }

        /**
         * Opens the add screen with the current fees as "EXTRA_LIST" and no "EXTRA_BEAN".
         */
        public void onClickAddFee(View clickView) {
            Intent i = new Intent(MakeBillActivity.this, AddOtherFeeActivity.class);
            i.putExtra("EXTRA_LIST", MakeBillActivity.this.collectFeeEntities());
            MakeBillActivity.this.startActivity(i);
        }

    }

    /**
     * An "EXTRA_TYPE" of 0, which is also the default, appends the received fee. Any other value
     * replaces the fee at selectedIndex, the position set by the last click. The view and its tag
     * are both updated so that the total and the JSON use the new bean.
     */
    class FeeAddReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_ADD_FEE".equals(intent.getAction())) {
                BillFeeEntity bill = (BillFeeEntity) intent.getSerializableExtra("EXTRA_BEAN");
                int type = intent.getIntExtra("EXTRA_TYPE", 0);
                if (type == 0) {
                    addFeeView(bill);
                    refreshTotal();
                } else {
                    BillFeeView feeView = (BillFeeView) binding.rentDetailsContentLayout.getChildAt(selectedIndex);
                    feeView.setBill(bill);
                    feeView.setTag(bill);
                    refreshTotal();
                }
            }
        }
    }

    class FeeItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Remembers this view's position so that an edit broadcast replaces this fee.
            selectedIndex = binding.rentDetailsContentLayout.indexOfChild(v);
            Intent i = new Intent(MakeBillActivity.this, AddOtherFeeActivity.class);
            // Sends both the fee being edited and the full current list.
            i.putExtra("EXTRA_BEAN", (BillFeeEntity) v.getTag());
            i.putExtra("EXTRA_LIST", MakeBillActivity.this.collectFeeEntities());
            MakeBillActivity.this.startActivity(i);
        }
    }

}
