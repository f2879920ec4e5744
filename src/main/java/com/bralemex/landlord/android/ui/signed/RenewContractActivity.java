/*
 * Renews a rental contract. On create it fetches the current contract by the id in the intent. It
 * then prefills the start date with the day after the old contract ends, and fills in the rider
 * text and the rent. RenewContractData holds the chosen start and end as millisecond timestamps
 * with their display text, and the submit button is enabled only once an end date is set and the
 * rent parses as a positive number. Submitting writes the dates (in seconds), rider and rent into
 * the fetched contract, sends a signed renewal request, and hands the contract with the returned
 * ids and URLs to BillPeriodListActivity.
 */
package com.bralemex.landlord.android.ui.signed;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.library.dialog.SweetAlertDialog;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.ActivityRenewContractBinding;
import com.bralemex.landlord.android.model.ContractBean;
import com.bralemex.landlord.android.model.SignResult;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.calendar.utils.CalendarUtils;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.util.ActivityStack;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.DateUtils;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.parceler.Parcels;

import rx.schedulers.Schedulers;

public class RenewContractActivity extends BaseActivity {

    private ActivityRenewContractBinding binding;
    /**
     * Id of the contract being renewed, read from the intent; it is used as the fetch id and as
     * current_contract_id on submit.
     */
    private String contractId;
    /**
     * Null until the fetch succeeds, and submitRenew refuses to run while it is null; afterwards
     * it is changed in place and forwarded as the next screen's bean.
     */
    private ContractBean contract;
    /**
     * Latest trimmed rent text, first taken from the contract with a zero decimal stripped, then
     * overwritten by refreshSubmitState on every edit.
     */
    private String rent;
    /**
     * Only the most recent dialog is kept, since each showLoading call replaces this reference.
     */
    private SweetAlertDialog loadingDialog;
    private RenewContractData data;
    /**
     * End of the previous contract in seconds, multiplied by 1000 before it is compared with
     * picker times; it stays 0 until the fetch fills it.
     */
    private long rentEndDate;

