/*
 * Loads a contract's bill periods and lists them with BillPeriodAdapter, optionally letting the
 * user pick from which period onward bills apply. onViewCreated builds the list and starts one
 * signed request on an IO thread, with results handled on the main thread. Leading periods whose
 * rent date is before the server time come back unselected. In mode 1, tapping a row keeps the
 * selection contiguous up to the end and reports the selected count through the IntListener.
 * getPendingIds then returns the ids before the first selected period. The same periods list is
 * shared by the adapter, togglePeriod and getPendingIds.
 */
package com.bralemex.landlord.android.ui.signed.bill;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.dialog.SweetAlertDialog;
import com.bralemex.landlord.android.binding.LayoutRecyclerviewBinding;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestListResult;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.listener.IntListener;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.model.BillPeriod;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.signed.adapter.BillPeriodAdapter;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

public class BillPeriodFragment extends BaseFragment {

    private BillPeriodAdapter adapter;

    private RecyclerView recyclerView;
    private int mode;
    private ArrayList<BillPeriod> periods = new ArrayList<>();
    private IntListener listener;
    private String contractId;
    private LayoutRecyclerviewBinding binding;

    private SweetAlertDialog loadingDialog;
    private rx.Subscription periodSubscription;

    /**
     * @param mode        1：编辑模式，其他：预览模式
     */
    public static BillPeriodFragment newInstance(int mode, String contractId) {
        BillPeriodFragment newFragment = new BillPeriodFragment();
        // Values are set on the instance, not in fragment arguments, so they exist only on this
        // object.
        newFragment.mode = mode;
        newFragment.contractId = contractId;
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_recyclerview, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = binding.mRecyclerView;
        initRecyclerView();
        loadPeriods();
    }


    /**
     * The loading dialog is shown before subscribing and dismissed in onError, in handleResult and
     * in onDestroyView.
     */
    private void loadPeriods() {
        showLoading();

        rx.Subscriber subscriber =
                new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils2.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((RequestResult) o);
                    }
                    public void handleResult(RequestResult<RequestListResult<BillPeriod>> result) {
                        dismissLoading();
                        // The list is processed only when ApiClient.handleResponse returns false;
                        // an empty or missing list only shows the server message.
                        if (!ApiClient.handleResponse(getActivity(), result)) {
                            if (result.data != null && !CommonUtils.isEmpty(result.data.list)) {
                                periods = result.data.list;
                                // Stops at the first period due at or after server_time. With pay
                                // times 100, 200, 300 and server_time 250, the first two are
                                // cleared and the third keeps the flag it came with.
                                for (int i = 0; i < periods.size(); i++) {
                                    BillPeriod period = periods.get(i);
                                    if (period.pay_rent_time >= result.server_time) {
                                        break;
                                    } else {
                                        period.isSelect = false;
                                        periods.set(i, period);
                                    }
                                }
                                adapter.setNewData(periods);
                                if (listener != null) {
                                    // Reports the total number of periods, not the number
                                    // selected.
                                    listener.onValue(periods.size());
                                }
                            } else {
                               ToastUtils2.showToast(result.message);
                            }
                        }
                    }
                };


        //获取每期数据
        ArrayMap<String, String> extraParams = new ArrayMap<>();
        final String token = UserDao.getInstance(getContext()).loadUser().token;
        // The timestamp is in seconds and is used both for the signature and for the request
        // itself.
        final long timestamp = System.currentTimeMillis() / 1000;
        // The map holds the same contract_id, token, page and page_size values that are passed to
        // listForTemp below.
        extraParams.put("contract_id", contractId);
        extraParams.put("token", token);
        extraParams.put("page", String.valueOf(1));
        extraParams.put("page_size", String.valueOf(200));
        String sign = RequestSigner.signParams(extraParams, timestamp);
        periodSubscription = ApiClient.getRestService().listForTemp(token, timestamp, sign, contractId, 1, 200)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        // A new dialog is created on each call and replaces the reference to any earlier one.
        loadingDialog = new SweetAlertDialog(getActivity(), 5).setTitleText("账单预览中");
        loadingDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a late response from calling setNewData or showing toasts after the
        // view is gone.
        if (periodSubscription != null && !periodSubscription.isUnsubscribed()) {
            periodSubscription.unsubscribe();
        }
        dismissLoading();
        super.onDestroyView();
    }

    public void setListener(IntListener listener) {
        this.listener = listener;
    }

    protected void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts with the initial empty list; handleResult later replaces it with
        // setNewData.
        adapter = new BillPeriodAdapter(R.layout.item_contract_bill, periods, mode, getActivity());
        recyclerView.setAdapter(adapter);
        // Rows respond to taps only in mode 1; in other modes the list is read-only.
        if (mode == 1) {
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    togglePeriod(position);
                }
            });
        }
    }

    /**
     * Selecting a row also selects every later row, and number is count minus position: with 5
     * periods, selecting index 2 marks indices 2 to 4 and reports 3. Deselecting a row clears it
     * and every earlier row, and number is count minus position minus 1, so deselecting index 2
     * reports 2.
     */
    private void togglePeriod(int position) {
        int number = 0;
        BillPeriod period = periods.get(position);
        period.isSelect = !period.isSelect;
        periods.set(position, period);
        int count = periods.size();
        if (period.isSelect) {
            number = count - (position);
            for (int i = position + 1; i < periods.size(); i++) {
                BillPeriod item = periods.get(i);
                item.isSelect = true;
                periods.set(i, item);
            }
        } else {
            number = count - position - 1;
            for (int i = position - 1; i >= 0; i--) {
                BillPeriod item = periods.get(i);
                item.isSelect = false;
                periods.set(i, item);
            }
        }
        // The whole list is rebound because each row's lines depend on the row above.
        adapter.setNewData(periods);
        if (listener != null) {
            listener.onValue(number);
        }
    }

    /**
     * 第一个选中账单之前的账单id，以逗号分隔
     */
    public String getPendingIds() {
        // With ids 7 and 8 unselected before a selected 9, the result is "7,8"; if the first
        // period is selected the result is empty.
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < periods.size(); i++) {
            BillPeriod period = periods.get(i);
            if (period.isSelect) {
                break;
            } else {
                str.append(period.id).append(",");
            }
        }
        // Removes the trailing comma left by the loop, and only when at least one id was added.
        if (str.toString().length() > 0) {
            str.deleteCharAt(str.toString().length() - 1);
        }
        return str.toString();
    }
}
