/*
 * Binds a house-release form to its data by mapping the layout's views to fields and watching four
 * observable sources: the data handler, the tag list, the handler's house field and its
 * total-money field. It then copies their values into text views, radio buttons and click
 * listeners. Setters and change callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, then updates only the views whose bits are
 * set. Six cached click listeners forward taps to the presenter, and the constructor's call to
 * invalidateAll makes the first pass fill every view.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.view.View;

import com.bralemex.landlord.android.model.House;
import com.bralemex.landlord.android.model.e.HouseRentType;
import com.bralemex.landlord.android.model.e.LeaseType;
import com.bralemex.landlord.android.ui.house.ReleaseHouseActivity;
import com.bralemex.landlord.android.ui.house.fragment.ReleaseHouseFragment;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.view.PicturesGrid;

/**
 * Holds one view per bound or id-carrying element of the layout plus the variables that feed them;
 * all view updates go through executeBindings.
 */
public class ReleaseHouseBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 27 to 42 of the bindings array; these views carry no bound expression
     * and are only exposed through fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.etDistrict, 27);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.tvFloor, 28);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.tvFloor1, 29);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.etFloor, 30);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.tvFloor2, 31);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.tvFloor3, 32);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.etTotalFloor, 33);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.tvFloor4, 34);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.tvElevator, 35);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.rgElevator, 36);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.tvSex, 37);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.rgSex, 38);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.tvLeaseType, 39);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.rgLeaseType, 40);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.rgRentType, 41);
        sViewsWithIds.put(com.zuwoojia.landlord.android.R.id.vAddPictures, 42);
    }

    /**
     * Public views can be reached by callers directly; the private ones are only written by
     * executeBindings, which sets their text or click listener.
     */
    public final android.widget.TextView tvHouseInfo;
    public final android.widget.EditText etArea;
    public final android.widget.TextView tvDeposit;
    public final android.widget.TextView etDistrict;
    public final android.widget.EditText etTitle;
    public final android.widget.EditText etRent;
    public final android.widget.EditText etRoomNumber;
    private final android.widget.LinearLayout llHouseType;
    private final android.widget.LinearLayout llFloor;
    private final android.widget.RelativeLayout checkInLayout;
    private final android.widget.TextView tvCheckInTime;
    private final android.widget.LinearLayout llSexLimit;
    private final android.widget.LinearLayout llDeposit;
    public final android.widget.RadioButton rbSexAny;
    public final android.widget.RadioButton rbElevatorYes;
    public final android.widget.RadioButton rbElevatorNo;
    public final android.widget.RadioButton rbSexMale;
    public final android.widget.RadioButton rbRentMonth;
    public final android.widget.RadioButton rbRentQuarter;
    public final android.widget.RadioButton rbRentYear;
    public final android.widget.RadioButton rbRentHalfYear;
    public final android.widget.RadioButton rbLeaseTogether;
    public final android.widget.RadioButton rbSexNone;
    public final android.widget.RadioButton rbLeaseWhole;
    public final android.widget.RadioGroup rgElevator;
    public final android.widget.RadioGroup rgLeaseType;
    public final android.widget.RadioGroup rgRentType;
    public final android.widget.RadioGroup rgSex;
    public final android.widget.ScrollView svRoot;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvElevator;
    public final android.widget.TextView tvFloor;
    public final android.widget.TextView tvFloor1;
    public final android.widget.TextView tvFloor2;
    public final android.widget.TextView tvFloor3;
    public final android.widget.TextView tvFloor4;
    public final android.widget.TextView tvHouseType;
    public final android.widget.TextView tvLeaseType;
    public final android.widget.EditText etVillage;
    public final android.widget.TextView tvSex;
    public final android.widget.TextView tvTags;
    public final android.widget.TextView tvTotalMoney;
    public final PicturesGrid picturesGrid;
    // variables
    private ReleaseHouseFragment.ReleaseHouseClickHandler presenter;
    /**
     * Index into tags that picks the single tag shown in tvTags.
     */
    private int position;
    private ReleaseHouseActivity.DataHandler dataHandler;
    /**
     * Observed through registration slot 1, so list changes mark bit 0x2.
     */
    private android.databinding.ObservableArrayList<java.lang.String> tags;
    // listeners
    private ShowDepositPickerListener depositPickerListener;
    private ShowMapPickerListener mapPickerListener;
    private ShowCheckInDatePickerListener checkInDatePickerListener;
    private SexLimitClickListener sexLimitListener;
    private ShowHouseInfoListener houseInfoListener;
    private DepositClickListener depositListener;
    // 0x1 dataHandler, 0x2 tags, 0x4 house, 0x8 totalMoney, 0x10 presenter, 0x20 position,
    // 0x40 everything, 0x80/0x100 which deposit text is shown
    private long dirtyFlags = -1L;

    /**
     * Looks up every view once, keeps it in a final field, then schedules a full first binding.
     */
    public ReleaseHouseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots; ids 0 to 3 are the ones passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 4);
        // The array has 43 slots, one per view index; slot 0 is the root ScrollView.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.tvHouseInfo = (android.widget.TextView) bindings[26];
        // Views found through their layout tag get that tag cleared after lookup; views found only
        // by id (etDistrict, etTitle, the RadioGroups and others) keep theirs.
        this.tvHouseInfo.setTag(null);
        this.etArea = (android.widget.EditText) bindings[7];
        this.etArea.setTag(null);
        this.tvDeposit = (android.widget.TextView) bindings[23];
        this.tvDeposit.setTag(null);
        this.etDistrict = (android.widget.TextView) bindings[27];
        this.etTitle = (android.widget.EditText) bindings[30];
        this.etRent = (android.widget.EditText) bindings[15];
        this.etRent.setTag(null);
        this.etRoomNumber = (android.widget.EditText) bindings[33];
        this.llHouseType = (android.widget.LinearLayout) bindings[2];
        this.llHouseType.setTag(null);
        this.llFloor = (android.widget.LinearLayout) bindings[22];
        this.llFloor.setTag(null);
        this.checkInLayout = (android.widget.RelativeLayout) bindings[24];
        this.checkInLayout.setTag(null);
        this.tvCheckInTime = (android.widget.TextView) bindings[25];
        this.tvCheckInTime.setTag(null);
        this.llSexLimit = (android.widget.LinearLayout) bindings[3];
        this.llSexLimit.setTag(null);
        this.llDeposit = (android.widget.LinearLayout) bindings[5];
        this.llDeposit.setTag(null);
        this.rbSexAny = (android.widget.RadioButton) bindings[12];
        this.rbSexAny.setTag(null);
        this.rbElevatorYes = (android.widget.RadioButton) bindings[8];
        this.rbElevatorYes.setTag(null);
        this.rbElevatorNo = (android.widget.RadioButton) bindings[9];
        this.rbElevatorNo.setTag(null);
        this.rbSexMale = (android.widget.RadioButton) bindings[11];
        this.rbSexMale.setTag(null);
        this.rbRentMonth = (android.widget.RadioButton) bindings[16];
        this.rbRentMonth.setTag(null);
        this.rbRentQuarter = (android.widget.RadioButton) bindings[17];
        this.rbRentQuarter.setTag(null);
        this.rbRentYear = (android.widget.RadioButton) bindings[19];
        this.rbRentYear.setTag(null);
        this.rbRentHalfYear = (android.widget.RadioButton) bindings[18];
        this.rbRentHalfYear.setTag(null);
        this.rbLeaseTogether = (android.widget.RadioButton) bindings[14];
        this.rbLeaseTogether.setTag(null);
        this.rbSexNone = (android.widget.RadioButton) bindings[10];
        this.rbSexNone.setTag(null);
        this.rbLeaseWhole = (android.widget.RadioButton) bindings[13];
        this.rbLeaseWhole.setTag(null);
        this.rgElevator = (android.widget.RadioGroup) bindings[36];
        this.rgLeaseType = (android.widget.RadioGroup) bindings[40];
        this.rgRentType = (android.widget.RadioGroup) bindings[41];
        this.rgSex = (android.widget.RadioGroup) bindings[38];
        this.svRoot = (android.widget.ScrollView) bindings[0];
        this.svRoot.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvElevator = (android.widget.TextView) bindings[35];
        this.tvFloor = (android.widget.TextView) bindings[28];
        this.tvFloor1 = (android.widget.TextView) bindings[29];
        this.tvFloor2 = (android.widget.TextView) bindings[31];
        this.tvFloor3 = (android.widget.TextView) bindings[32];
        this.tvFloor4 = (android.widget.TextView) bindings[34];
        this.tvHouseType = (android.widget.TextView) bindings[6];
        this.tvHouseType.setTag(null);
        this.tvLeaseType = (android.widget.TextView) bindings[39];
        this.etVillage = (android.widget.EditText) bindings[1];
        this.etVillage.setTag(null);
        this.tvSex = (android.widget.TextView) bindings[37];
        this.tvTags = (android.widget.TextView) bindings[20];
        this.tvTags.setTag(null);
        this.tvTotalMoney = (android.widget.TextView) bindings[21];
        this.tvTotalMoney.setTag(null);
        this.picturesGrid = (com.bralemex.landlord.android.view.PicturesGrid) bindings[42];
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than ORing it in; 0x40 is part of every mask tested in
     * executeBindings, so the next pass rewrites all views.
     */
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x10; in executeBindings that bit only affects the 0x50 mask, so a new presenter
     * rewires the six click listeners and touches no text.
     */
    public void setPresenter(ReleaseHouseFragment.ReleaseHouseClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20, which only the 0x62 mask tests, so changing the position just re-reads the
     * tag shown in tvTags.
     */
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observer slot 0 from the old handler to the new one before the
     * field is replaced. Bit 0x1 then reaches area, rent, the house-derived views and the total
     * money, because it is in the 0x41, 0x45 and 0x49 masks.
     */
    public void setDataHandler(ReleaseHouseActivity.DataHandler DataHandler) {
        updateRegistration(0, DataHandler);
        this.dataHandler = DataHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public ReleaseHouseActivity.DataHandler getDataHandler() {
        return dataHandler;
    }
    /**
     * Re-registers slot 1 on the new list and sets bit 0x2, so tvTags is re-read with the current
     * position.
     */
    public void setTags(android.databinding.ObservableArrayList<java.lang.String> Tags) {
        updateRegistration(1, Tags);
        this.tags = Tags;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataHandlerChanged((ReleaseHouseActivity.DataHandler) object, fieldId);
            case 1 :
                return onTagsChanged((android.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onHouseChanged((android.databinding.ObservableField<com.bralemex.landlord.android.model.House>) object, fieldId);
            case 3 :
                return onTotalMoneyChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these four handlers reacts only to field id 0 by ORing its own bit; any other field
     * id returns false and causes no rebind.
     */
    private boolean onDataHandlerChanged(ReleaseHouseActivity.DataHandler DataHandler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTagsChanged(android.databinding.ObservableArrayList<java.lang.String> Tags, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 is the handler's house field, registered inside executeBindings; bit 0x4 refreshes
     * only the house-derived views and tvDeposit.
     */
    private boolean onHouseChanged(android.databinding.ObservableField<com.bralemex.landlord.android.model.House> House, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 is the handler's totalMoney field; bit 0x8 is tested only by the 0x49 mask, so it
     * refreshes tvTotalMoney alone.
     */
    private boolean onTotalMoneyChanged(android.databinding.ObservableField<java.lang.String> TotalMoney, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String houseAddress = null;
        boolean sexLimitMale = false;
        boolean sexLimitAny = false;
        // Fields are copied into locals once so the whole pass uses one consistent snapshot even
        // if a setter runs meanwhile.
        ReleaseHouseFragment.ReleaseHouseClickHandler presenter = this.presenter;
        boolean depositMonthMissing = false;
        boolean leaseTogether = false;
        House house = null;
        boolean sexLimitNone = false;
        String checkInTimeText = null;
        boolean leaseWhole = false;
        int position = this.position;
        ReleaseHouseActivity.DataHandler dataHandler = this.dataHandler;
        String tagText = null;
        ObservableArrayList<String> tags = this.tags;
        boolean rentHalfYear = false;
        boolean elevatorNo = false;
        boolean elevatorYes = false;
        boolean rentQuarter = false;
        boolean rentYear = false;
        String village = null;
        String depositMonthText = null;
        boolean rentMonth = false;
        String houseType = null;
        ShowDepositPickerListener depositPickerClick = null;
        ShowMapPickerListener mapPickerClick = null;
        ShowCheckInDatePickerListener checkInDatePickerClick = null;
        SexLimitClickListener sexLimitClick = null;
        ShowHouseInfoListener houseInfoClick = null;
        DepositClickListener depositClick = null;

        // 0x50 is the presenter bit or a full invalidate. With a null presenter the listener
        // locals stay null, and the views get null listeners further down, which removes their
        // clicks.
        if ((dirtyFlags & 0x50L) != 0 && presenter != null) {
            // Reuses the cached listener when present; setValue returns the same instance, so no
            // new object is made per pass.
            depositPickerClick = ((this.depositPickerListener == null) ? (this.depositPickerListener = new ShowDepositPickerListener()) : this.depositPickerListener).setValue(presenter);
            mapPickerClick = ((this.mapPickerListener == null) ? (this.mapPickerListener = new ShowMapPickerListener()) : this.mapPickerListener).setValue(presenter);
            checkInDatePickerClick = ((this.checkInDatePickerListener == null) ? (this.checkInDatePickerListener = new ShowCheckInDatePickerListener()) : this.checkInDatePickerListener).setValue(presenter);
            sexLimitClick = ((this.sexLimitListener == null) ? (this.sexLimitListener = new SexLimitClickListener()) : this.sexLimitListener).setValue(presenter);
            houseInfoClick = ((this.houseInfoListener == null) ? (this.houseInfoListener = new ShowHouseInfoListener()) : this.houseInfoListener).setValue(presenter);
            depositClick = ((this.depositListener == null) ? (this.depositListener = new DepositClickListener()) : this.depositListener).setValue(presenter);
        }
        // 0x62 covers tags, position and full invalidation; getFromList gives null when the index
        // is outside the list, so tvTags is then cleared.
        if ((dirtyFlags & 0x62L) != 0 && tags != null) {
            tagText = getFromList(tags, position);
        }
        String areaText;
        String totalMoneyText;
        String rentText;
        // 0x4d joins handler (0x1), house (0x4), total money (0x8) and full (0x40), which are
        // every input read from the data handler.
        if ((dirtyFlags & 0x4dL) != 0) {
            // House-derived values are needed when the handler, the house field or everything
            // changed.
            if ((dirtyFlags & 0x45L) != 0) {
                // Re-reading the field from the current handler and re-registering slot 2 keeps
                // the observer on the field of whichever handler is bound now.
                ObservableField<House> houseField = (dataHandler != null) ? dataHandler.house : null;
                updateRegistration(2, houseField);
                if (houseField != null) {
                    house = houseField.get();
                }
                long checkInTime;
                HouseRentType rentHouseType;
                int hasLift;
                LeaseType leaseType;
                int sexLimit;
                // Values are copied out of the house once so each view below reads the same
                // object.
                if (house != null) {
                    houseAddress = house.address;
                    hasLift = house.hasLift;
                    checkInTime = house.checkInTime;
                    leaseType = house.leaseType;
                    sexLimit = house.sexLimit;
                    rentHouseType = house.rentHouseType;
                    village = house.village;
                    depositMonthText = house.deposit_monthStr;
                    houseType = house.houseType;
                } else {
                    houseType = null;
                    depositMonthText = null;
                    village = null;
                    rentHouseType = null;
                    leaseType = null;
                    hasLift = 0;
                    checkInTime = 0L;
                    sexLimit = 0;
                }
                // A hasLift value other than 0 or 1 leaves both elevator buttons unchecked.
                elevatorNo = hasLift == 0;
                elevatorYes = hasLift == 1;
                // Runs even for a missing house, formatting checkInTime 0.
                checkInTimeText = LandlordUtils.formatDate(checkInTime);
                leaseTogether = leaseType == LeaseType.TOGETHER_RENT;
                leaseWhole = leaseType == LeaseType.WHOLE_RENT;
                // sexLimit 1, 0 and -1 each check one button; any other value checks none.
                sexLimitMale = sexLimit == 1;
                sexLimitAny = sexLimit == 0;
                sexLimitNone = sexLimit == -1;
                // Exactly one rent button is checked when rentHouseType matches one of these four
                // constants; null checks none.
                rentHalfYear = rentHouseType == HouseRentType.RENTHALFYEAR;
                rentQuarter = rentHouseType == HouseRentType.RENTQUARTER;
                rentYear = rentHouseType == HouseRentType.RENTYEAR;
                rentMonth = rentHouseType == HouseRentType.RENT_MONTH;
                // Decides which deposit text is used below: a null monthly text switches to the
                // deposit amount.
                depositMonthMissing = depositMonthText == null;
                // Sets 0x100 or 0x80 on the local copy only, so these bits steer this pass and
                // never stay in the field.
                if ((dirtyFlags & 0x45L) != 0) {
                    if (depositMonthMissing) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // Area and rent are re-read only for a handler change or full invalidate, so a house
            // change alone leaves etArea and etRent as they are.
            if ((dirtyFlags & 0x41L) != 0 && dataHandler != null) {
                areaText = dataHandler.area();
                rentText = dataHandler.rent();
            } else {
                rentText = null;
                areaText = null;
            }
            // Re-registers slot 3 on the current handler's totalMoney field; a null handler gives
            // null text.
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableField<String> totalMoneyField = (dataHandler != null) ? dataHandler.totalMoney : null;
                updateRegistration(3, totalMoneyField);
                totalMoneyText = (totalMoneyField != null) ? totalMoneyField.get() : null;
            } else {
                totalMoneyText = null;
            }
        } else {
            areaText = null;
            rentText = null;
            totalMoneyText = null;
        }
        // the monthly deposit text wins; the deposit amount is only shown when it is missing
        String depositText = ((dirtyFlags & 0x100L) != 0 && house != null) ? house.deposit_money : null;
        // Example: deposit_monthStr "2" sets 0x80, so depositText starts null and becomes "2". A
        // null deposit_monthStr sets 0x100, so depositText takes house.deposit_money and keeps it
        // here.
        if ((dirtyFlags & 0x45L) != 0) {
            if (!depositMonthMissing) {
                depositText = depositMonthText;
            }
        } else {
            depositText = null;
        }

        // Each target view gets exactly the listener built above, or null when no presenter is
        // bound.
        if ((dirtyFlags & 0x50L) != 0) {
            this.tvHouseInfo.setOnClickListener(houseInfoClick);
            this.llHouseType.setOnClickListener(mapPickerClick);
            // llFloor gets the deposit picker listener and llHouseType the map picker listener, so
            // taps there call showDepositPicker and showMapPicker.
            this.llFloor.setOnClickListener(depositPickerClick);
            this.checkInLayout.setOnClickListener(checkInDatePickerClick);
            this.llSexLimit.setOnClickListener(sexLimitClick);
            this.llDeposit.setOnClickListener(depositClick);
        }
        // Both fields update together since both come from the handler; a null handler clears
        // them.
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etArea, areaText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRent, rentText);
        }
        // One guard covers all house-derived views, so a house change rewrites every one of them
        // even if only one value differs.
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeposit, depositText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckInTime, checkInTimeText);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSexAny, sexLimitAny);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbElevatorYes, elevatorYes);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbElevatorNo, elevatorNo);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSexMale, sexLimitMale);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbRentMonth, rentMonth);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbRentQuarter, rentQuarter);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbRentYear, rentYear);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbRentHalfYear, rentHalfYear);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLeaseTogether, leaseTogether);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSexNone, sexLimitNone);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLeaseWhole, leaseWhole);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, houseAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseType, houseType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etVillage, village);
        }
        // Uses the same 0x62 mask as the tag lookup, so the text set here is always the one
        // computed in this pass.
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTags, tagText);
        }
        // Writes only when the total-money field or its handler changed, or on a full invalidate.
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalMoney, totalMoneyText);
        }
    }

    /**
     * Always returns false, so no variable can be set by id; callers must use the typed setters.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    /**
     * Accepts only a root view whose tag is the expected layout name; any other tag, including
     * null, throws before any view lookup.
     */
    public static ReleaseHouseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_release_house1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReleaseHouseBinding(bindingComponent, view);
    }

    /**
     * Each of the six listener classes holds one presenter and forwards onClick to a single
     * presenter method. setValue returns null for a null presenter so the view ends up with no
     * listener.
     */
    public static class ShowHouseInfoListener implements android.view.View.OnClickListener{
        private ReleaseHouseFragment.ReleaseHouseClickHandler presenter;
        public ShowHouseInfoListener setValue(ReleaseHouseFragment.ReleaseHouseClickHandler value) { 
            this.presenter = value; 
            // Returning this lets executeBindings assign the prepared listener in one expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Assumes setValue received a non-null presenter; executeBindings only installs it
            // after that.
            presenter.onNextClick(view); 
        }
    }
    /**
     * Forwards taps to showDepositPicker; attached to llFloor.
     */
    public static class ShowDepositPickerListener implements android.view.View.OnClickListener{
        private ReleaseHouseFragment.ReleaseHouseClickHandler presenter;
        public ShowDepositPickerListener setValue(ReleaseHouseFragment.ReleaseHouseClickHandler value) { 
            this.presenter = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            presenter.showDepositPicker(view); 
        }
    }
    /**
     * Forwards taps to showCheckInDatePicker; attached to checkInLayout.
     */
    public static class ShowCheckInDatePickerListener implements android.view.View.OnClickListener{
        private ReleaseHouseFragment.ReleaseHouseClickHandler presenter;
        public ShowCheckInDatePickerListener setValue(ReleaseHouseFragment.ReleaseHouseClickHandler value) { 
            this.presenter = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            presenter.showCheckInDatePicker(view); 
        }
    }
    /**
     * Forwards taps to showMapPicker; attached to llHouseType.
     */
    public static class ShowMapPickerListener implements android.view.View.OnClickListener{
        private ReleaseHouseFragment.ReleaseHouseClickHandler presenter;
        public ShowMapPickerListener setValue(ReleaseHouseFragment.ReleaseHouseClickHandler value) { 
            this.presenter = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            presenter.showMapPicker(view); 
        }
    }
    /**
     * Forwards taps to showAreaPicker; attached to llSexLimit.
     */
    public static class SexLimitClickListener implements android.view.View.OnClickListener{
        private ReleaseHouseFragment.ReleaseHouseClickHandler presenter;
        public SexLimitClickListener setValue(ReleaseHouseFragment.ReleaseHouseClickHandler value) { 
            this.presenter = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            presenter.showAreaPicker(view); 
        }
    }
    /**
     * Forwards taps to showHouseTypePicker; attached to llDeposit.
     */
    public static class DepositClickListener implements android.view.View.OnClickListener{
        private ReleaseHouseFragment.ReleaseHouseClickHandler presenter;
        public DepositClickListener setValue(ReleaseHouseFragment.ReleaseHouseClickHandler value) { 
            this.presenter = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Reads the presenter stored by the latest setValue, so a rebind with a new presenter
            // redirects later taps.
            presenter.showHouseTypePicker(view); 
        }
    }
}
