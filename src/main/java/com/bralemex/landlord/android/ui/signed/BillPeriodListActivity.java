/*
 * Shows the bill periods of a contract in a BillPeriodFragment and then moves the contract on to
 * signing. The fragment reports a bill count through onValue, which updates the count label.
 * clickNext first posts any pending bill ids from the fragment, and only after that succeeds calls
 * openNextStep. openNextStep either opens a web signing page or confirms the temporary contract
 * and continues to SigntoRenterActivity. The activity registers itself with ActivityStack in
 * onCreate so that a successful confirm can close it together with the other registered screens.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.library.dialog.SweetAlertDialog;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.ActivityBillPeriodListBinding;
import com.bralemex.landlord.android.listener.IntListener;
import com.bralemex.landlord.android.model.ContractBean;
import com.bralemex.landlord.android.model.ContractID;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.personal.WebViewActivity;
import com.bralemex.landlord.android.ui.signed.bill.BillPeriodFragment;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillPeriodListActivity extends BaseActivity implements IntListener {

    /**
     * The extras must hold a ContractBean under "EXTRA_BEAN", because initBinding reads it without
     * a null check.
     */
    public static void start(Context context, Bundle extras) {
        Intent starter = new Intent(context, BillPeriodListActivity.class);
        starter.putExtras(extras);
        context.startActivity(starter);
    }

    private ActivityBillPeriodListBinding binding;

    /**
     * Set in initBinding on both first creation and restore, so clickNext can read pending ids
     * from it.
     */
    private BillPeriodFragment mFragment;
    /**
     * Holds the most recent loading dialog; showLoading replaces it, and dismissDialog closes only
     * the one referenced here.
     */
    private SweetAlertDialog dialog;
    /**
     * Holds only the bill-submission request from clickNext, so onDestroy can cancel it.
     */
    private Subscription mSubscription;

    ////////////////////DataHandler////////////////////////
    private DefaultDataHandler mHandler;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_bill_period_list, parent, true);
        mHandler = DefaultDataHandler.create(savedInstanceState);
        // Read from the intent on every creation, including restore, so contract is always set
        // even when the fragment already exists.
        contract = (ContractBean) getIntent().getSerializableExtra("EXTRA_BEAN");
        // On first creation a new fragment is built; after a restore the FragmentManager has
        // already recreated it in R.id.content, and the recreated instance has lost its listener,
        // so it is set again.
        if (savedInstanceState == null) {
            int contractTemp = 0;
            contractId = contract.id;
            // A non-empty tempContractId takes priority over id and sets the flag to 1, e.g. id
            // "A" with tempContractId "T" gives newInstance(1, "T"); an empty temp id gives
            // newInstance(0, "A").
            if (!LandlordUtils.isEmptyString(contract.tempContractId)) {
                contractId = contract.tempContractId;
                contractTemp = 1;
            }
            mFragment = BillPeriodFragment.newInstance(contractTemp, contractId);
            mFragment.setListener(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, mFragment).commit();
        } else {
            mFragment = (BillPeriodFragment) getSupportFragmentManager().findFragmentById(R.id.content);
            mFragment.setListener(this);
        }
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // Reads mHandler, so it works only after initBinding has assigned it.
        return mHandler.uiConfig.get();
    }

    private ContractBean contract;
    private String contractId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen so that finishFinishList in submitRecord closes it; onDestroy
        // removes it again.
        ActivityStack.getInstance().addToFinishList(this);
        getUiConfig().setTitle("账单预览");
        setRightButtonText("说明", R.mipmap.prompt);
        getUiConfig().setShowRightButton3(true);
    }


    @Override
    public void onClickRightButton3() {
        DialogHelper.showBillTipsDialog(this, (View.OnClickListener) null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late response from dismissing dialogs or opening screens for a
        // destroyed activity.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        ActivityStack.getInstance().removeFromFinishList(this);
    }

    public void clickNext(View view) {
        String pendingIds = mFragment.getPendingIds();
        // With no pending bills there is nothing to submit, so the flow goes straight to the next
        // step.
        if (LandlordUtils.isEmptyString(pendingIds)) {
            openNextStep();
        } else {
            showLoading("账单提交中");
            rx.Subscriber<RequestResult<?>> listener = new rx.Subscriber<RequestResult<?>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    ToastUtils2.showToast(e.getMessage());
                }

                @Override
                public void onNext(RequestResult<?> payed) {
                    handleResult(payed);
                }

                // ApiClient.handleResponse returning true means it has dealt with the result
                // itself, so the flow continues only on false.
                public void handleResult(RequestResult<?> result) {
                    dismissDialog();
                    if (!ApiClient.handleResponse(BillPeriodListActivity.this, result)) {
                        openNextStep();
                    }
                }
            };
            ArrayMap<String, String> params = new ArrayMap<>();
            String token = UserDao.getInstance(this).loadUser().token;
            // The timestamp is in seconds, and the same value is passed both to the signer and to
            // the request.
            long timeStamp = System.currentTimeMillis() / 1000;
            params.put("token", token);
            params.put("bill_ids", pendingIds);
            // The request runs on the IO scheduler and delivers to the main thread, because the
            // callbacks touch dialogs and start activities.
            mSubscription = ApiClient.getRestService()
                    .operateTempBills(token, timeStamp, RequestSigner.signParams(params, timeStamp), pendingIds)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
        }
    }

    private void openNextStep() {
        // An input_type of 0 goes to the web signing page at sign_url; any other value confirms
        // the temporary contract through submitRecord.
        if (contract.input_type == 0) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", "合同签章");
            intent.putExtra("webViewUrl", contract.sign_url);
            intent.putExtra("EXTRA_TYPE", 1);
            intent.putExtra("EXTRA_BEAN", contract);
            startActivity(intent);
        } else {
            submitRecord();
        }
    }

    @Override
    public void onValue(int t) {
        // The label depends on whether there is a temporary contract, e.g. t = 3 gives "共 3 条账单"
        // (3 bills in total) without one and "已选择 3 条账单" (3 bills selected) with one.
        if (LandlordUtils.isEmptyString(contract.tempContractId)) {
            binding.countText.setText("共 " + t + " 条账单");
        } else {
            binding.countText.setText("已选择 " + t + " 条账单");
        }
    }

    private void submitRecord() {
        showLoading("录入提交中");
        rx.Subscriber<RequestResult<ContractID>> listener = new rx.Subscriber<RequestResult<ContractID>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                ToastUtils2.showToast(e.getMessage());
            }

            @Override
            public void onNext(RequestResult<ContractID> payed) {
                handleResult(payed);
            }

            public void handleResult(RequestResult<ContractID> result) {
                dismissDialog();
                if (!ApiClient.handleResponse(BillPeriodListActivity.this, result)) {
                    Bundle bundle = new Bundle();
                    // The confirmed contract's id from the response replaces contract.id before
                    // the bean is handed to SigntoRenterActivity.
                    contract.id = result.data.contract_id;
                    bundle.putSerializable("EXTRA_BEAN", contract);
                    bundle.putInt("EXTRA_TYPE", 1);
                    SigntoRenterActivity.start(BillPeriodListActivity.this, bundle);
                    // Closes every activity registered through addToFinishList, this one included,
                    // once the next screen has been started.
                    ActivityStack.getInstance().finishFinishList();
                }
            }
        };
        ArrayMap<String, String> params = new ArrayMap<>();
        String token = UserDao.getInstance(this).loadUser().token;
        long timeStamp = System.currentTimeMillis() / 1000;
        params.put("token", token);
        // The confirm request is keyed by tempContractId, not id.
        params.put("contract_id", contract.tempContractId);
        ApiClient.getRestService()
                .confirmContract(RequestSigner.signParams(params, timeStamp), token, timeStamp, contract.tempContractId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showLoading(String msg) {
        // type 5: progress dialog
        dialog = new SweetAlertDialog(this, 5).setTitleText(msg);
        dialog.show();
    }


}
