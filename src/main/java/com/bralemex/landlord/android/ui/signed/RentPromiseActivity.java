/*
 * Collects the terms of a rental agreement (rent and billing period, pay day, deposit, start and
 * end dates) and sends them back as a HashMap in a local broadcast with action
 * ACTION_PROMISE_INFO. A RentPromiseData view model, restored from saved state or created fresh,
 * is bound to the layout and holds the chosen values. RentPromiseClickHandler drives the pickers
 * and the submit step, while text and radio listeners recompute the period rent and whether submit
 * is enabled. onCreate runs loadOptions, then restoreIntentState, which refills the form from an
 * earlier map with the same keys, then bindListeners. Leaving with an incomplete form asks for
 * confirmation first.
 */
package com.bralemex.landlord.android.ui.signed;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import com.bralemex.landlord.android.api.ListUtils;
import com.bralemex.landlord.android.binding.RentPromiseActivityBinding;
import com.bralemex.landlord.android.model.RentDate;
import com.bralemex.landlord.android.model.e.HouseRentType;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.calendar.utils.CalendarUtils;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.DateUtils;
import com.bralemex.landlord.android.util.SimpleTextWatcher;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.bralemex.landlord.android.view.EditDialog;
import com.bralemex.landlord.android.view.SingleSelectFragment;
import com.zuwoojia.landlord.android.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.parceler.Parcels;

public class RentPromiseActivity extends BaseActivity {

    /**
     * Labels bound to the layout's tag list; loadOptions replaces the whole list.
     */
    private ObservableArrayList<String> dayOptions = new ObservableArrayList<>();
    /**
     * When an earlier map is restored, the saved KEY_RENTTYPE value is used as an index into this
     * list.
     */
    private ArrayList<HouseRentType> rentTypes = new ArrayList<>();
    private RentPromiseData promiseData;
    private RentPromiseActivityBinding binding;
    private long rentEndDate;
    /**
     * Last rent text that parsed as a number. It keeps its old value when the field is empty or
     * can't be parsed, and a value of zero keeps submit disabled.
     */
    private double rentAmount = 0.00d;
    /**
     * Holds the map received through the intent, then the one built on submit. Both use the same
     * keys, so a returned map can be passed back in to prefill the form.
     */
    private HashMap<String, Object> promiseInfo;