    @Override
    protected void initBinding(ViewGroup root, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_renew_contract, root, true);
        // Restores the date state from saved state or starts empty; getUiConfig dereferences data,
        // so it must be assigned before any call to it.
        data = RenewContractData.fromBundle(savedInstanceState);
        binding.setContract(data);
        binding.setPresenter(new RenewContractHandler(this));
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return data.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("续租");
        // Registration in ActivityStack's finish list; onDestroy removes it again, so the two
        // calls stay paired.
        ActivityStack.getInstance().addToFinishList(this);
        contractId = getIntent().getStringExtra("EXTRA_CONTRACT_ID");
        // The fetch is asynchronous and its result arrives on the main thread after onCreate
        // returns, so the watcher below is already attached when the rent text is filled in.
        loadContract();
        watchRentInput();
    }

    private void watchRentInput() {
        binding.etRentMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }
        });
    }

    private void loadContract() {
        getUiConfig().setShowLoading(true);
        rx.Subscriber<RequestResult<ContractBean>> responseHandler = new rx.Subscriber<RequestResult<ContractBean>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getUiConfig().setShowLoading(false);
                ToastUtils2.showToast(e.getMessage());
                // A failed fetch closes the screen, because nothing here can be renewed without
                // the contract.
                finish();
            }

            @Override
            public void onNext(RequestResult<ContractBean> response) {
                getUiConfig().setShowLoading(false);
                if (ApiClient.handleResponse(RenewContractActivity.this, response)) {
                    return;
                }
                // With no data the screen stays open and contract stays null, so a later submit
                // only shows the missing-contract toast.
                if (response.data == null) {
                    return;
                }
                contract = response.data;

                if (contract != null) {
                    rentEndDate = contract.rent_end_date;
                    // Converts the old end from seconds to milliseconds and adds one day; for
                    // example 1700000000 becomes 1700000000000 + 86400000 = 1700086400000, exactly
                    // 24 hours later.
                    long tomorrow = rentEndDate * 1000 + 86400000;
                    data.startDate = tomorrow;
                    data.startDateText.set(DateUtils.formatWith(tomorrow, DateUtils.dateFormat));

                    if (!LandlordUtils.isEmptyString(contract.rider)) {
                        binding.editOtherMsg.setText(contract.rider);
                    }
                    // input_type 0 shows the content block; any other value hides it and shows the
                    // divider line instead.
                    if (contract.input_type == 0) {
                        binding.layoutContent.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutContent.setVisibility(View.GONE);
                        binding.vLine.setVisibility(View.VISIBLE);
                    }
                    // startDate is a plain field, not observable, so the whole bound object is
                    // told to refresh.
                    data.notifyChange();
                    rent = contract.rent;
                    rent = HouseConstants.stripZeroDecimal(rent);
                    // setText fires the rent watcher, which runs refreshSubmitState; that re-reads
                    // this text into rent and contract.rent and updates the button.
                    binding.etRentMoney.setText(rent);
                } else {
                    ToastUtils2.showToast("合同出现问题");
                    finish();
                }
            }
        };

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", contractId);
        String token = UserDao.getInstance(this).loadUser().token;
        params.put("token", token);
        // The timestamp is in seconds; the same token and timestamp given to signParams are also
        // passed as separate request arguments.
        long timeStamp = System.currentTimeMillis() / 1000;

        // The request runs on the io scheduler and its result comes back on the main thread,
        // because the handler touches views and the dialog.
        ApiClient.getRestService().getContactInfo(
                RequestSigner.signParams(params, timeStamp),
                token, timeStamp, contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(responseHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeFromFinishList(this);
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading(String message) {
        loadingDialog = new SweetAlertDialog(this, 5)
                .setTitleText(message);
        loadingDialog.show();
    }

    private void submitRenew() {
        if (contract == null) {
            ToastUtils2.showToast("合同不存在");
            return;
        }
        // The limit is 365 * 10 = 3650 days, with no allowance for leap days.
        if (!DateUtils.isWithinDays(data.startDate, data.endDate, 365 * 10)) {
            ToastUtils2.showToast("租赁期不能超过10年");
            return;
        }
        showLoading("续签中");
        ArrayMap<String, String> params = new ArrayMap<>();
        // The contract is changed before the request is sent, so it keeps the new rider and dates
        // even if the request fails.
        contract.rider = binding.editOtherMsg.getText().toString().trim();
        // Integer division turns the millisecond picker values back into the whole seconds the
        // contract fields use.
        contract.rent_start_date = data.startDate / 1000;
        contract.rent_end_date = data.endDate / 1000;
        params.put("rider", contract.rider);
        params.put("rent_start_date", contract.rent_start_date + "");
        params.put("rent_end_date", contract.rent_end_date + "");
        String token = UserDao.getInstance(this).loadUser().token;
        params.put("token", token);
        params.put("current_contract_id", contractId);
        params.put("rent", rent);
        // These two values are also passed as the literal 4 and 3 arguments to submitSignAgin
        // below.
        params.put("app_type", String.valueOf(4));
        params.put("client_type", String.valueOf(3));
        long timeStamp = System.currentTimeMillis() / 1000;

        rx.Subscriber<RequestResult<SignResult>> responseHandler = new rx.Subscriber<RequestResult<SignResult>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils2.showToast(e.getMessage());
                dismissLoading();
            }

            @Override
            public void onNext(RequestResult<SignResult> response) {
                // The dialog is dismissed first, so every later branch leaves it closed.
                dismissLoading();
                if (ApiClient.handleResponse(RenewContractActivity.this, response)) {
                    return;
                }
                if (response.data == null) {
                    // String concatenation turns a null message into the text "null" rather than
                    // throwing.
                    ToastUtils2.showToast("" + response.message);
                    return;
                }
                Bundle bundle = new Bundle();
                // The new contract id and the signing URLs from the response ride along on the old
                // contract object. This screen is not finished here, so it stays below
                // BillPeriodListActivity.
                contract.tempContractId = response.data.contract_id;
                contract.sign_url = response.data.sign_url;
                contract.return_url = response.data.return_url;
                bundle.putSerializable("EXTRA_BEAN", contract);
                BillPeriodListActivity.start(RenewContractActivity.this, bundle);
            }
        };
        ApiClient.getRestService().submitSignAgin(
                RequestSigner.signParams(params, timeStamp),
                token, timeStamp, contract.rider, contract.rent_start_date,
                contract.rent_end_date, contractId, rent,
                4,
                3).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(responseHandler);
    }

    private void refreshSubmitState() {
        // Runs on every keystroke and after each date change, so rent always mirrors the input
        // field.
        rent = binding.etRentMoney.getText().toString().trim();
        boolean isRentRight = false;
        try {
            // For example "1500.5" passes, "0" fails the > 0 test, and "abc" throws
            // NumberFormatException, which is caught and counted as invalid.
            if (!LandlordUtils.isEmptyString(rent) && Double.parseDouble(rent) > 0) {
                isRentRight = true;
            }
        } catch (NumberFormatException e) {
            isRentRight = false;
        }
        if (contract != null) {
            // The contract's rent is updated even when the text is invalid, so it always matches
            // the field.
            contract.rent = rent;
        }

        // Only the end text is checked among the dates, because a start date is prefilled from the
        // fetched contract.
        boolean enabled = !TextUtils.isEmpty(data.endDateText.get()) && isRentRight;
        binding.tvRenewAction.setEnabled(enabled);
    }

    @Override
    protected void closeActivity() {
        String message = "续约尚未完成，确定要退出吗？";
        DialogHelper.showMessageDialog(this, message, "退出", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the same confirmation, so it never closes the screen
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Set as the binding's presenter in initBinding. It handles the start-date picker, the
     * end-date picker and the submit action.
     */
    public class RenewContractHandler extends ActivityHolder {

        public RenewContractHandler(RenewContractActivity activity) {
            super(activity);
        }

        /**
         * Picks the new start date, even though the method is named for renewing.
         */
        public void onRenewClick(View v) {
            CommonUtils.hideKeyboard(RenewContractActivity.this);
            DatePickerDialog datePickerDialog;
            DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    Locale locale = Locale.getDefault();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", locale);
                    // The picker month is 0-based, so 5 March 2024 arrives as (2024, 2, 5) and
                    // becomes "2024/3/5". Parsing it gives midnight of that day in the default
                    // time zone.
                    String dateString = String.format(locale, "%d/%d/%d", year, month + 1, dayOfMonth);
                    try {
                        long time = format.parse(dateString).getTime();

                        // A start before the old contract's end is rejected; a start at exactly
                        // that instant is allowed.
                        if (time < rentEndDate * 1000) {
                            ToastUtils2.showToast("所选日期必须大于上份合同的结束日期");
                        } else {
                            // An end date at or before the new start is cleared, so startDate <
                            // endDate keeps holding and the submit button turns off.
                            if (data.endDate > 0 && data.endDate <= time) {
                                data.endDate = 0L;
                                data.endDateText.set(null);
                            }

                            // The display text is zero-padded, for example "2024/03/05", unlike
                            // the string parsed above.
                            String dateStr = year + "/" + CalendarUtils.padTwo(month + 1) + "/" + CalendarUtils.padTwo(dayOfMonth);
                            data.startDate = time;
                            data.startDateText.set(dateStr);
                            refreshSubmitState();
                        }
                    } catch (ParseException e) {
                        // A parse failure is only logged and leaves both dates unchanged.
                        e.printStackTrace();
                    }
                }
            };
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the current start date, or on today when none is set.
            if (data.startDate > 0) {
                calendar.setTimeInMillis(data.startDate);
            }
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(v.getContext(), onDateSetListener, year, month, dayOfMonth);
            datePickerDialog.show();
        }

        public void onEndTimeClick(View v) {
            CommonUtils.hideKeyboard(RenewContractActivity.this);
            // The fetch always sets a start date, so this guard only triggers before the contract
            // has loaded.
            if (data.startDate == 0L) {
                ToastUtils2.showToast("请先设置开始日期");
                return;
            }

            DatePickerDialog datePickerDialog;
            DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    Locale locale = Locale.getDefault();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", locale);
                    String dateString = String.format(locale, "%d/%d/%d", year, month + 1, dayOfMonth);
                    try {
                        long time = format.parse(dateString).getTime();

                        // The end must be strictly after the start, so picking the same day as the
                        // start is rejected.
                        if (time > data.startDate) {
                            data.endDate = time;
                            String dateStr = year + "/" + CalendarUtils.padTwo(month + 1) + "/" + CalendarUtils.padTwo(dayOfMonth);
                            data.endDateText.set(dateStr);
                            refreshSubmitState();
                        } else {
                            ToastUtils2.showToast("截止日期必须大于开始日期");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };
            Calendar calendar = Calendar.getInstance();
            if (data.endDate > 0) {
                calendar.setTimeInMillis(data.endDate);
            } else {
                // 按默认时间显示开始时间的后一天
                calendar.setTimeInMillis(data.startDate + 86400000);
            }
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(RenewContractActivity.this, onDateSetListener, year, month, dayOfMonth);
            datePickerDialog.show();
        }

        public void onRenewActionClick(View v) {
            submitRenew();
        }
    }

    /**
     * Dates are millisecond timestamps, with 0 meaning not set; the observable text fields are
     * what the layout displays.
     */
    public static class RenewContractData extends BaseDataHandler {

        public Long startDate = 0L;
        public ObservableField<String> startDateText = new ObservableField<>();
        public Long endDate = 0L;
        public ObservableField<String> endDateText = new ObservableField<>();

        /**
         * Unwraps the Parceler-wrapped instance stored under "SAVED_STATE_DATA_HANDLER". It falls
         * back to a fresh instance when there is no bundle or the unwrap yields null.
         */
        public static RenewContractData fromBundle(Bundle savedInstanceState) {
            RenewContractData handler = null;
            if (savedInstanceState != null) {
                Parcelable parcelable = savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER");
                handler = Parcels.unwrap(parcelable);
            }
            return handler == null ? new RenewContractData() : handler;
        }
    }
}
