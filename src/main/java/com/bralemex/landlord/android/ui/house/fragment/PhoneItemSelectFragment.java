/*
 * Lists phone items, each tied to a house_id, in a pull-to-refresh list, lets the user toggle
 * rows, and sends one signed request that sets a new phone on every selected house. A subclass
 * must assign binding, recyclerView, refreshLayout and adapter before calling initList and then
 * onRefresh, since these methods use them without checks. Loading, row clicks, selectAll and a
 * successful change each reset or adjust selectedCount and report it through updateSelection, so
 * the fragment must be hosted by PhoneConfigListActivity. Network calls are subscribed on the io
 * scheduler and observed on the main thread.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.dialog.SweetAlertDialog;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestListResult;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.FragmentBaseRefreshListBinding;
import com.bralemex.landlord.android.model.PhoneItemEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.house.PhoneConfigListActivity;
import com.bralemex.landlord.android.ui.house.adapter.PhoneConfigAdapter;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneItemSelectFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * 唯一构造器
     */
    public PhoneItemSelectFragment() {

    }

    protected FragmentBaseRefreshListBinding binding;
    protected ArrayList<PhoneItemEntity> phoneItems = new ArrayList<>();
    protected PhoneConfigAdapter adapter;
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    protected TextView headerView;
    /**
     * A new dialog is created on each changePhone call and is dismissed in both the error and the
     * result callbacks.
     */
    private SweetAlertDialog progressDialog;
    /**
     * Kept in step with the isSelect flags by row clicks, selectAll and a successful update.
     * A successful loadPhoneList resets it.
     */
    public int selectedCount;

    private void initSwipeRefresh() {
        refreshLayout.setColorSchemeResources(R.color.red_main, R.color.color_0D7EBB, R.color.sesameblue);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Posting runs the spinner and the load from the main thread queue instead of inside the
        // caller.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadPhoneList();
            }
        });
    }

    public void changePhone(String phone) {
        progressDialog = new SweetAlertDialog(getActivity(), 5).setTitleText("号码修改中");
        progressDialog.show();
        rx.Subscriber<RequestResult<?>> subscriber = new rx.Subscriber<RequestResult<?>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismissWithAnimation();
                ToastUtils2.showToast(e.getMessage());
            }

            @Override
            public void onNext(RequestResult<?> result) {
                progressDialog.dismissWithAnimation();
                // When handleResponse returns true, only the server message is shown. Otherwise
                // the activity's dialog is closed, the selection count is cleared and the list is
                // reloaded.
                if (ApiClient.handleResponse(getActivity(), result)) {
                    ToastUtils2.showToast(result.message);
                } else {
                    ToastUtils2.showToast(result.message);
                    ((PhoneConfigListActivity) getActivity()).dismissDialog();
                    selectedCount = 0;
                    ((PhoneConfigListActivity) getActivity()).updateSelection(selectedCount, false);
                    onRefresh();
                }
            }
        };
        ArrayMap<String, String> params = new ArrayMap<>();
        String token = UserDao.getInstance(getActivity()).loadUser().token;
        // This is seconds since the epoch, and the same value goes to signParams and to the
        // request so that the two match.
        long timestamp = System.currentTimeMillis() / 1000;
        params.put("token", token);
        // At least one row must be selected, because getSelectedHouseIds removes a trailing comma.
        String houseIds = getSelectedHouseIds();
        params.put("house_ids", houseIds);
        params.put("phone", phone);
        ApiClient.getRestService().updateHouseContact(token, timestamp, RequestSigner.signParams(params, timestamp), phone, houseIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Joins the house_id of each selected row in list order, then drops the last comma, so
     * selected ids 3 and 7 give "3,7," and then "3,7". With nothing selected the builder is empty
     * and deleteCharAt(-1) throws StringIndexOutOfBoundsException.
     */
    private String getSelectedHouseIds() {
        StringBuilder stringBuilder = new StringBuilder();
        for (PhoneItemEntity item : phoneItems) {
            if (item.isSelect) {
                stringBuilder.append(item.house_id).append(",");
            }
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    protected void initList() {
        // The header is added to the adapter before any data arrives, and initSwipeRefresh needs
        // the refreshLayout that the subclass has already set.
        initHeader();
        initSwipeRefresh();
        /**
         * item点击事件监听
         */
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The toggled state is written back to the list and to the adapter row, then
                // selectedCount moves by one. The second updateSelection argument is true only
                // when every loaded row is selected, for example 5 of 5.
                PhoneItemEntity item = phoneItems.get(position);
                item.isSelect = !item.isSelect;
                phoneItems.set(position, item);
                adapter.setData(position, item);
                if (item.isSelect) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                ((PhoneConfigListActivity) getActivity()).updateSelection(selectedCount, selectedCount == phoneItems.size());

            }
        });
    }


    protected void initHeader() {
        headerView = new TextView(getActivity());
        headerView.setTextColor(ContextCompat.getColor(getActivity(), R.color.houst_list_title));
        headerView.setTextSize(14);
        headerView.setBackgroundResource(R.color.color_F7F7F7);
        // setPadding takes pixels and setTextSize(float) takes sp, so the padding does not scale
        // with screen density.
        headerView.setPadding(15, 15, 15, 15);
        adapter.addHeaderView(headerView);
    }

    protected void loadPhoneList() {
        rx.Subscriber<RequestResult<RequestListResult<PhoneItemEntity>>> subscriber = new rx.Subscriber<RequestResult<RequestListResult<PhoneItemEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils2.showToast(e.getMessage());
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(RequestResult<RequestListResult<PhoneItemEntity>> requestResultRequestListResult) {
                refreshLayout.setRefreshing(false);
                // A true result from handleResponse leaves the list, the header and the count
                // unchanged.
                if (ApiClient.handleResponse(getActivity(), requestResultRequestListResult)) {
                } else {
                    // The old list is cleared first, so when data is null the adapter gets an
                    // empty list and the header keeps its previous count.
                    phoneItems.clear();
                    if (requestResultRequestListResult.data != null) {
                        // phoneItems now refers to the server's list, so later toggles and
                        // selectAll act on that list.
                        phoneItems = requestResultRequestListResult.data.list;
                        headerView.setText("共有 " + phoneItems.size() + " 套房源");
                    }
                    adapter.setNewData(phoneItems);
                    selectedCount = 0;
                    ((PhoneConfigListActivity) getActivity()).updateSelection(selectedCount, false);

                }
            }
        };

        ArrayMap<String, String> params = new ArrayMap<>();
        String token = UserDao.getInstance(getActivity()).loadUser().token;
        long timestamp = System.currentTimeMillis() / 1000;
        params.put("token", token);
        // Only the token goes into the signature for the list request.
        String sign = RequestSigner.signParams(params, timestamp);
        ApiClient.getRestService().contactListForRenter(token, timestamp, sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Sets every row to the given state, rebinds the whole adapter and sets selectedCount to the
     * row count or to zero. With 4 rows, selectAll(true) reports 4 and true. Nothing happens while
     * phoneItems is null.
     */
    public void selectAll(boolean isSelect) {
        if (phoneItems != null) {
            int count = phoneItems.size();
            int i = 0;
            for (; i < count; i++) {
                PhoneItemEntity item = phoneItems.get(i);
                item.isSelect = isSelect;
                phoneItems.set(i, item);
            }
            adapter.setNewData(phoneItems);
            selectedCount = isSelect ? phoneItems.size() : 0;
            ((PhoneConfigListActivity) getActivity()).updateSelection(selectedCount, isSelect);
        }
    }
}