    /**************************************inflate************************************************/

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        // Inflates into the parent passed in and attaches at once, so binding exists before
        // onCreate's helpers read its views.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_rent_promise, parent, true);
        // Uses the view model parcelled under SAVED_STATE_DATA_HANDLER when the activity is
        // recreated, otherwise a fresh one with monthly rent and zero (unset) dates.
        promiseData = RentPromiseData.restore(savedInstanceState);
        binding.setViewModel(promiseData);
        binding.setPresenter(new RentPromiseClickHandler(this));
    }


    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // promiseData is only assigned in initBinding, so this must not run before the
        // content has been inflated.
        return promiseData.uiConfig.get();
    }


    /**************************************create************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("租赁约定");
        // Order matters: options load before the intent state so restoreIntentState can index
        // rentTypes, and listeners are attached last so that prefilling the rent field does not
        // fire them.
        loadOptions();
        restoreIntentState();
        bindListeners();
    }


    private void loadOptions() {
        rentTypes = HouseConstants.rentTypes();
        dayOptions = HouseConstants.statisticsLabels();
        updateRentAmount();
    }

    /**
     * Recomputes the rent for one billing period. The parsed rent is multiplied by
     * HouseConstants.rentPeriodMonths at index rentType.getValue(), rounded half-up to two
     * decimals and written to rentText with the 元 suffix. With a multiplier of 3 and a rent of
     * 1234.567 this gives 3703.701, which rounds to 3703.70 and shows as "3703.7 元" because
     * doubleValue drops the trailing zero.
     */
    private void updateRentAmount() {

        String rentAmountTxt = binding.etRent.getText().toString();
        try {
            if (!TextUtils.isEmpty(rentAmountTxt)) {
                // Only a successful parse updates rentAmount; a failure is logged and the previous
                // amount is used below.
                rentAmount = Double.parseDouble(rentAmountTxt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Keeps the bound selection position and tag list in step with the current type before
            // the recompute.
            binding.setPosition(promiseData.rentType.getValue());
            binding.setTagList(dayOptions);
            double rentText = (rentAmount * HouseConstants.rentPeriodMonths  [promiseData.rentType.getValue()]);
            BigDecimal bdRentText = new BigDecimal(rentText).setScale(2,BigDecimal.ROUND_HALF_UP);
            promiseData.rentText = bdRentText.doubleValue() + " 元";
            // rentText is a plain String, not an observable field, so the view model is set again
            // to make the layout show the new value.
            binding.setViewModel(promiseData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prefills the form from the EXTRA_PROMISE_INFO map, reading the keys that onSubmitClick
     * writes. With no map, only the submit state is refreshed.
     */
    private void restoreIntentState() {
        Intent intent = getIntent();
        rentEndDate = intent.getLongExtra("KEY_RENTENDDATE", 0);
        promiseInfo = (HashMap<String, Object>) intent.getSerializableExtra("EXTRA_PROMISE_INFO");
        if (promiseInfo != null) {
            String rentText = HouseConstants.stripZeroDecimal((String) promiseInfo.get("KEY_RENT"));
            binding.etRent.setText(rentText);
            if (promiseInfo.get("KEY_PAYDAY") != null) {
                String payDay = (String) promiseInfo.get("KEY_PAYDAY");
                if (payDay != null) {
                    promiseData.payDay.set(payDay);
                }
            }
            if (promiseInfo.get("KEY_RENTDEPOSITINDEX") != null) {
                // A non-empty KEY_DEPISITMONTH means a month option was chosen, so the label comes
                // from the payment options at the saved index. Otherwise the deposit was a custom
                // amount and is shown with the 元 suffix.
                promiseData.depositIndex = (Integer) promiseInfo.get("KEY_RENTDEPOSITINDEX");
                String getDepisitMonth = (String) promiseInfo.get("KEY_DEPISITMONTH");

                if (!TextUtils.isEmpty(getDepisitMonth)) {
                    promiseData.depositLabel.set(ListUtils.getPaymentOptions().get(promiseData.depositIndex));
                    promiseData.depositMonth = getDepisitMonth;
                } else {
                    String getDepisitMoney = (String) promiseInfo.get("KEY_DEPISITMONEY");
                    promiseData.depositLabel.set(getDepisitMoney + "元");
                    promiseData.depositAmount = getDepisitMoney;
                }
            }

            Long startDate = (Long) promiseInfo.get("KEY_RENTSTARTDATE");
            // A missing or zero start date falls back to the current time, so the start field is
            // never empty after a restore.
            if (startDate == null || startDate == 0) {
                startDate = System.currentTimeMillis();
            }
            promiseData.startDate = startDate;
            promiseData.startDateText.set(LandlordUtils.formatDay(startDate));

            Long endDate = (Long) promiseInfo.get("KEY_RENTENDDATE");
            // The end date is restored only when it is set; otherwise it stays empty and the form
            // stays incomplete.
            if (endDate != null && endDate != 0) {
                promiseData.endDate = endDate;
                promiseData.endDateText.set(LandlordUtils.formatDay(endDate));
            }
            // The stored KEY_RENTTYPE is rentType.getValue(), used here as a list index. The
            // recompute that follows reads the restored rent and type.
            promiseData.rentType = rentTypes.get((Integer) promiseInfo.get("KEY_RENTTYPE"));
            updateRentAmount();
            // Plain fields such as rentText and depositIndex changed without any notification, so
            // the whole view model is refreshed.
            promiseData.notifyChange();
        }

        updateSubmitEnabled();
    }


    private void bindListeners() {
        // Rent edits update both the period rent and the submit state.
        binding.etRent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                updateRentAmount();
                updateSubmitEnabled();
            }
        });

        // The etTotalMoney field holds the pay day, which onSubmitClick parses as a day of the
        // month; edits here only affect the submit state.
        binding.etTotalMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                updateSubmitEnabled();
            }
        });

        // Maps the checked radio id to a rent type; any id other than quarter, half-year or year
        // counts as monthly.
        binding.rgRentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rgRentType, int i) {
                HouseRentType rentType;
                switch (i) {
                    case R.id.rbRentQuarter:
                        rentType = HouseRentType.RENTQUARTER;
                        break;
                    case R.id.rbRenthalfYear:
                        rentType = HouseRentType.RENTHALFYEAR;
                        break;
                    case R.id.rbRentYear:
                        rentType = HouseRentType.RENTYEAR;
                        break;
                    default:
                        rentType = HouseRentType.RENT_MONTH;
                }
                //类型切换的时候讲输入框隐藏键盘
                CommonUtils.hideKeyboard(RentPromiseActivity.this);
                promiseData.rentType = rentType;
                updateRentAmount();
            }
        });
    }

    /**************************************other************************************************/
    @Override
    protected void closeActivity() {
        DialogHelper.showMessageDialog(this, "租赁约定尚未完成，确定要退出吗？", "退出", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    /**
     * Enables tvNext only while isFormComplete holds; it is called after every input that feeds
     * that check.
     */
    private void updateSubmitEnabled() {
        boolean complete = isFormComplete();
        binding.tvNext.setEnabled(complete);
    }

    /**
     * Requires non-empty rent text with a non-zero parsed amount, a pay day, a deposit label and
     * both date labels. It checks only that they are present; ranges and formats are checked in
     * onSubmitClick.
     */
    private boolean isFormComplete() {
        return !TextUtils.isEmpty(binding.etRent.getText().toString()) && rentAmount != 0.00d
                && !TextUtils.isEmpty(binding.etTotalMoney.getText().toString())
                && !TextUtils.isEmpty(promiseData.depositLabel.get())
                && !TextUtils.isEmpty(promiseData.startDateText.get())
                && !TextUtils.isEmpty(promiseData.endDateText.get());
    }

    private void clearRentFocus() {
        binding.etRent.clearFocus();
    }

    /**
     * Bound as the layout's presenter. Its methods are click targets that write into promiseData
     * and then refresh the submit state.
     */
    public class RentPromiseClickHandler extends ActivityHolder {

        RentPromiseActivity activity;

        public RentPromiseClickHandler(RentPromiseActivity activity) {
            super(activity);
            this.activity = activity;
        }


        /**
         * Opens the deposit picker, a wheel of the payment options preselected at depositIndex.
         * The last option opens showDepositDialog for a custom amount. Any other position p stores
         * p + 1 as depositMonth (position 0 gives "1") and clears depositAmount, so submit sends
         * the month key.
         */
        public void onPayDayClick(final View view) {

            clearRentFocus();
            final ArrayList<String> paymentOptions = ListUtils.getPaymentOptions();
            Bundle bundle = new Bundle();
            bundle.putInt("WHEEL_SELECT_INDEX", promiseData.depositIndex);
            bundle.putStringArrayList("WHEEL_LIST_DATAS", paymentOptions);
            SingleSelectFragment.newInstance(bundle, new SingleSelectFragment.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position, String label) {
                    if (position == paymentOptions.size() - 1) {
                        showDepositDialog();
                    } else {
                        promiseData.depositIndex = position;
                        promiseData.depositMonth = (position + 1) + "";
                        promiseData.depositAmount = null;
                        promiseData.depositLabel.set(label);
                        // notifyChange forces a refresh even when the same label is picked again.
                        promiseData.depositLabel.notifyChange();
                        updateSubmitEnabled();

                    }
                }
            }).show(RentPromiseActivity.this.getSupportFragmentManager(), SingleSelectFragment.class.getSimpleName());
        }

        /**
         * Opens a date picker limited to today through 30 days ahead, starting at the current
         * start date if one is set.
         */
        public void onStartDateClick(View view) {

            clearRentFocus();

            final DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePickerView, int year, int month, int day) {
                    // The chosen date is rebuilt as a y/M/d string and parsed, which gives local
                    // midnight of that day in millis, so stored dates carry no time of day.
                    Locale locale = Locale.getDefault();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", locale);
                    String dateStr = String.format(locale, "%d/%d/%d", year, month + 1, day);
                    try {
                        long time = sdf.parse(dateStr).getTime();
                        // An end date on or before the new start is cleared so the pair stays in
                        // order; the user must pick it again.
                        if (promiseData.endDate > 0 && promiseData.endDate <= time) {
                            promiseData.endDate = 0L;
                            promiseData.endDateText.set(null);
                        }
                        promiseData.startDate = time;

                        // The display text is zero-padded, so month 3 and day 5 show as 03 and 05.
                        String dataStr = year + "/" + CalendarUtils.padTwo(month + 1) + "/" + CalendarUtils.padTwo(day);
                        promiseData.startDateText.set(dataStr);

                        updateSubmitEnabled();

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            };

            Calendar calendar = Calendar.getInstance();

            if (promiseData.startDate > 0) {
                calendar.setTimeInMillis(promiseData.startDate);
            }

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // 开始日期只能选今天起30天内
            final DatePickerDialog dialog = new DatePickerDialog(view.getContext(), onDateSetListener, year, month, day);
            Calendar c = Calendar.getInstance();
            // Today at 00:00:00 local time becomes the minimum, so today itself can be picked. The
            // maximum adds 30 × 86,400,000 ms, that is 2,592,000,000 ms.
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            long min = c.getTimeInMillis();
            dialog.getDatePicker().setMinDate(min);
            dialog.getDatePicker().setMaxDate(min + 2592000000L);
            dialog.show();
        }

        /**
         * Refuses with a toast until a start date exists, then opens an unrestricted picker. A
         * pick is accepted only if it falls strictly after the start.
         */
        public void onEndDateClick(View v) {

            clearRentFocus();

            if (promiseData.startDate == 0) {
                ToastUtils2.showToast("请先设置开始日期");
                return;
            }
            final DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePickerView, int year, int month, int day) {
                    Locale locale = Locale.getDefault();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", locale);
                    String dateStr = String.format(locale, "%d/%d/%d", year, month + 1, day);
                    try {
                        long time = sdf.parse(dateStr).getTime();
                        // Both dates are normalised to midnight, so an end on the same day as the
                        // start is rejected.
                        if (time > promiseData.startDate) {
                            promiseData.endDate = time;
                            String dataStr = year + "/" + CalendarUtils.padTwo(month + 1) + "/" + CalendarUtils.padTwo(day);
                            promiseData.endDateText.set(dataStr);
                            updateSubmitEnabled();
                        } else {
                            ToastUtils2.showToast("截止日期必须大于开始日期");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }
            };

            Calendar calendar = Calendar.getInstance();

            if (promiseData.endDate > 0) {
                calendar.setTimeInMillis(promiseData.endDate);
            } else {
                // With no end date yet, the picker opens one day (86,400,000 ms) after the start.
                calendar.setTimeInMillis(promiseData.startDate + 86400000L);
            }

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(RentPromiseActivity.this, onDateSetListener, year, month, day);
            dialog.show();
        }

        /**
         * Validates and sends the form. The pay day must be 1 to 31, the rent may have at most two
         * decimals, and start to end must pass DateUtils.isWithinDays with 3650 days. Each failure
         * shows a toast and keeps the activity open.
         */
        public void onSubmitClick(View view) {

            clearRentFocus();

            String payDay = activity.binding.etTotalMoney.getText().toString();

            int day = Integer.parseInt(payDay);
            if (day > 31 || Integer.parseInt(payDay) == 0) {
                ToastUtils2.showToast("交租日期只能是1~31日，请输入正确的交租日期");
                return;
            }

            String rentText = binding.etRent.getText().toString().trim();

            if(HouseConstants.countDecimals(rentText)>2){
                ToastUtils2.showToast("租金最多为两位小数");
                return;
            }

            boolean continuous = DateUtils.isWithinDays(promiseData.startDate, promiseData.endDate, 3650);

            if (!continuous) {
                ToastUtils2.showToast("租赁期不能超过10年");
                return;
            }

            // A new map replaces the one received, with the keys restoreIntentState reads. Only
            // one of KEY_DEPISITMONTH and KEY_DEPISITMONEY is written, chosen by whether a custom
            // amount is set.
            promiseInfo = new HashMap<>();
            promiseInfo.put("KEY_RENT", rentText);
            promiseInfo.put("KEY_RENTTYPE", promiseData.rentType.getValue());
            promiseInfo.put("KEY_PAYDAY", payDay);
            if (LandlordUtils.isEmptyString(promiseData.depositAmount)) {
                promiseInfo.put("KEY_DEPISITMONTH", promiseData.depositMonth);
            } else {
                promiseInfo.put("KEY_DEPISITMONEY", promiseData.depositAmount);
            }
            promiseInfo.put("KEY_RENTDEPOSITINDEX", promiseData.depositIndex);
            promiseInfo.put("KEY_RENTSTARTDATE", promiseData.startDate);
            promiseInfo.put("KEY_RENTENDDATE", promiseData.endDate);
            // The result goes out as a local broadcast rather than as an activity result, and the
            // screen then closes.
            Intent intent = new Intent("ACTION_PROMISE_INFO");
            intent.putExtra("EXTRA_PROMISE_INFO", promiseInfo);
            LocalBroadcastManager.getInstance(RentPromiseActivity.this).sendBroadcast(intent);


            RentPromiseActivity.this.finish();


        }
    }

    /**
     * Asks for a custom deposit. Empty input or more than two decimals shows a toast and leaves
     * the dialog open. On success the last payment option's index is stored, depositMonth is
     * cleared so submit sends the money key, and the label shows the amount with 元.
     */
    public void showDepositDialog() {
        final EditDialog dialog = new EditDialog(this, new EditDialog.OnClickConfirmListener() {
            @Override
            public void onClickConfirm(EditDialog dialog, String inputText) {
                if (LandlordUtils.isEmptyString(inputText)) {
                    ToastUtils2.showToast("请输入押金金额");
                } else if(HouseConstants.countDecimals(inputText) > 2){
                    ToastUtils2.showToast("押金金额最多为两位小数");
                } else {
                    promiseData.depositIndex = ListUtils.getPaymentOptions().size() - 1;
                    promiseData.depositMonth = null;
                    promiseData.depositAmount = inputText;
                    promiseData.depositLabel.set(inputText + "元");
                    promiseData.depositLabel.notifyChange();
                    updateSubmitEnabled();
                    dialog.dismiss();
                }
            }
        }, "押金", "请输入押金金额", 5);
        dialog.show();
        // The keyboard request runs 300 ms after show, from a Timer task.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.showKeyboard();
            }
        }, 300);

    }

    /**
     * Back with an incomplete form goes through the exit confirmation; once the form is complete,
     * back goes to the default handling without asking.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK && !isFormComplete()) {
            closeActivity();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    /**
     * View model bound to the layout. ObservableField members update the view when set, while
     * plain fields need setViewModel or notifyChange. Dates are epoch millis, with 0 meaning
     * unset.
     */
    public static class RentPromiseData extends BaseDataHandler {
        public String rentText;
        public ObservableField<String> payDay = new ObservableField<>("");
        public ArrayList<RentDate> rentDates = new ArrayList<>();
        public String depositMonth;
        public String depositAmount;
        public int depositIndex = 0;
        public ObservableField<String> depositLabel = new ObservableField<>("");
        public ArrayList<String> payDayOptions = new ArrayList<>();
        public Long startDate = 0L;
        public ObservableField<String> startDateText = new ObservableField<>();
        public Long endDate = 0L;
        public ObservableField<String> endDateText = new ObservableField<>();
        public HouseRentType rentType = HouseRentType.RENT_MONTH;

        /**
         * Returns the instance parcelled under SAVED_STATE_DATA_HANDLER when there is one, and a
         * new one when there is no bundle or nothing stored under that key.
         */
        public static RentPromiseData restore(Bundle savedInstanceState) {
            RentPromiseData restoredInstance = null;
            if (savedInstanceState != null) {
                restoredInstance = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (restoredInstance == null) {
                restoredInstance = new RentPromiseData();
            }
            return restoredInstance;
        }
    }

}
