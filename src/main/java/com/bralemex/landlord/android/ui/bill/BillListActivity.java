/*
 * Shows a paged list of bills for the contract id passed in the launching Intent, and opens a
 * bill's detail screen on tap. initBinding inflates the layout, restores or creates the
 * DataHandler that holds uiConfig, and calls loadBills. loadBills builds the request parameters
 * and a PullListController whose PagedLoader fetches each page from the REST service and binds the
 * rows. bindBillItem turns each Bill into a year header, a date, a name, an amount and a status
 * chosen from data_state and bill_state. bindItemClick either stops bills with data_state 2 with a
 * toast or starts LandlordBillDetailActivity.
 */
package com.bralemex.landlord.android.ui.bill;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.EmptyUtils;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.binding.ActivityBillListBinding;
import com.bralemex.landlord.android.binding.BillItemBinding;
import com.bralemex.landlord.android.model.Bill;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.PullListController;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class BillListActivity extends BaseActivity {
    private ActivityBillListBinding binding;
    private DataHandler dataHandler;
    /**
     * The loader is kept in a field so that its own overrides and bindBillItem can reach nextPage,
     * callback and the loaded items.
     */
    private PullListController.PagedLoader<Bill> pagingCallback;
    private PullListController pager;
    private Resources resources;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_bill_list, container, true);
        // dataHandler has to be set before loadBills runs, because loadBills calls getUiConfig on
        // its first line.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(dataHandler);
        binding.setPresenter(new BillListHelper(this));

        loadBills(savedInstanceState);

    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // Valid only after initBinding has assigned dataHandler, because an earlier call would
        // dereference null.
        return dataHandler.uiConfig.get();
    }

    private void loadBills(Bundle savedInstanceState) {
        getUiConfig().setTitle("账单");
        resources = getResources();
        final String houseId = getIntent().getStringExtra("EXTRA_HOUSE_ID");
        final ArrayMap<String, String> params = new ArrayMap<>();
        UserEntity user = UserDao.getInstance(this).loadUser();
        // If no user is stored, the token stays null and is still put into the params and passed
        // to the request.
        String token = null;
        if (user != null) {
            token = user.token;
        }
        // The time in seconds is taken once here and reused by every page request and its
        // signature. For example, 12,345 ms gives 12.
        final long timestamp = System.currentTimeMillis() / 1000;
        // tab_type "0" and page_size "15" mirror the literal 0 and 15 passed to listHistoryBill in
        // loadData. If one side changes without the other, the signed map and the sent call no
        // longer match.
        params.put("tab_type", "0");
        params.put("contract_id", "" + houseId);
        params.put("token", token);
        params.put("page_size", "15");//这接口用15

        binding.emptyLayout.imageNodata.setImageResource(R.mipmap.icon_no_bill);
        binding.emptyLayout.tvEmpty.setText("暂无成功处理账单");
        final String requestToken = token;

        pager = PullListController.create(this)
                .setHeaderView(binding.container)
                .bindListView(binding.listView)
                .setLoader(pagingCallback = new PullListController.PagedLoader<Bill>() {
                    @Override
                    protected void loadData() {
                        // The page number is written into the shared params map before signing, so
                        // each request's signature includes its own page.
                        int page = pagingCallback.nextPage();
                        params.put("page", "" + page);
                        retrofit.Callback cb = pagingCallback.callback();
                        // the request carries a signature over the query params and the timestamp
                        ApiClient.getRestService().listHistoryBill(0, page, 15, houseId, requestToken, timestamp, RequestSigner.signParams(params, timestamp), cb);
                    }

                    @Override
                    protected void bindViewHolder(Bill data, ViewDataBinding holder, int position) {
                        BillItemBinding binder = (BillItemBinding) holder;
                        bindBillItem(binder, data, position);
                    }

                    @Override
                    protected ViewDataBinding createViewHolder(int type, ViewGroup parent) {
                        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_bill_item, parent, false);
                    }
                }).build();
        // restoreState runs before refreshPager, so whatever it takes from the Bundle is in place
        // when the first refresh starts.
        pager.restoreState(savedInstanceState);

        refreshPager();

    }


    private void bindBillItem(BillItemBinding binder, final Bill bill, int position) {
        // A null or empty bill leaves the row's views untouched and gets no click listener.
        if (EmptyUtils.isEmpty(bill)) {
            return;
        }
        // the year header is shown only where the year changes
        if (position == 0) {
            binder.tvYears.setVisibility(View.VISIBLE);
            binder.tvYears.setText(bill.year + resources.getString(R.string.year));
        } else {
            // Each row is compared with the previous loaded item. For example, if positions 0 and
            // 1 share a year and position 2 has another, the header shows at 0 and 2 and is hidden
            // at 1.
            if (pagingCallback.getItems().get(position - 1).year == bill.year) {
                binder.tvYears.setVisibility(View.GONE);
            } else {
                binder.tvYears.setVisibility(View.VISIBLE);
                binder.tvYears.setText(bill.year + resources.getString(R.string.year));
            }
        }
        //账单时间
        binder.tvTime.setText(LandlordUtils.formatDate(new Date(bill.updateTime * 1000L), "MM/dd"));
        int billState = bill.bill_state;
        //账单类型
        binder.tvStatus.setTextColor(getResources().getColor(R.color.houst_list_title));
        binder.tvReadStatus.setVisibility(View.GONE);
        binder.tvName.setText("宜居通-租金账单(" + LandlordUtils.getRentTypeName(bill.rent_pay_type) + ")");
        binder.tvMoney.setText(" + " + bill.bill_amount);
        // data_state 2 is checked before bill_state, so such a bill shows the recycled label in
        // grey whatever its bill_state is.
        if (bill.data_state == 2) {
            binder.tvStatus.setText("已回收");
            binder.tvStatus.setTextColor(getResources().getColor(R.color.color_787878));
        } else if (billState == 2 || billState == 6) {
            //等待付款
            binder.tvStatus.setText("等待付款");
            binder.tvStatus.setTextColor(getResources().getColor(R.color.color_ff9100));
            binder.tvReadStatus.setVisibility(View.VISIBLE);
        } else if (billState == 3) {
            //交易成功
            String result = bill.pay_model == 1 ? "线下支付" : "交易成功";
            // pay_model 1 picks the first label, and any other value picks the second.
            binder.tvStatus.setText(result);
        } else if (billState == 4) {
            //逾期
            binder.tvStatus.setText("账单逾期");
            binder.tvStatus.setTextColor(getResources().getColor(R.color.red_main));
            binder.tvReadStatus.setVisibility(View.VISIBLE);
        } else if (billState == 5) {
            //账单失效
            binder.tvStatus.setText("账单失效");
            binder.tvStatus.setTextColor(getResources().getColor(R.color.color_787878));
        }

        // The click listener is bound on every bind, so it always holds the bill now shown in this
        // row.
        bindItemClick(binder, bill, position);
    }

    private void bindItemClick(BillItemBinding binder, final Bill bill, int position) {
        binder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bills with data_state 2 only show a toast and never open the detail screen.
                if (bill.data_state == 2) {
                    ToastUtils2.showToast("请登录Saas管理平台恢复此账单");
                    return;
                }
                Intent intent = new Intent(BillListActivity.this, LandlordBillDetailActivity.class);
                // The id goes as a String extra under EXTRA_BILL.
                intent.putExtra("EXTRA_BILL", "" + bill.id);
                BillListActivity.this.startActivity(intent);
            }
        });
    }

    private void refreshPager() {
        // pager stays null until loadBills builds it.
        if (pager != null) {
            pager.startRefresh();
        }
    }


    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * On first launch savedInstanceState is null and a fresh handler is made. Otherwise the
         * wrapper stored under SAVED_STATE_DATA_HANDLER is unwrapped, and a fresh handler is still
         * the fallback when nothing comes back.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return handler == null ? new DataHandler() : handler;
        }

    }

    /**
     * Set on the binding as its presenter. It keeps its own reference to the activity next to the
     * one passed to ActivityHolder.
     */
    public static class BillListHelper extends ActivityHolder {
        private BillListActivity activity;

        public BillListHelper(BillListActivity activity) {
            super(activity);
            this.activity = activity;
        }
    }

}
