/*
 * Shows one rental bill. initBinding reads the bill id from the intent extra "EXTRA_BILL", loads
 * the saved user and requests the bill from the REST service with signed parameters. While the
 * request runs, the root layout is hidden and a loading indicator is shown. On success, if
 * ApiClient.handleResponse returns false, the BillDetailBean is kept in billDetail and
 * showBillDetail renders the header, fee rows, pay day, status, total and remark. On failure the
 * indicator stops, the request error is shown and the content stays hidden.
 */
package com.bralemex.landlord.android.ui.bill;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.LandlordBillDetailBinding;
import com.bralemex.landlord.android.model.BillDetailBean;
import com.bralemex.landlord.android.model.BillFeeEntity;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.view.BillFeeView;
import com.zuwoojia.landlord.android.R;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LandlordBillDetailActivity extends BaseActivity {

    @Parcel
    public static class DataHandler extends BaseDataHandler {

        /**
         * Returns the handler saved under "SAVED_STATE_DATA_HANDLER", or a new one when the bundle
         * is null or unwrapping yields null.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return dataHandler == null ? new DataHandler() : dataHandler;
        }
    }

    private DataHandler dataHandler;
    private LandlordBillDetailBinding binding;
    private String billId;
    private UserEntity currentUser;
    private BillDetailBean billDetail;

    @Override
    protected void initBinding(ViewGroup rootView, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_landlord_bill_detail, rootView, true);
        dataHandler = DataHandler.create(savedInstanceState);
        // The layout binds both the data handler and the presenter, so dataHandler must be created
        // before these calls.
        binding.setDataHandler(dataHandler);
        binding.setPresenter(new BillDetailHandler(this));
        //加载租单详情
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

    //加载租单详情
    private void loadIntentData() {
        //获取账单id
        billId = getIntent().getStringExtra("EXTRA_BILL");
        //用户信息
        currentUser = UserDao.getInstance(LandlordBillDetailActivity.this).loadUser();
        //账单信息
        loadBillInfo();
    }

    //账单信息
    private void loadBillInfo() {
        // The content stays hidden until showBillDetail runs with a non-null bill.
        binding.rootLayout.setVisibility(View.GONE);
        getUiConfig().setShowLoading(true);
        ArrayMap<String, String> params = new ArrayMap<>();
        // token stays null when no user is saved, and that null is put into params unchanged.
        String token = null;
        if (currentUser != null) {
            token = currentUser.token;
        }
        // Time in seconds, passed both to signParams and to getBillInfo so that the signature
        // matches the request.
        long time = System.currentTimeMillis() / 1000L;
        // params holds the id and token as input for RequestSigner; the call itself takes the same
        // values as separate arguments.
        params.put("id", billId + "");
        params.put("token", token);
        ApiClient.getRestService().getBillInfo(billId, token, time, RequestSigner.signParams(params, time), new Callback() {
            @Override
            public void success(Object o, Response response) {
                // The response body is cast to RequestResult, and its data is then treated as a
                // BillDetailBean without a type check.
                onBillInfo((RequestResult) o, response);
            }

            public void onBillInfo(RequestResult<BillDetailBean> result, Response response) {
                getUiConfig().setShowLoading(false);
                // The bill is stored and rendered only when handleResponse returns false.
                if (!ApiClient.handleResponse(LandlordBillDetailActivity.this, result)) {
                    billDetail = result.data;
                    showBillDetail();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The loading indicator is turned off on failure too, so it does not keep
                // spinning.
                getUiConfig().setShowLoading(false);
                ApiClient.showRequestError(LandlordBillDetailActivity.this, error);
            }
        });
    }

    /**
     * Does nothing when billDetail is null. Any exception during rendering is caught and printed,
     * and the views set before it keep their values. The house type line joins district, room,
     * hall and toilet counts and area; for example, district "X", 2, 1, 1 and "80" give "X 2房1厅1卫
     * 80㎡".
     */
    private void showBillDetail() {
        if (billDetail != null) {
            try {
                getUiConfig().setTitle("账单详情");
                binding.rootLayout.setVisibility(View.VISIBLE);
                //绑定图片
                ViewUtils.loadImage(binding.ivCoverImg, ApiClient.resolveUrl(billDetail.getCover_img()),
                        getResources().getDrawable(R.drawable.ic_item_default));
                //标题
                binding.tvName.setText(billDetail.getVillage());
                //户型及面积
                binding.tvHouseType.setText(billDetail.getDistrict() + " " + billDetail.getModel_room_num() +
                        "房" + billDetail.getModel_hall_num() + "厅" + billDetail.getModel_toilet_num() + "卫 " + billDetail
                        .getArea() + "㎡");
                binding.tvRent.setText(billDetail.getRent());
                binding.tvPersonName.setText(billDetail.getTenant_name());
                binding.tvPersonPhone.setText(billDetail.getTenant_phone());

                // Fee rows are rebuilt from scratch: llRentInfo is emptied, and one BillFeeView is
                // added per entry. The third argument is true only for the last entry, so with
                // three fees only index 2 gets true. A null or empty list leaves the section
                // empty.
                List<BillFeeEntity> details_json = billDetail.getDetails_json();
                //清空收租项目列表
                binding.llRentInfo.removeAllViews();
                //收租项目列表渲染
                if (details_json != null && details_json.size() > 0) {
                    for (int i = 0; i < details_json.size(); i++) {
                        BillFeeEntity item = details_json.get(i);
                        final BillFeeView view = new BillFeeView(this, item, i == details_json
                                .size() - 1);
                        binding.llRentInfo.addView(view);
                    }
                }
                // pay_rent_time is in seconds, and the 1000L factor gives milliseconds before
                // LandlordUtils formats the day.
                binding.tvDay.setText(LandlordUtils.formatIsoDay(billDetail.getPay_rent_time() * 1000L));


                //账单状态
                int billState = billDetail.getBill_state();
                // States 2 and 6 both show awaiting payment. State 3 shows success, or "线下支付" when
                // pay_model is 1. State 4 shows overdue, and state 5 shows invalid. For any other
                // state tvPayStatus keeps its layout text.
                if (billState == 2 || billState == 6) {
                    //等待付款
                    binding.tvPayStatus.setText("等待付款");
                    binding.tvPayStatus.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.awaitpay), null);

                } else if (billState == 3) {
                    //交易成功
                    String payModel = "交易成功";
                    if (billDetail.getPay_model() == 1) {
                        //线下支付
                        payModel = "线下支付";
                    }
                    binding.tvPayStatus.setText(payModel);
                    binding.tvPayStatus.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.successpay), null);
                } else if (billState == 4) {
                    //账单逾期
                    binding.tvPayStatus.setText("账单逾期");
                    binding.tvPayStatus.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.overduepay), null);

                } else if (billState == 5) {
                    //账单失效
                    binding.tvSymbolText.setTextColor(getResources().getColor(R.color.color_787878));
                    // Only state 5 greys the currency symbol and the total.
                    binding.tvTotal.setTextColor(getResources().getColor(R.color.color_787878));
                    binding.tvPayStatus.setText("账单失效");
                    binding.tvPayStatus.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.invalidpay), null);
                }

                //总额
                binding.tvTotal.setText(billDetail.getBill_amount());

                //备注信息
                if (TextUtils.isEmpty(billDetail.getRemark())) {
                    // A null or empty remark shows "暂无备注".
                    binding.tvRemarkText.setText("暂无备注");
                } else {
                    binding.tvRemarkText.setText(billDetail.getRemark());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Adds nothing to ActivityHolder; it is bound to the layout as the presenter.
     */
    public static class BillDetailHandler extends ActivityHolder {
        public BillDetailHandler(AppCompatActivity activity) {
            super(activity);
        }

    }
}
