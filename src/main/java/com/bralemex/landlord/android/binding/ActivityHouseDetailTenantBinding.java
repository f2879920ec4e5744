/*
 * Binds the tenant house-detail layout. The constructor makes one pass over the inflated hierarchy
 * and stores 46 view references, but only four option rows and two option texts take part in
 * binding. setHandler stores the click handler, sets a dirty bit and requests a rebind.
 * executeBindings reads and clears mDirtyFlags under the object lock, then attaches six reusable
 * listener objects, each forwarding a click to one handler method. A tenant-info observable is
 * local field 0, and its field changes set a dirty bit through onFieldChange. The other views are
 * exposed as public final fields.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.house.HouseDetailTenantActivity;
import com.bralemex.landlord.android.view.FixedViewPager;
import com.bralemex.landlord.android.view.RentDeviceGridView;
import com.zuwoojia.landlord.android.R;

public class ActivityHouseDetailTenantBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids of views located by resource id, each keyed to its slot in the bindings array; slots
        // 7 to 45 come from here, while slots 0 to 6 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svRoot, 7);
        sViewsWithIds.put(R.id.tvHint, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.ivSexLimit, 10);
        sViewsWithIds.put(R.id.tvTagPloidy, 11);
        sViewsWithIds.put(R.id.tvIndicator, 12);
        sViewsWithIds.put(R.id.llRestDayPrice, 13);
        sViewsWithIds.put(R.id.tvRestDay, 14);
        sViewsWithIds.put(R.id.tvRent, 15);
        sViewsWithIds.put(R.id.tvStore, 16);
        sViewsWithIds.put(R.id.ivLocation, 17);
        sViewsWithIds.put(R.id.tvHouseVillage, 18);
        sViewsWithIds.put(R.id.tabLayout, 19);
        sViewsWithIds.put(R.id.tvAppointmentManager, 20);
        sViewsWithIds.put(R.id.ivAppointmentManagerLine, 21);
        sViewsWithIds.put(R.id.tvHouseDetail, 22);
        sViewsWithIds.put(R.id.ivHouseDetailLine, 23);
        sViewsWithIds.put(R.id.llHouseInfo, 24);
        sViewsWithIds.put(R.id.llHouseDetails, 25);
        sViewsWithIds.put(R.id.ivRentInclude, 26);
        sViewsWithIds.put(R.id.llAllSelf, 27);
        sViewsWithIds.put(R.id.ivFee, 28);
        sViewsWithIds.put(R.id.tvAllSelf, 29);
        sViewsWithIds.put(R.id.gvRentInclude, 30);
        sViewsWithIds.put(R.id.ivDeviceInclude, 31);
        sViewsWithIds.put(R.id.llNoDevice, 32);
        sViewsWithIds.put(R.id.ivDevice, 33);
        sViewsWithIds.put(R.id.tvDevice, 34);
        sViewsWithIds.put(R.id.gvDeviceInclude, 35);
        sViewsWithIds.put(R.id.ivOtherMessage, 36);
        sViewsWithIds.put(R.id.llOtherMessage, 37);
        sViewsWithIds.put(R.id.tvContactName, 38);
        sViewsWithIds.put(R.id.tvPhone, 39);
        sViewsWithIds.put(R.id.rlReward, 40);
        sViewsWithIds.put(R.id.tvReward, 41);
        sViewsWithIds.put(R.id.rlRemark, 42);
        sViewsWithIds.put(R.id.tvRemarkTitle, 43);
        sViewsWithIds.put(R.id.tvRemark, 44);
        sViewsWithIds.put(R.id.llBottom, 45);
    }
    // views
    public final RentDeviceGridView deviceIncludeGrid;
    public final RentDeviceGridView rentIncludeGrid;
    public final ImageView appointmentManagerLine;
    public final ImageView deviceIcon;
    public final ImageView deviceIncludeIcon;
    public final ImageView feeIcon;
    public final ImageView houseDetailLine;
    public final ImageView locationIcon;
    public final ImageView otherMessageIcon;
    public final ImageView rentIncludeIcon;
    public final ImageView sexLimitIcon;
    public final LinearLayout allSelfLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout houseDetailsLayout;
    public final LinearLayout houseInfoLayout;
    public final LinearLayout noDeviceLayout;
    public final LinearLayout otherMessageLayout;
    public final LinearLayout restDayPriceLayout;
    private final RelativeLayout optionRowOne;
    private final RelativeLayout optionRowTwo;
    private final RelativeLayout optionRowThree;
    private final RelativeLayout optionRowFour;
    public final RelativeLayout rootLayout;
    public final RelativeLayout remarkLayout;
    public final RelativeLayout rewardLayout;
    public final ScrollView rootScrollView;
    public final LinearLayout tabLayout;
    public final TextView allSelfText;
    public final TextView appointmentManagerText;
    public final TextView optionTextFive;
    public final TextView contactNameText;
    public final TextView deviceText;
    public final TextView optionTextSix;
    public final TextView hintText;
    public final TextView houseDetailText;
    public final TextView houseVillageText;
    public final TextView indicatorText;
    public final TextView phoneText;
    public final TextView remarkText;
    public final TextView remarkTitleText;
    public final TextView rentText;
    public final TextView restDayText;
    public final TextView rewardText;
    public final TextView storeText;
    public final TextView tagPloidyText;
    public final FixedViewPager viewPager;
    // variables
    private long mDirtyFlags = -1L;
    private HouseDetailTenantActivity.ClickHandler handler;
    /**
     * The listener caches are created on the first pass that has a non-null handler and reused
     * afterwards; each keeps the last handler passed to its setHandler.
     */
    private ActivityHouseDetailTenantBinding.ClickListenerA clickListenerA;
    private ActivityHouseDetailTenantBinding.ClickListenerB clickListenerB;
    private ActivityHouseDetailTenantBinding.ClickListenerC clickListenerC;
    private ActivityHouseDetailTenantBinding.ClickListenerD clickListenerD;
    private ActivityHouseDetailTenantBinding.ClickListenerE clickListenerE;
    private ActivityHouseDetailTenantBinding.ClickListenerF clickListenerF;

    public ActivityHouseDetailTenantBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field is declared to the base class; onFieldChange treats it as the
        // tenant info at local id 0.
        super(bindingComponent, root, 1);
        // 46 slots, indexes 0 to 45, matching the highest index in the id table. Slot 0 is the
        // root, slots 1 to 4 are the option rows and slots 5 and 6 are the option texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        this.deviceIncludeGrid = (RentDeviceGridView) bindings[35];
        this.rentIncludeGrid = (RentDeviceGridView) bindings[30];
        this.appointmentManagerLine = (ImageView) bindings[21];
        this.deviceIcon = (ImageView) bindings[33];
        this.deviceIncludeIcon = (ImageView) bindings[31];
        this.feeIcon = (ImageView) bindings[28];
        this.houseDetailLine = (ImageView) bindings[23];
        this.locationIcon = (ImageView) bindings[17];
        this.otherMessageIcon = (ImageView) bindings[36];
        this.rentIncludeIcon = (ImageView) bindings[26];
        this.sexLimitIcon = (ImageView) bindings[10];
        this.allSelfLayout = (LinearLayout) bindings[27];
        this.bottomLayout = (LinearLayout) bindings[45];
        this.houseDetailsLayout = (LinearLayout) bindings[25];
        this.houseInfoLayout = (LinearLayout) bindings[24];
        this.noDeviceLayout = (LinearLayout) bindings[32];
        this.otherMessageLayout = (LinearLayout) bindings[37];
        this.restDayPriceLayout = (LinearLayout) bindings[13];
        this.optionRowOne = (RelativeLayout) bindings[1];
        // Only the views captured from binding tags, the root, the four rows and the two option
        // texts, have their tag cleared.
        this.optionRowOne.setTag(null);
        this.optionRowTwo = (RelativeLayout) bindings[2];
        this.optionRowTwo.setTag(null);
        this.optionRowThree = (RelativeLayout) bindings[3];
        this.optionRowThree.setTag(null);
        this.optionRowFour = (RelativeLayout) bindings[4];
        this.optionRowFour.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarkLayout = (RelativeLayout) bindings[42];
        this.rewardLayout = (RelativeLayout) bindings[40];
        this.rootScrollView = (ScrollView) bindings[7];
        this.tabLayout = (LinearLayout) bindings[19];
        this.allSelfText = (TextView) bindings[29];
        this.appointmentManagerText = (TextView) bindings[20];
        this.optionTextFive = (TextView) bindings[5];
        this.optionTextFive.setTag(null);
        this.contactNameText = (TextView) bindings[38];
        this.deviceText = (TextView) bindings[34];
        this.optionTextSix = (TextView) bindings[6];
        this.optionTextSix.setTag(null);
        this.hintText = (TextView) bindings[8];
        this.houseDetailText = (TextView) bindings[22];
        this.houseVillageText = (TextView) bindings[18];
        this.indicatorText = (TextView) bindings[12];
        this.phoneText = (TextView) bindings[39];
        this.remarkText = (TextView) bindings[44];
        this.remarkTitleText = (TextView) bindings[43];
        this.rentText = (TextView) bindings[15];
        this.restDayText = (TextView) bindings[14];
        this.rewardText = (TextView) bindings[41];
        this.storeText = (TextView) bindings[16];
        this.tagPloidyText = (TextView) bindings[11];
        this.viewPager = (FixedViewPager) bindings[9];
        setRootTag(root);
        // Forces the first executeBindings to set listeners; with no handler yet, each of the six
        // clickable views gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x6 mask that executeBindings tests, so a full invalidation
            // reattaches all six listeners whatever else is dirty.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of the three bits is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts no variable id and reports false for all of them; the handler comes in only through
     * setHandler.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setTenantInfo(HouseDetailTenantActivity.TenantDataHandler TenantInfo) {
    }

    public void setHandler(HouseDetailTenantActivity.ClickHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass rebuilds and reattaches every
            // listener against the new handler.
            mDirtyFlags |= 0x2L;
        }
        // Reports change id 2 to property-change callbacks before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the tenant info; any other local id is ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTenantInfo((HouseDetailTenantActivity.TenantDataHandler) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTenantInfo(HouseDetailTenantActivity.TenantDataHandler TenantInfo, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Other field ids return false and leave
        // the flags as they are.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a handler set during this pass sets its bit
            // again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseDetailTenantActivity.ClickHandler handler1 = this.handler;
        ActivityHouseDetailTenantBinding.ClickListenerA handlerOnDeviceToggleListener = null;
        ActivityHouseDetailTenantBinding.ClickListenerB handlerOnMapClickListener = null;
        ActivityHouseDetailTenantBinding.ClickListenerC handlerOnOnlineToggleListener = null;
        ActivityHouseDetailTenantBinding.ClickListenerD handlerOnContractClickListener = null;
        ActivityHouseDetailTenantBinding.ClickListenerE handlerOnFeeToggleListener = null;
        ActivityHouseDetailTenantBinding.ClickListenerF handlerOnOtherToggleListener = null;

        // Listeners are built only when the handler bit or the full-invalidation bit is dirty and
        // the handler is non-null. If dirtyFlags is exactly 0x1, as after a tenant-info change
        // alone, 0x1 & 0x6 is 0, so both blocks are skipped and the views keep their current
        // listeners.
        if ((dirtyFlags & 0x6L) != 0 && handler1 != null) {
            // listener instances are created once and rebound to the current handler
            if (clickListenerA == null) {
                clickListenerA = new ActivityHouseDetailTenantBinding.ClickListenerA();
            }
            handlerOnDeviceToggleListener = clickListenerA.setHandler(handler1);
            if (clickListenerB == null) {
                clickListenerB = new ActivityHouseDetailTenantBinding.ClickListenerB();
            }
            handlerOnMapClickListener = clickListenerB.setHandler(handler1);
            if (clickListenerC == null) {
                clickListenerC = new ActivityHouseDetailTenantBinding.ClickListenerC();
            }
            handlerOnOnlineToggleListener = clickListenerC.setHandler(handler1);
            if (clickListenerD == null) {
                clickListenerD = new ActivityHouseDetailTenantBinding.ClickListenerD();
            }
            handlerOnContractClickListener = clickListenerD.setHandler(handler1);
            if (clickListenerE == null) {
                clickListenerE = new ActivityHouseDetailTenantBinding.ClickListenerE();
            }
            handlerOnFeeToggleListener = clickListenerE.setHandler(handler1);
            if (clickListenerF == null) {
                clickListenerF = new ActivityHouseDetailTenantBinding.ClickListenerF();
            }
            handlerOnOtherToggleListener = clickListenerF.setHandler(handler1);
        }

        // Mapping: row one goes to onMapClick, row two to onFeeToggle, row three to
        // onDeviceToggle, row four to onOtherToggle, text five to onContractClick and text six to
        // onOnlineToggle. After setHandler(null), all six locals are null, so every view gets a
        // null listener.
        if ((dirtyFlags & 0x6L) != 0) {
                this.optionRowOne.setOnClickListener(handlerOnMapClickListener);
                this.optionRowTwo.setOnClickListener(handlerOnFeeToggleListener);
                this.optionRowThree.setOnClickListener(handlerOnDeviceToggleListener);
                this.optionRowFour.setOnClickListener(handlerOnOtherToggleListener);
                this.optionTextFive.setOnClickListener(handlerOnContractClickListener);
                this.optionTextSix.setOnClickListener(handlerOnOnlineToggleListener);
        }
    }

    public static ActivityHouseDetailTenantBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, including a null tag,
        // because equals is called on the constant.
        if (!"layout/activity_house_detail_tenant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHouseDetailTenantBinding(bindingComponent, view);
    }


    public static class ClickListenerA implements android.view.View.OnClickListener {
        private HouseDetailTenantActivity.ClickHandler handler;

        public ActivityHouseDetailTenantBinding.ClickListenerA setHandler(HouseDetailTenantActivity.ClickHandler value) {
            this.handler = value;
            // Null in, null out, so the result can go straight to setOnClickListener and detach
            // the view when no handler is set.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Dereferences without a check; this holds while the listener is attached, because
            // executeBindings attaches it only after a non-null setHandler.
            this.handler.onDeviceToggle(view);
        }
    }

    /**
     * Forwards to onMapClick; attached to the first option row.
     */
    public static class ClickListenerB implements android.view.View.OnClickListener {
        private HouseDetailTenantActivity.ClickHandler handler;

        public ActivityHouseDetailTenantBinding.ClickListenerB setHandler(HouseDetailTenantActivity.ClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onMapClick(view);
        }
    }

    /**
     * Forwards to onOnlineToggle; attached to the sixth option view, a text.
     */
    public static class ClickListenerC implements android.view.View.OnClickListener {
        private HouseDetailTenantActivity.ClickHandler handler;

        public ActivityHouseDetailTenantBinding.ClickListenerC setHandler(HouseDetailTenantActivity.ClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onOnlineToggle(view);
        }
    }

    /**
     * Forwards to onContractClick; attached to the fifth option view, a text.
     */
    public static class ClickListenerD implements android.view.View.OnClickListener {
        private HouseDetailTenantActivity.ClickHandler handler;

        public ActivityHouseDetailTenantBinding.ClickListenerD setHandler(HouseDetailTenantActivity.ClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onContractClick(view);
        }
    }

    /**
     * Forwards to onFeeToggle; attached to the second option row.
     */
    public static class ClickListenerE implements android.view.View.OnClickListener {
        private HouseDetailTenantActivity.ClickHandler handler;

        public ActivityHouseDetailTenantBinding.ClickListenerE setHandler(HouseDetailTenantActivity.ClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onFeeToggle(view);
        }
    }

    /**
     * Forwards to onOtherToggle; attached to the fourth option row.
     */
    public static class ClickListenerF implements android.view.View.OnClickListener {
        private HouseDetailTenantActivity.ClickHandler handler;

        public ActivityHouseDetailTenantBinding.ClickListenerF setHandler(HouseDetailTenantActivity.ClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onOtherToggle(view);
        }
    }
}
