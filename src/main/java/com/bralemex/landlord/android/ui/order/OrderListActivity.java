/*
 * Shows the signed-in user's orders as a paged list whose status filter is picked from a popup
 * opened by the right title button. initBinding inflates the layout, creates or restores the
 * DataHandler holding the UI config, then builds the list controller and the filter. That order
 * matters because setupList reads the UI config. The orderStatus field is shared: the filter
 * listener writes it and refreshes, and the list loader reads it on every page request. Tapping a
 * row opens the order's detail page in a web view, and long-pressing asks for confirmation,
 * deletes the order on the server and then refreshes.
 */
package com.bralemex.landlord.android.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.ActivityOrderListBinding;
import com.bralemex.landlord.android.binding.OrderItemBinding;
import com.bralemex.landlord.android.model.OrderEntity;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.order.picker.listener.OrderSelectListener;
import com.bralemex.landlord.android.ui.order.picker.model.OrderOption;
import com.bralemex.landlord.android.ui.order.filter.widget.FilterView;
import com.bralemex.landlord.android.ui.personal.WebViewActivity;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.PullListController;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

import org.parceler.Parcel;
import org.parceler.Parcels;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderListActivity extends BaseActivity {

    private ActivityOrderListBinding binding;

    private DataHandler dataHandler;

    private PullListController presenter;
    private FilterView filterView;
    /**
     * Kept as a field so that loadData, inside the anonymous loader, can ask the loader itself for
     * the next page and the request callback.
     */
    private PullListController.PagedLoader listCallback;
    /**
     * Starts at 0, the same status as the first filter option, so the first load matches the
     * default choice.
     */
    private int orderStatus = 0;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_list, parent, true);
        // Assigned before setupList runs, because setupList calls getUiConfig, which dereferences
        // dataHandler.
        binding.setDataHandler(dataHandler = DataHandler.create(savedInstanceState));
        binding.setPresenter(new ActivityPresenter(this));
        setupList(savedInstanceState);
        initFilter();
    }

    private void initFilter() {
        // The four options appear in the popup in the order they are added here, and each one's
        // status is the value loadData later sends as the status parameter.
        ArrayList<OrderOption> optionArrayList = new ArrayList();
        OrderOption optionAll = new OrderOption();
        optionAll.setStatus(0);
        optionAll.setRemark("所有订单");
        OrderOption optionFinish = new OrderOption();
        optionFinish.setStatus(4);
        optionFinish.setRemark("已完成");
        OrderOption optionCancel = new OrderOption();
        optionCancel.setStatus(8);
        optionCancel.setRemark("已取消");
        OrderOption optionRefund = new OrderOption();
        optionRefund.setStatus(7);
        optionRefund.setRemark("退款/退票");

        optionArrayList.add(optionAll);
        optionArrayList.add(optionFinish);
        optionArrayList.add(optionCancel);
        optionArrayList.add(optionRefund);

        filterView = new FilterView(this);
        filterView.setData(optionArrayList);
        filterView.setOnOrderSelectListener(new OrderSelectListener() {
            @Override
            public void onOrderSelected(OrderOption option) {
                // loadData reads orderStatus on every request, so storing it and then calling
                // startRefresh reloads the list.
                orderStatus = option.getStatus();
                if (presenter!=null) {
                    presenter.startRefresh();
                }
            }
        });
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // dataHandler is null until initBinding assigns it, so calling this earlier throws a
        // NullPointerException.
        return dataHandler.uiConfig.get();
    }

    private void setupList(Bundle savedInstanceState) {
        getUiConfig().setTitle("订单");
        // The right title button opens the filter popup; its clicks arrive in onClickRightButton1.
        setRightIcon(R.drawable.btn_order_filter);
        getUiConfig().setShowRightButton1(true);
        final ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // With no stored user the token stays null and is sent and signed as null.
        UserEntity userDB = UserDao.getInstance(OrderListActivity.this).loadUser();
        String token = null;
        if(userDB != null) {
            token = userDB.token;
        }
        // request timestamp in seconds, also used for the signature
        final long time = System.currentTimeMillis() / 1000;
        paramsMap.put("token", token);
        paramsMap.put("status", "" + orderStatus);
        // token is reassigned above, so it is not effectively final; this final copy is what the
        // anonymous loader can capture.
        final String tokenCopy = token;

        presenter = PullListController.create(OrderListActivity.this)
                .setHeaderView(binding.tvNoData)
                .bindListView(binding.listView)
                .setLoader(listCallback = new PullListController.PagedLoader<OrderEntity>() {
                    @Override
                    protected void loadData() {
                        // page and status are written into paramsMap before signing, so the
                        // signature covers the same values passed to orderList. The token and the
                        // timestamp are the ones fixed when setupList ran, reused for every page
                        // and every refresh.
                        int page = listCallback.nextPage();
                        retrofit.Callback callback = listCallback.callback();
                        paramsMap.put("page", "" + page);
                        paramsMap.put("status", "" + orderStatus);
                        ApiClient.getRestService().orderList(page, orderStatus, tokenCopy, time,
                                RequestSigner.signParams(paramsMap, time), callback);
                    }

                    @Override
                    protected void bindViewHolder(OrderEntity entity, ViewDataBinding binding, int position) {
                        OrderItemBinding thisBinding = (OrderItemBinding) binding;
                        thisBinding.setEntity(entity);
                        bindOrder(thisBinding, entity);
                        thisBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openDetail(entity);
                            }
                        });
                        // Returning true consumes the long press, so the row's click listener does
                        // not also open the detail page.
                        thisBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                confirmDelete(entity);
                                return true;
                            }
                        });
                    }

                    @Override
                    protected ViewDataBinding createViewHolder(int viewType, ViewGroup parent) {
                        return DataBindingUtil.inflate(getLayoutInflater(),
                                R.layout.view_order_item, parent, false);
                    }
                })
                .build();
        // The saved bundle, which is null on a fresh start, reaches the controller before
        // startRefresh issues the first request.
        presenter.restoreState(savedInstanceState);
        presenter.startRefresh();
    }

    private void openDetail(OrderEntity entity) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "订单详情");
        // The page shown is whatever URL the entity carries, opened by WebViewActivity under the
        // fixed title passed in the title extra.
        intent.putExtra("webViewUrl", entity.getDetailUrl());
        startActivity(intent);
    }

    private void confirmDelete(final OrderEntity entity) {
        // The dialog is posted to the UI thread and skipped when the activity is finishing, since
        // a dialog cannot be shown for a window that is going away.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    DialogHelper.showTipsDialog(OrderListActivity.this, null, "确定删除此订单？", "取消", "删除", new DialogHelper.ReleaseDialogListener() {
                        @Override
                        public void onClickConfirm() {
                            deleteOrder(entity);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public int getMessageColor() {
                            return getResources().getColor(R.color.houst_list_title);
                        }

                        @Override
                        public int getConfirmColor() {
                            return getResources().getColor(R.color.red_main);
                        }
                    });
                }
            }
        });
    }

    /**
     * A null entity does nothing. Otherwise the signature covers only the token and order_id, and
     * the request carries the same id, token and timestamp next to it.
     */
    private void deleteOrder(OrderEntity entity) {
        if (entity != null) {
            final ArrayMap<String, String> paramsMap = new ArrayMap<>();
            long time = System.currentTimeMillis();
            UserEntity userDB = UserDao.getInstance(OrderListActivity.this).loadUser();
            String token = null;
            if (userDB != null) {
                token = userDB.token;
            }
            paramsMap.put("token", token);
            paramsMap.put("order_id", "" + entity.id);

            ApiClient.getRestService().deleteOrders(entity.id, token, time, RequestSigner.signParams(paramsMap, time), new retrofit.Callback() {
                @Override
                public void success(Object result, Response response) {
                    handleResult((RequestResult) result, response);
                }

                public void handleResult(RequestResult<?> data, Response response) {
                    // handleResponse reports whether the result was already dealt with. Only when
                    // it returns false is the server's message toasted and the list reloaded so
                    // the deleted row disappears.
                    boolean handled = ApiClient.handleResponse(OrderListActivity.this, data);
                    if (!handled) {
                        ToastUtils2.showToast(data.message);
                        if (presenter != null){
                            presenter.startRefresh();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the error is shown and the list is left as it was.
                    ApiClient.showRequestError(OrderListActivity.this, error);
                }
            });
        }
    }

    /**
     * Sets the row's views directly from the entity alongside setEntity; a null entity leaves the
     * views untouched.
     */
    private void bindOrder(OrderItemBinding binding, OrderEntity entity) {
        if (entity != null) {
            Glide.with(OrderListActivity.this)
                    .load(entity.getProvider_logo())
                    .placeholder(R.drawable.img_default_list)
                    .into(binding.ivIcon);
            binding.tvName.setText(entity.getOrderTitle());
            binding.tvMoney.setText("订单金额：￥" + entity.getPrice());
            // Multiplying by the long literal 1000L scales a seconds value to milliseconds in long
            // arithmetic, e.g. 1,600,000,000 becomes 1,600,000,000,000.
            binding.tvDateTime.setText(LandlordUtils.formatDateTime(entity.updateTime * 1000L));
            int colorStatus = Color.parseColor("#424242");
            // Status 2 gets orange text; every other status keeps the dark gray default.
            switch (entity.getStatus()) {
                case 2:
                    colorStatus = Color.parseColor("#FF9100");
                    break;
                default:
                    break;
            }
            binding.tvStatus.setText(entity.getDisplayStatus());
            binding.tvStatus.setTextColor(colorStatus);
        }
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {

        /**
         * Returns the handler unwrapped from the SAVED_STATE_DATA_HANDLER entry when the bundle
         * holds one. A null bundle, a missing key or a null unwrap result all yield a fresh
         * handler.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler dataHandler = null;
            if (savedInstanceState != null) {
                dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (dataHandler == null) {
                dataHandler = new DataHandler();
            }
            return dataHandler;
        }
    }

    public static class ActivityPresenter extends ActivityHolder {

        private OrderListActivity Activity;

        public ActivityPresenter(OrderListActivity activity) {
            super(activity);
            Activity = activity;
        }
    }

    @Override
    public void onClickRightButton1(View view) {
        // The popup exists only after initFilter has run, so earlier clicks are ignored.
        if (filterView != null){
            filterView.onClick(view);
        }
    }
}
