/*
 * Shows a paged list of rent bills for the CONTRACT_ID passed in the launching Intent, and opens
 * MakeBillActivity for a tapped bill. initBinding inflates the layout and restores or creates the
 * DataHandler. loadBills then builds a PullListController whose PagedLoader requests signed pages
 * from listHistoryBill and binds each Bill into a row. A listener registered with the shared
 * MessageDispatcher lets other screens ask this list to reload or to close, and onDestroy removes
 * it again.
 */
package com.bralemex.landlord.android.ui.bill;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.EmptyUtils;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.binding.CollectRentListBinding;
import com.bralemex.landlord.android.binding.ItemCollectRentBinding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.listener.MessageListener;
import com.bralemex.landlord.android.model.Bill;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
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

public class CollectRentListActivity extends BaseActivity {
    private DataHandler dataHandler;
    private CollectRentListBinding binding;

    private PullListController pager;
    private PullListController.PagedLoader<Bill> pagingCallback;
    /**
     * Read from the Intent in loadBills, then used both in the signed params and in every page
     * request.
     */
    private String contractId;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_collect_rent_list, container, true);

        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(dataHandler);

        // The message listener is registered only after loadBills has built the pager, so a
        // refresh message finds a pager to restart.
        loadBills(savedInstanceState);
        registerActionListener();
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    private void loadBills(Bundle savedInstanceState) {
        getUiConfig().setTitle("收租列表");
        contractId = getIntent().getStringExtra("CONTRACT_ID");
        final ArrayMap<String, String> params = new ArrayMap<>();
        UserEntity user = UserDao.getInstance(this).loadUser();
        String token = null;
        if (user != null) {
            token = user.token;
        }
        final long timestamp = System.currentTimeMillis() / 1000;
        // tab_type "1" and page_size "15" mirror the literal 1 and 15 passed to listHistoryBill in
        // loadData, so the signed map and the sent call describe the same query.
        params.put("tab_type", "1");
        params.put("contract_id", contractId);
        params.put("token", token);
        params.put("page_size", "15");

        binding.emptyLayout.imageNodata.setImageResource(R.mipmap.icon_no_bill);
        binding.emptyLayout.tvEmpty.setText("暂无账单");
        final String requestToken = token;

        pager = PullListController.create(this)
                .setHeaderView(binding.container)
                .bindListView(binding.listView)
                .setLoader(pagingCallback = new PullListController.PagedLoader<Bill>() {
                    @Override
                    protected void loadData() {
                        // Writing the page into the shared params map before signing makes each
                        // page's signature include its page number. The timestamp was fixed once
                        // in loadBills.
                        int page = pagingCallback.nextPage();
                        params.put("page", "" + page);
                        retrofit.Callback cb = pagingCallback.callback();
                        ApiClient.getRestService().listHistoryBill(1, page, 15, contractId, requestToken, timestamp, RequestSigner.signParams(params, timestamp), cb);
                    }

                    @Override
                    protected void bindViewHolder(Bill data, ViewDataBinding holder, int position) {
                        ItemCollectRentBinding binder = (ItemCollectRentBinding) holder;
                        bindBillItem(binder, data, position);
                    }

                    @Override
                    protected ViewDataBinding createViewHolder(int type, ViewGroup parent) {
                        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_collect_rent, parent, false);
                    }
                }).build();
        // restoreState is applied before the first refresh so that any saved paging state is in
        // place when loading starts.
        pager.restoreState(savedInstanceState);
        refreshPager();
    }

    private void bindBillItem(ItemCollectRentBinding binder, final Bill bill, int position) {
        // Null or empty bills are skipped, leaving the row unchanged and without a click listener.
        if (EmptyUtils.isEmpty(bill)) {
            return;
        }

        // data_state 2 picks the first label in grey, and any other value picks the second in red.
        binder.tvStatus.setText(bill.data_state == 2 ? "已回收" : "待处理");
        binder.tvStatus.setTextColor(bill.data_state == 2 ? getResources().getColor(R.color.color_787878) : getResources().getColor(R.color.red_main));
        // push_renter_time holds seconds. The 1000L factor makes the product long, so a seconds
        // value around 2,000,000,000 becomes 2,000,000,000,000 ms without int overflow.
        binder.tvTime.setText(LandlordUtils.formatDate(new Date(bill.push_renter_time * 1000L), "MM/dd"));
        binder.tvName.setText("租金账单(" + LandlordUtils.getRentTypeName(bill.rent_pay_type) + ")");
        // bill_amount is shown as it is, with none of the prefix the bill list adds.
        binder.tvMoney.setText(bill.bill_amount);

        bindItemClick(binder, bill, position);
    }

    private void bindItemClick(ItemCollectRentBinding binder, final Bill bill, int position) {
        binder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bill.data_state == 2) {
                    ToastUtils2.showToast("请登录Saas管理平台恢复此账单");
                    return;
                }
                // Unlike the bill list, a tap here opens MakeBillActivity, with the bill id passed
                // as a String extra.
                Intent intent = new Intent(CollectRentListActivity.this, MakeBillActivity.class);
                intent.putExtra("EXTRA_BILL", "" + bill.id);
                CollectRentListActivity.this.startActivity(intent);

            }
        });
    }

    /**
     * Kept in a field so that onDestroy removes the same instance that registerActionListener
     * added.
     */
    private MessageListener actionListener;

    private void registerActionListener() {
        actionListener = new CollectRentActionListener();
        MessageDispatcher.getInstance().addListener(actionListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the dispatcher from keeping this activity and from calling
        // refreshPager or finish after it is destroyed.
        MessageDispatcher.getInstance().removeListener(actionListener);
    }

    private void refreshPager() {
        if (pager != null) {
            pager.startRefresh();
        }
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return handler == null ? new DataHandler() : handler;
        }
    }

    /**
     * An inner class, so it can call refreshPager and finish on this activity. The refresh message
     * restarts paging, the finish message closes the screen, and any other message is ignored.
     */
    private class CollectRentActionListener extends MessageListener {

        @Override
        public void onMessage(String message) {
            if ("ACTION_REFRESH_COLLEC_TRENT_LIST".equals(message)) {
                refreshPager();
            } else if ("ACTION_FINISH_COLLEC_TRENT_LIST".equals(message)) {
                finish();
            }
        }
    }
}
