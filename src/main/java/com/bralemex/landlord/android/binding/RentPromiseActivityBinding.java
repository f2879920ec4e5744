/*
 * Connects the rent-promise screen's views to three inputs: a RentPromiseData view model with
 * observable date, deposit and pay-day fields, a string tag list read at a position, and a click
 * handler. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. Observed
 * objects set the same bits through onFieldChange when they report a change. executeBindings later
 * takes and clears those bits, recomputes only the values whose bits are set, and writes text,
 * checked state, visibility and click listeners to the views. Every read and write of the bits is
 * guarded by synchronized(this).
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.model.e.HouseRentType;
import com.bralemex.landlord.android.ui.signed.RentPromiseActivity;
import com.zuwoojia.landlord.android.R;

public class RentPromiseActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits; within the 4..32 range, 4 is depositLabel, 8 startDateText, 16
     * endDateText and 32 payDay. The field starts as -1, with every bit set, until the
     * constructor's invalidateAll call sets it to 256.
     */
    private long mDirtyFlags = -1;
    public final EditText etRent;
    private ObservableArrayList<String> mTagList;
    public final LinearLayout layoutRentType;
    public final LinearLayout layoutTotalMoney;
    private final RelativeLayout mboundView0;
    private final RelativeLayout mboundView10;
    private final TextView mboundView11;
    private final RelativeLayout mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private RentPromiseActivity.RentPromiseClickHandler mPresenter;
    /**
     * Index into mTagList for the text in tvMoney; an int cannot be observed, so only setPosition
     * marks it dirty, through bit 128.
     */
    private int mPosition;
    public final RadioButton rbRentMonth;
    public final RadioButton rbRentQuarter;
    public final RadioButton rbRentYear;
    /**
     * Click listener objects are created the first time a presenter is bound and reused
     * afterwards, each repointed at the current presenter in executeBindings.
     */
    private RentPromiseClickListenerB mPresenterReStartDateClick;
    private RentPromiseClickListenerA mPresenterRePayDayClick;
    public final RadioButton rbRentHalfYear;
    public final RadioGroup rgRentType;
    public final RelativeLayout rlRent;
    public final RelativeLayout rlRentDate;
    public final LinearLayout layoutPaymentType;
    public final RelativeLayout rlShowLease;
    public final RelativeLayout rlStartTime;
    public final RelativeLayout rlStopTime;
    public final TextView tvNext;
    public final TextView tvDateLabel;
    public final TextView tvDay;
    public final TextView tvLease;
    public final EditText etTotalMoney;
    public final TextView tvStartTime;
    private RentPromiseActivity.RentPromiseData mViewModel;
    public final TextView tvStopTime;
    public final TextView tvMoney;
    public final TextView tvRentType;
    public final View viewLine;
    public final View viewLine2;
    public final View viewLine3;

    public RentPromiseActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observable slots, local ids 0 to 5, that onFieldChange dispatches on.
        super(bindingComponent, root, 6);
        // Maps the layout's 32 views into an array. Slots 16 to 31 are filled by looking up the
        // ids in sViewsWithIds; slots 0 to 15 are the views the bindings write to, and each has
        // its tag cleared below right after it is taken.
        Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.etRent = (EditText) bindings[17];
        this.layoutRentType = (LinearLayout) bindings[18];
        this.layoutTotalMoney = (LinearLayout) bindings[21];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.rbRentMonth = (RadioButton) bindings[1];
        this.rbRentMonth.setTag(null);
        this.rbRentQuarter = (RadioButton) bindings[2];
        this.rbRentQuarter.setTag(null);
        this.rbRentYear = (RadioButton) bindings[4];
        this.rbRentYear.setTag(null);
        this.rbRentHalfYear = (RadioButton) bindings[3];
        this.rbRentHalfYear.setTag(null);
        this.rgRentType = (RadioGroup) bindings[19];
        this.rlRent = (RelativeLayout) bindings[16];
        this.rlRentDate = (RelativeLayout) bindings[23];
        this.layoutPaymentType = (LinearLayout) bindings[8];
        this.layoutPaymentType.setTag(null);
        this.rlShowLease = (RelativeLayout) bindings[30];
        this.rlStartTime = (RelativeLayout) bindings[28];
        this.rlStopTime = (RelativeLayout) bindings[29];
        this.tvNext = (TextView) bindings[15];
        this.tvNext.setTag(null);
        this.tvDateLabel = (TextView) bindings[24];
        this.tvDay = (TextView) bindings[25];
        this.tvLease = (TextView) bindings[27];
        this.etTotalMoney = (EditText) bindings[7];
        this.etTotalMoney.setTag(null);
        this.tvStartTime = (TextView) bindings[9];
        this.tvStartTime.setTag(null);
        this.tvStopTime = (TextView) bindings[31];
        this.tvMoney = (TextView) bindings[5];
        this.tvMoney.setTag(null);
        this.tvRentType = (TextView) bindings[6];
        this.tvRentType.setTag(null);
        this.viewLine = (View) bindings[20];
        this.viewLine2 = (View) bindings[22];
        this.viewLine3 = (View) bindings[26];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is part of every mask in executeBindings, so the next pass rewrites every
            // view. With no variables set, that pass shows the no_string and setting_end_time
            // fallbacks, unchecks all four radio buttons, hides mboundView14 and removes the click
            // listeners.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including right after construction, because invalidateAll
        // leaves bit 256 set until the first pass clears it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setViewModel(RentPromiseActivity.RentPromiseData viewModel) {
        // Observes the view model at local id 0 so its change notices reach onChangeViewModel; bit
        // 1 makes the next pass re-read the model and re-register each of its observable fields.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by the local id it was registered under: 0 is the view model, 1
        // the tag list, and 2 to 5 the fields registered in executeBindings. Returning true
        // reports that a bit was set.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RentPromiseActivity.RentPromiseData) object, fieldId);
            case 1:
                return onChangeTagList((ObservableArrayList) object, fieldId);
            case 2:
                return onChangeViewModelPaymentMethod((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelStartTime((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelStopTime((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelTotalMoney((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the whole view model dirty; notices with any other id are ignored.
     * Plain fields such as rentText therefore reach the views only after such a notice or a new
     * setViewModel call.
     */
    private boolean onChangeViewModel(RentPromiseActivity.RentPromiseData ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A notice with id 0 sets bit 2, so the next pass re-reads the item at mPosition into tvMoney.
     */
    private boolean onChangeTagList(ObservableArrayList<String> TagList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local id 2 is depositLabel; bit 4 refreshes only mboundView11.
     */
    private boolean onChangeViewModelPaymentMethod(ObservableField<String> ViewModelPaymentMethod, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local id 3 is startDateText; bit 8 refreshes only tvStartTime.
     */
    private boolean onChangeViewModelStartTime(ObservableField<String> ViewModelStartTime, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local id 4 is endDateText; bit 16 refreshes mboundView13's text and mboundView14's
     * visibility.
     */
    private boolean onChangeViewModelStopTime(ObservableField<String> ViewModelStopTime, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local id 5 is registered to payDay in executeBindings, so bit 32 refreshes etTotalMoney with
     * the pay-day text.
     */
    private boolean onChangeViewModelTotalMoney(ObservableField<String> ViewModelTotalMoney, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Observes the list at local id 1. The pass reads both the current list and the current
     * mPosition, so whichever of setTagList and setPosition runs last, the result is the same.
     */
    public void setTagList(ObservableArrayList<String> TagList) {
        updateRegistration(1, TagList);
        this.mTagList = TagList;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The presenter is not observed, so replacing it is the only way to change the click targets;
     * bit 64 repoints all four listeners.
     */
    public void setPresenter(RentPromiseActivity.RentPromiseClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 1 view model, 2 tag list, 4..32 view model fields,
        // 64 presenter, 128 position, 256 invalidate all
        long dirtyFlags;
        // Copy and clear the bits under the lock, so a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RentPromiseActivity.RentPromiseData viewModel = this.mViewModel;
        ObservableArrayList<String> tagList = this.mTagList;
        RentPromiseActivity.RentPromiseClickHandler presenter = this.mPresenter;
        int position = this.mPosition;
        boolean paymentMethodIsNull = false;
        boolean startTimeIsNull = false;
        boolean endDateIsNull = false;
        String tagListItem = null;
        String viewModelPaymentMethod = null;
        String viewModelStartTime = null;
        String viewModelEndDate = null;
        String viewModelRentType = null;
        int endDateVisibility = 0;
        boolean isRentMonth;
        boolean isRentQuarter;
        boolean isRentYear;
        boolean isRentHalfYear;
        String viewModelPayDay;
        // 317 is 256|32|16|8|4|1. When none of these bits is set the block is skipped, and the
        // defaults in the else branch are never written, because every write that uses them is
        // guarded by a mask that lies inside 317.
        if ((317 & dirtyFlags) != 0) {
            // 261 is 256|4|1. depositLabel is re-registered at local id 2 on every such pass, so a
            // new view model's field is the one observed. A null model or null field leaves the
            // text null, which later shows R.string.no_string.
            if ((261 & dirtyFlags) != 0) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.depositLabel;
                }
                updateRegistration(2, observableField);
                if (observableField != null) {
                    viewModelPaymentMethod = observableField.get();
                }
                paymentMethodIsNull = viewModelPaymentMethod == null;
                if ((261 & dirtyFlags) != 0) {
                    if (paymentMethodIsNull) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
            }
            // 265 is 256|8|1: the same pattern for startDateText at local id 3.
            if ((265 & dirtyFlags) != 0) {
                ObservableField<String> observableField2;
                if (viewModel != null) {
                    observableField2 = viewModel.startDateText;
                } else {
                    observableField2 = null;
                }
                updateRegistration(3, observableField2);
                if (observableField2 != null) {
                    viewModelStartTime = observableField2.get();
                }
                startTimeIsNull = viewModelStartTime == null;
                if ((265 & dirtyFlags) != 0) {
                    if (startTimeIsNull) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
            }
            // 273 is 256|16|1: endDateText at local id 4 drives both mboundView13's text and
            // mboundView14's visibility.
            if ((273 & dirtyFlags) != 0) {
                ObservableField<String> observableField3;
                if (viewModel != null) {
                    observableField3 = viewModel.endDateText;
                } else {
                    observableField3 = null;
                }
                updateRegistration(4, observableField3);
                if (observableField3 != null) {
                    viewModelEndDate = observableField3.get();
                }
                endDateIsNull = viewModelEndDate == null;
                if ((273 & dirtyFlags) != 0) {
                    if (endDateIsNull) {
                        dirtyFlags |= 4096;
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 2048;
                        dirtyFlags |= 32768;
                    }
                }
                // A null end date gives GONE; any non-null value gives 0, which is View.VISIBLE.
                endDateVisibility = endDateIsNull ? View.GONE : 0;
            }
            // 257 is 256|1, so rentType and rentText, being plain fields, are read only when the
            // whole model or everything is dirty. The identity checks leave at most one button
            // checked: RENTQUARTER checks rbRentQuarter and unchecks the other three, and a null
            // rentType unchecks all four.
            if ((257 & dirtyFlags) != 0) {
                HouseRentType viewModelRentType2 = null;
                if (viewModel != null) {
                    viewModelRentType2 = viewModel.rentType;
                    viewModelRentType = viewModel.rentText;
                }
                isRentQuarter = viewModelRentType2 == HouseRentType.RENTQUARTER;
                isRentMonth = viewModelRentType2 == HouseRentType.RENT_MONTH;
                isRentYear = viewModelRentType2 == HouseRentType.RENTYEAR;
                isRentHalfYear = viewModelRentType2 == HouseRentType.RENTHALFYEAR;
            } else {
                isRentHalfYear = false;
                isRentYear = false;
                isRentMonth = false;
                isRentQuarter = false;
            }
            // 289 is 256|32|1: payDay is registered at local id 5, and its text goes into
            // etTotalMoney.
            if ((289 & dirtyFlags) != 0) {
                ObservableField<String> observableField4 = null;
                if (viewModel != null) {
                    observableField4 = viewModel.payDay;
                }
                updateRegistration(5, observableField4);
                if (observableField4 != null) {
                    viewModelPayDay = observableField4.get();
                } else {
                    viewModelPayDay = null;
                }
            } else {
                viewModelPayDay = null;
            }
        } else {
            isRentHalfYear = false;
            isRentYear = false;
            isRentMonth = false;
            isRentQuarter = false;
            viewModelPayDay = null;
        }
        // 386 is 256|128|2. With a null list, tagListItem stays null and tvMoney is cleared.
        if ((386 & dirtyFlags) != 0 && tagList != null) {
            tagListItem = getFromList(tagList, position);
        }
        RentPromiseClickListenerB presenterReStartDateClick;
        RentPromiseClickListenerA presenterRePayDayClick;
        RentPromiseClickListenerD presenterReSubmitClickAndroidViewViewCustomer;
        RentPromiseClickListenerC presenterReEndDateClick;
        // 320 is 256|64. With a null presenter this branch is skipped, all four listener locals
        // stay null, and the views below lose their click listeners.
        if ((320 & dirtyFlags) != 0 && presenter != null) {
            RentPromiseClickListenerB innerPresenterReStartDateClick;
            if (this.mPresenterReStartDateClick == null) {
                innerPresenterReStartDateClick = new RentPromiseClickListenerB();
                this.mPresenterReStartDateClick = innerPresenterReStartDateClick;
            } else {
                innerPresenterReStartDateClick = this.mPresenterReStartDateClick;
            }
            presenterReStartDateClick = innerPresenterReStartDateClick.setPresenter(presenter);
            RentPromiseClickListenerA innerPresenterRePayDayClick;
            if (this.mPresenterRePayDayClick == null) {
                innerPresenterRePayDayClick = new RentPromiseClickListenerA();
                this.mPresenterRePayDayClick = innerPresenterRePayDayClick;
            } else {
                innerPresenterRePayDayClick = this.mPresenterRePayDayClick;
            }
            presenterRePayDayClick = innerPresenterRePayDayClick.setPresenter(presenter);
            RentPromiseClickListenerD innerPresenterReSubmitClick;
            if (this.mPresenterReSubmitClick == null) {
                innerPresenterReSubmitClick = new RentPromiseClickListenerD();
                this.mPresenterReSubmitClick = innerPresenterReSubmitClick;
            } else {
                innerPresenterReSubmitClick = this.mPresenterReSubmitClick;
            }
            presenterReSubmitClickAndroidViewViewCustomer = innerPresenterReSubmitClick.setPresenter(presenter);
            RentPromiseClickListenerC innerPresenterReEndDateClick;
            if (this.mPresenterReEndDateClick == null) {
                innerPresenterReEndDateClick = new RentPromiseClickListenerC();
                this.mPresenterReEndDateClick = innerPresenterReEndDateClick;
            } else {
                innerPresenterReEndDateClick = this.mPresenterReEndDateClick;
            }
            presenterReEndDateClick = innerPresenterReEndDateClick.setPresenter(presenter);
        } else {
            presenterReEndDateClick = null;
            presenterReSubmitClickAndroidViewViewCustomer = null;
            presenterRePayDayClick = null;
            presenterReStartDateClick = null;
        }
        // Fallback texts: a null startDateText or depositLabel shows R.string.no_string, and a
        // null endDateText shows R.string.setting_end_time. Outside their masks these locals are
        // null and are never written.
        String startTimeText = (265 & dirtyFlags) != 0
                ? startTimeIsNull ? this.tvStartTime.getResources().getString(R.string.no_string) : viewModelStartTime
                : null;
        String endDateText = (273 & dirtyFlags) != 0
                ? endDateIsNull ? this.mboundView13.getResources().getString(R.string.setting_end_time) : viewModelEndDate
                : null;
        String paymentMethodText = (261 & dirtyFlags) != 0
                ? paymentMethodIsNull ? this.mboundView11.getResources().getString(R.string.no_string) : viewModelPaymentMethod
                : null;
        // mboundView10 handles the start date, mboundView12 the end date, layoutPaymentType the
        // pay day, and tvNext the submit.
        if ((320 & dirtyFlags) != 0) {
            this.mboundView10.setOnClickListener(presenterReStartDateClick);
            this.mboundView12.setOnClickListener(presenterReEndDateClick);
            this.layoutPaymentType.setOnClickListener(presenterRePayDayClick);
            this.tvNext.setOnClickListener(presenterReSubmitClickAndroidViewViewCustomer);
        }
        if ((261 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, paymentMethodText);
        }
        if ((273 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, endDateText);
            this.mboundView14.setVisibility(endDateVisibility);
        }
        if ((257 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbRentMonth, isRentMonth);
            CompoundButtonBindingAdapter.setChecked(this.rbRentQuarter, isRentQuarter);
            CompoundButtonBindingAdapter.setChecked(this.rbRentYear, isRentYear);
            CompoundButtonBindingAdapter.setChecked(this.rbRentHalfYear, isRentHalfYear);
            TextViewBindingAdapter.setText(this.tvRentType, viewModelRentType);
        }
        if ((289 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etTotalMoney, viewModelPayDay);
        }
        if ((265 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvStartTime, startTimeText);
        }
        if ((386 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvMoney, tagListItem);
        }
    }

    /**
     * Always false: no variable id is accepted here, so callers must use the typed setters.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    /**
     * Accepts only a root whose tag is this layout's binding tag; any other view, including an
     * untagged one, throws RuntimeException.
     */
    public static RentPromiseActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_rent_promise_0".equals(view.getTag())) {
            return new RentPromiseActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * End-date and submit listeners, cached and repointed in the same way as the start-date and
     * pay-day listeners.
     */
    private RentPromiseClickListenerC mPresenterReEndDateClick;
    private RentPromiseClickListenerD mPresenterReSubmitClick;

    /**
     * Forwards a click to the presenter's onPayDayClick and is attached to layoutPaymentType.
     * setPresenter returns this, or null when given null.
     */
    public static class RentPromiseClickListenerA implements View.OnClickListener {
        private RentPromiseActivity.RentPromiseClickHandler value;

        public RentPromiseClickListenerA setPresenter(RentPromiseActivity.RentPromiseClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPayDayClick(arg0);
        }
    }

    /**
     * Same shape, forwarding to onStartDateClick; attached to mboundView10.
     */
    public static class RentPromiseClickListenerB implements View.OnClickListener {
        private RentPromiseActivity.RentPromiseClickHandler value;

        public RentPromiseClickListenerB setPresenter(RentPromiseActivity.RentPromiseClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onStartDateClick(arg0);
        }
    }

    /**
     * Same shape, forwarding to onEndDateClick; attached to mboundView12.
     */
    public static class RentPromiseClickListenerC implements View.OnClickListener {
        private RentPromiseActivity.RentPromiseClickHandler value;

        public RentPromiseClickListenerC setPresenter(RentPromiseActivity.RentPromiseClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onEndDateClick(arg0);
        }
    }

    /**
     * Same shape, forwarding to onSubmitClick; attached to tvNext.
     */
    public static class RentPromiseClickListenerD implements View.OnClickListener {
        private RentPromiseActivity.RentPromiseClickHandler value;

        public RentPromiseClickListenerD setPresenter(RentPromiseActivity.RentPromiseClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }

    static {
        // Ids of views with no binding expression, mapped to their slots 16 to 31 in the bindings
        // array; R.id.tvDateLab fills slot 24, which is read into tvDateLabel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlRent, 16);
        sViewsWithIds.put(R.id.etRent, 17);
        sViewsWithIds.put(R.id.layoutRentType, 18);
        sViewsWithIds.put(R.id.rgRentType, 19);
        sViewsWithIds.put(R.id.viewLine, 20);
        sViewsWithIds.put(R.id.layoutTotalMoney, 21);
        sViewsWithIds.put(R.id.viewLine2, 22);
        sViewsWithIds.put(R.id.rlRentDate, 23);
        sViewsWithIds.put(R.id.tvDateLab, 24);
        sViewsWithIds.put(R.id.tvDay, 25);
        sViewsWithIds.put(R.id.viewLine3, 26);
        sViewsWithIds.put(R.id.tvLease, 27);
        sViewsWithIds.put(R.id.rlStartTime, 28);
        sViewsWithIds.put(R.id.rlStopTime, 29);
        sViewsWithIds.put(R.id.rlShowLease, 30);
        sViewsWithIds.put(R.id.tvStopTime, 31);
    }

    /**
     * An int cannot be observed, so this setter is the only way the position changes; bit 128
     * refreshes only tvMoney.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
