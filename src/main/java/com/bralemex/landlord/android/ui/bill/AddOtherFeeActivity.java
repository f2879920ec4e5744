/*
 * Screen for picking a bill fee type, entering its amount and an optional start/end period, then
 * handing the result back through a local broadcast. Launch extras supply the fee being edited,
 * which switches feeType to 1, and the fees already on the bill. Fee types are fetched lazily from
 * the server, filtered against those existing fees and shown in a wheel dialog whose last entry
 * opens a dialog that creates a new type on the server. Dates live in DataHandler in milliseconds
 * with 0 as unset, while BillFeeEntity stores seconds, so values are converted by 1000 on load and
 * on save.
 */
package com.bralemex.landlord.android.ui.bill;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestListResult;
import com.bralemex.landlord.android.api.RequestResult;
import com.bralemex.landlord.android.binding.ActivityAddOtherFeeBinding;
import com.bralemex.landlord.android.model.BillFeeEntity;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.DateUtils;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.Logger;
import com.bralemex.landlord.android.util.RequestSigner;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.view.EditDialog;
import com.zuwoojia.landlord.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.parceler.Parcel;
import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;

public class AddOtherFeeActivity extends BaseActivity {

    private DataHandler dataHandler;
    private ActivityAddOtherFeeBinding binding;
    /**
     * Fee types from the server; while it is empty, onSelectClick fetches before showing the
     * wheel. showAddFeeDialog appends newly created types.
     */
    private ArrayList<BillFeeEntity> fees = new ArrayList<>();
    /**
     * 0 when adding a new fee, 1 when the launch intent carried a fee to edit; it is sent back as
     * EXTRA_TYPE and makes showFeeWheel list the original fee first.
     */
    private int feeType;
    /**
     * The fee being built or edited; it is created on first selection when absent, and only its
     * name, type_id, money and rent times are changed here before it is broadcast.
     */
    private BillFeeEntity selectedFee;
    /**
     * Holds the same object reference as selectedFee when editing, not a copy, so changes made
     * through either field are visible through both.
     */
    private BillFeeEntity originalFee;
    /**
     * Replaced by EXTRA_LIST on load; a server fee whose id matches the type_id of any entry here
     * is left out of the wheel.
     */
    private ArrayList<BillFeeEntity> existingFees = new ArrayList<>();
    /**
     * Kept so onDestroy can pass the same subscription to removeSubscription.
     */
    private Subscription feeSubscription;


    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_other_fee, container, true);
        // Order matters: the data handler must exist before setupToolbar, because getUiConfig
        // reads its uiConfig, and the binding must exist before loadIntentData writes to its
        // views.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setDataHandler(dataHandler);
        binding.setPresenter(new ActionHandler(this));
        setupToolbar(savedInstanceState);

    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // Unboxes the UIConfig from the observable field; valid only after initBinding has created
        // dataHandler.
        return dataHandler.uiConfig.get();
    }

    /**
     * Turns on the third right button, whose click lands in onClickRightButton3, and then reads
     * the launch extras.
     */
    private void setupToolbar(Bundle state) {
        getUiConfig().title = "";
        getUiConfig().setShowRightButton3(true);
        setRightButtonText("", 0);
        loadIntentData();
    }


    private void loadIntentData() {
        Intent intent = getIntent();
        selectedFee = (BillFeeEntity) intent.getSerializableExtra("EXTRA_BEAN");
        originalFee = selectedFee;
        existingFees = (ArrayList<BillFeeEntity>) intent.getSerializableExtra("EXTRA_LIST");

        // A non-null EXTRA_BEAN means edit mode: its name and money fill the views, and its stored
        // times, in seconds, become millisecond values in the data handler.
        if (selectedFee != null) {
            // editing an existing fee
            feeType = 1;
            binding.tvFeeName.setText(selectedFee.name);
            binding.etMoney.setText(selectedFee.money);
            if (selectedFee.rent_start_time != 0) {
                // Seconds to milliseconds, e.g. a stored 1,700 becomes 1,700,000. A zero start
                // leaves both dates unset, and the end is restored only when the start is also
                // present.
                dataHandler.startTime = selectedFee.rent_start_time * 1000;
                dataHandler.showStartTime.set(LandlordUtils.formatDay(dataHandler.startTime));
                if (selectedFee.rent_end_time != 0) {
                    dataHandler.endTime = selectedFee.rent_end_time * 1000;
                    dataHandler.showStopTime.set(LandlordUtils.formatDay(dataHandler.endTime));
                }
                // Asks the bindings to re-read the handler, because startTime and endTime are
                // plain fields, not observables.
                dataHandler.notifyChange();
            }
        }
    }

    /**
     * Presenter bound to the layout; its click methods receive the tapped View and act on the
     * enclosing activity's state.
     */
    public class ActionHandler extends ActivityHolder {

        private AddOtherFeeActivity activity;

        public ActionHandler(AddOtherFeeActivity activity) {
            super(activity);
            this.activity = activity;
        }

        public void onSelectClick(View view) {
            // The first tap with no cached fee types fetches them and passes true so the wheel
            // opens when they arrive; later taps reuse the cache.
            if (CommonUtils.isEmpty(fees)) {
                requestFees(true);
            } else {
                showFeeWheel();
            }
        }

        public void onStartDateClick(View view) {
            clearFocus();
            DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    Locale locale = Locale.getDefault();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", locale);
                    String day = String.format(locale, "", year,
                            monthOfYear + 1, dayOfMonth);
                    try {
                        long value = format.parse(day).getTime();
                        // After a successful parse, the start is refused with a toast when an end
                        // is already set (greater than 0) and lies before it; otherwise the
                        // millisecond value and the display text are both stored. A ParseException
                        // only prints its trace and leaves the previous start in place.
                        if (dataHandler.endTime > 0 && dataHandler.endTime < value) {
                            ToastUtils2.showToast("\u5f00\u59cb\u65e5\u671f\u5fc5\u987b\u5c0f\u4e8e\u7ed3\u675f\u65e5\u671f");
                        } else {
                            dataHandler.startTime = value;
                            dataHandler.showStartTime.set(day);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the current start when one is set, otherwise on today.
            if (dataHandler.startTime > 0) {
                calendar.setTimeInMillis(dataHandler.startTime);
            }
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(view.getContext(),
                    listener, year, month, day);
            dialog.show();
        }

        public void onEndDateClick(final View view) {
            clearFocus();
            // An end can be picked only after a start, since the listener checks the end against
            // startTime.
            if (dataHandler.startTime == 0) {
                ToastUtils2.showToast("\u8bf7\u5148\u8bbe\u7f6e\u5f00\u59cb\u65e5\u671f");
            } else {
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Locale locale = Locale.getDefault();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", locale);
                        String day = String.format(locale, "", year,
                                monthOfYear + 1, dayOfMonth);
                        try {
                            long value = format.parse(day).getTime();
                            // A value before startTime is refused with a toast; a value equal to
                            // it is accepted.
                            if (value < dataHandler.startTime) {
                                ToastUtils2.showToast("\u622a\u6b62\u65e5\u671f\u5fc5\u987b\u5927\u4e8e\u5f00\u59cb\u65e5\u671f");
                            } else {
                                dataHandler.endTime = value;
                                dataHandler.showStopTime.set(day);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                };
                Calendar calendar = Calendar.getInstance();
                // Opens on the current end when one is set, otherwise on today.
                if (dataHandler.endTime > 0) {
                    calendar.setTimeInMillis(dataHandler.endTime);
                }
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(AddOtherFeeActivity.this,
                        listener, year, month, day);
                long current = System.currentTimeMillis() - 1000;
                // the end date must be at least one day after the start date
                long min = dataHandler.startTime + 24 * 60 * 60 * 1000;
                Logger.logWarning("Retrofit", DateUtils.formatWith(min, DateUtils.dateFormat));
                // current is now minus one second. The minimum applies only when startTime plus
                // one day lies after that moment; when the start is more than a day in the past
                // the picker is unbounded, and only the listener's startTime check applies.
                // Example: a start two days ago gives a min of one day ago, which is before
                // current, so no minimum is set.
                if (current < min) {
                    dialog.getDatePicker().setMinDate(min);
                }
                dialog.show();
            }
        }
    }

    @Override
    protected void onClickRightButton3() {
        // Saving needs a selected fee with a non-empty name and a non-empty trimmed amount; each
        // failure shows a toast and keeps the screen open.
        if (selectedFee != null && !LandlordUtils.isEmptyString(selectedFee.name)) {
            selectedFee.money = binding.etMoney.getText().toString().trim();
            if (LandlordUtils.isEmptyString(selectedFee.money)) {
                ToastUtils2.showToast("");
            } else {
                // The amount is passed through formatDecimalPlaces with 2 before it is stored on
                // the fee.
                selectedFee.money = HouseConstants.formatDecimalPlaces(selectedFee.money, 2);
                // The period is written back in seconds only when both ends are set, e.g.
                // 1,700,000 ms becomes 1,700; otherwise the fee keeps whatever times it already
                // had.
                if (dataHandler.startTime != 0 && dataHandler.endTime != 0) {
                    selectedFee.rent_start_time = dataHandler.startTime / 1000;
                    selectedFee.rent_end_time = dataHandler.endTime / 1000;
                }
                // Only receivers registered with LocalBroadcastManager for ACTION_ADD_FEE in this
                // process see the fee and the mode.
                Intent intent = new Intent("ACTION_ADD_FEE");
                intent.putExtra("EXTRA_BEAN", selectedFee);
                intent.putExtra("EXTRA_TYPE", feeType);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                finish();
            }
        } else {
            ToastUtils2.showToast("\u8bf7\u586b\u5199\u8d39\u7528\u7c7b\u578b");
        }
    }

    /**
     * Fetches fee types with a request signed over the token and the current time in seconds,
     * working on the io scheduler and delivering on the main thread. show decides whether the
     * wheel opens when the data arrives.
     */
    private void requestFees(boolean show) {
        rx.Subscriber<RequestListResult<BillFeeEntity>> subscriber = new rx.Subscriber<RequestListResult<BillFeeEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getUiConfig().setShowLoading(false);
                ToastUtils2.showToast(e.getMessage());
            }

            @Override
            public void onNext(RequestListResult<BillFeeEntity> result) {
                handleResult(result);
            }

            public void handleResult(RequestListResult<BillFeeEntity> result) {
                getUiConfig().setShowLoading(false);
                // Fees are replaced only when ApiClient.handleResponse returns false and data is
                // non-null; the loading flag is cleared first in every case, and onError clears it
                // too.
                if (!ApiClient.handleResponse(AddOtherFeeActivity.this, result) && result.data != null) {
                    fees = result.data;
                    if (show) {
                        showFeeWheel();
                    }
                }
            }
        };
        ArrayMap<String, String> params = new ArrayMap<>();
        // A missing user gives a null token, which is still put into the signed params.
        UserEntity user = UserDao.getInstance(this).loadUser();
        String token = user == null ? null : user.token;
        params.put("token", token);
        long time = System.currentTimeMillis() / 1000;
        String signKey = RequestSigner.signParams(params, time);
        getUiConfig().setShowLoading(true);
        feeSubscription = ApiClient.getRestService().getBillFees(token, time, signKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Also registered through addSubscription; onDestroy passes this same reference to
        // removeSubscription.
        addSubscription(feeSubscription);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeSubscription(feeSubscription);
    }

    /**
     * Asks for a new fee type name and creates it on the server; an empty name shows a toast and
     * leaves the dialog open.
     */
    public void showAddFeeDialog() {
        final EditDialog dialog = new EditDialog(this, new EditDialog.OnClickConfirmListener() {
            @Override
            public void onClickConfirm(final EditDialog editDialog, String result) {
                if (LandlordUtils.isEmptyString(result)) {
                    ToastUtils2.showToast("\u8bf7\u8f93\u5165\u8d39\u7528\u540d\u79f0");
                } else {
                    rx.Subscriber<RequestResult<BillFeeEntity>> subscriber = new rx.Subscriber<RequestResult<BillFeeEntity>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            getUiConfig().setShowLoading(false);
                            ToastUtils2.showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(RequestResult<BillFeeEntity> result) {
                            handleResult(result);
                        }

                        public void handleResult(RequestResult<BillFeeEntity> result) {
                            getUiConfig().setShowLoading(false);
                            // On success the dialog closes, the new type becomes the selection and
                            // is appended to fees so the next wheel lists it.
                            if (!ApiClient.handleResponse(AddOtherFeeActivity.this, result)) {
                                editDialog.dismiss();
                                if (selectedFee == null) {
                                    selectedFee = new BillFeeEntity();
                                }
                                // The server id goes into type_id, matching how the wheel maps a
                                // fee type's id onto the selection.
                                selectedFee.type_id = result.data.id;
                                selectedFee.name = result.data.name;
                                fees.add(result.data);
                                binding.tvFeeName.setText(selectedFee.name);
                            }
                        }
                    };
                    ArrayMap<String, String> params = new ArrayMap<>();
                    UserEntity user = UserDao.getInstance(AddOtherFeeActivity.this).loadUser();
                    String token = user == null ? null : user.token;
                    params.put("token", token);
                    params.put("name", result);
                    long time = System.currentTimeMillis() / 1000;
                    String signKey = RequestSigner.signParams(params, time);
                    getUiConfig().setShowLoading(true);
                    // The name is sent both inside the signed params and as its own argument.
                    ApiClient.getRestService().addBillFeeType(token, time, signKey, result)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Subscribers.wrap(subscriber));
                }

            }
        }, "", "\u8f93\u5165\u8d39\u7528\u540d\u79f0", 10, 0);
        dialog.show();
        Timer timer = new Timer();
        // The keyboard request runs on a java.util.Timer thread 300 ms after show().
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.showKeyboard();
            }
        }, 300);
    }

    /**
     * Builds the wheel list: in edit mode the original fee first, then every cached type whose id
     * no existing fee uses, then a trailing entry. Example: cached A, B, C with B already on the
     * bill gives [A, C, trailer] when adding, so choosing index 2 opens the add dialog; editing
     * gives [original, A, C, trailer].
     */
    void showFeeWheel() {

        ArrayList<BillFeeEntity> options = new ArrayList<>();
        if (feeType == 1) {
            options.add(originalFee);
            // Copies type_id into id so the index lookup and the selection handler, which both
            // read id, treat the original fee like a server type.
            originalFee.id = originalFee.type_id;
        }
        for (BillFeeEntity e : fees) {
            if (!isFeeTypeAdded(e)) {
                options.add(e);
            }
        }

        // options2 is the same list object as options, so it also holds the trailer appended
        // below; the listener relies on that to detect the last index.
        final ArrayList<BillFeeEntity> options2 = options;

        // Computed before the trailer is appended, so a match never lands on the trailer; with no
        // match it is 0.
        int index = indexOfSelectedFee(options);
        // the trailing entry opens the add-fee dialog
        BillFeeEntity lastFee = new BillFeeEntity();
        lastFee.name = "";
        options.add(lastFee);

        Bundle args = new Bundle();
        args.putInt("WHEEL_SELECT_INDEX", index);
        args.putSerializable("WHEEL_LIST_DATAS", options);
        SingleSelectDialogFragment f = SingleSelectDialogFragment
                .newInstance(args, new SingleSelectDialogFragment.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int value, String item) {
                        // The last position is the trailer and opens the add-fee dialog; any other
                        // position copies the option's name and id into selectedFee.
                        if (value == options2.size() - 1) {
                            showAddFeeDialog();
                        } else {
                            if (selectedFee == null) {
                                selectedFee = new BillFeeEntity();
                            }
                            BillFeeEntity fee = options2.get(value);
                            selectedFee.name = fee.name;
                            selectedFee.type_id = fee.id;
                            binding.tvFeeName.setText(selectedFee.name);
                        }
                    }
                });
        f.show(getSupportFragmentManager(), SingleSelectDialogFragment.class.getSimpleName());
    }

    /**
     * Returns the position of the first option whose id equals selectedFee.type_id, or 0 when
     * there is no selection, no options or no match.
     */
    private int indexOfSelectedFee(ArrayList<BillFeeEntity> options) {
        int index = 0;
        if (!CommonUtils.isEmpty(options) && selectedFee != null) {
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).id.equals(selectedFee.type_id)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * A linear scan over existingFees: true when any entry's type_id equals this fee's id.
     */
    boolean isFeeTypeAdded(BillFeeEntity fee) {
        for (BillFeeEntity feeEntity : existingFees) {
            if (feeEntity.type_id.equals(fee.id)) {
                return true;
            }
        }
        return false;
    }

    private void clearFocus() {
        binding.etMoney.clearFocus();
    }

    /**
     * State kept across recreation through its Parcelable wrapper: startTime and endTime in
     * milliseconds with 0 meaning unset, plus the matching display texts in observable fields.
     */
    @org.parceler.Parcel
    public static class DataHandler extends BaseDataHandler {
        public String currentStartTime;
        public String currentStopTime;
        public String totalMoney;
        public Long startTime = 0L;
        public ObservableField<String> showStartTime = new ObservableField<>();
        public Long endTime = 0L;
        public ObservableField<String> showStopTime = new ObservableField<>();

        /**
         * Restores the handler saved under SAVED_STATE_DATA_HANDLER when the bundle holds one; a
         * null bundle or a null unwrap falls back to a new instance.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler o = null;
            if (savedInstanceState != null) {
                o = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (o == null) {
                o = new DataHandler();
            }
            return o;
        }
    }
}
