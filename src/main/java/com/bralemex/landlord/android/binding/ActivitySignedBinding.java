/*
 * Holds typed references to the views of a signing form and routes clicks on nine of them (six
 * rows, a button container and two labels) to a SignedActivity.ClickHandler. setPresenter stores
 * the handler, sets dirty bit 0x2 and requests a rebind. executeBindings then takes and clears the
 * flags and, when bit 0x2 or 0x4 is set, points one reused listener object per action at the
 * handler and installs it, or installs null on all nine views when the handler is null. The
 * constructor starts the cycle with invalidateAll. DataHandler change notices only set bit 0x1,
 * which executeBindings does not test.
 */
package com.bralemex.landlord.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;
import com.bralemex.landlord.android.ui.signed.SignedActivity;

public class ActivitySignedBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10 to 33 of the array that mapBindings fills. Slots 0 to 9 hold the
     * root and the nine click targets, which have no entry here and have their tags cleared in the
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCoverImg, 10);
        sViewsWithIds.put(R.id.tvVillage, 11);
        sViewsWithIds.put(R.id.tvDistrict, 12);
        sViewsWithIds.put(R.id.tvRentDes, 13);
        sViewsWithIds.put(R.id.vLine, 14);
        sViewsWithIds.put(R.id.etHouseDetailPalce, 15);
        sViewsWithIds.put(R.id.layoutHouseNumber, 16);
        sViewsWithIds.put(R.id.tvModifyHouseNumber, 17);
        sViewsWithIds.put(R.id.etHouseOtherMsg, 18);
        sViewsWithIds.put(R.id.tvSelectHouseNumber, 19);
        sViewsWithIds.put(R.id.ivArrow, 20);
        sViewsWithIds.put(R.id.tvRentValue, 21);
        sViewsWithIds.put(R.id.ivArrow2, 22);
        sViewsWithIds.put(R.id.tvHostInfo, 23);
        sViewsWithIds.put(R.id.ivArrow3, 24);
        sViewsWithIds.put(R.id.tvTenantInfo, 25);
        sViewsWithIds.put(R.id.ivArrow4, 26);
        sViewsWithIds.put(R.id.tvRentPromise, 27);
        sViewsWithIds.put(R.id.ivArrow5, 28);
        sViewsWithIds.put(R.id.tvRentAccount, 29);
        sViewsWithIds.put(R.id.tvAccountType, 30);
        sViewsWithIds.put(R.id.ivArrow6, 31);
        sViewsWithIds.put(R.id.tvServiceProvision, 32);
        sViewsWithIds.put(R.id.tvOther, 33);
    }
    public final TextView accountTypeText;
    public final TextView districtText;
    public final TextView hostInfoText;
    public final TextView houseDetailPlace;
    public final EditText houseOtherMessage;
    public final Button modifyHouseNumberButton;
    public final TextView otherText;
    public final TextView rentAccountText;
    public final TextView rentDescriptionText;
    public final TextView rentPromiseText;
    public final TextView rentValueText;
    public final TextView selectHouseNumberText;
    public final TextView serviceProvisionText;
    public final TextView tenantInfoText;
    public final TextView villageText;
    public final ImageView arrowIcon1;
    public final ImageView arrowIcon2;
    public final ImageView arrowIcon3;
    public final ImageView arrowIcon4;
    public final ImageView arrowIcon5;
    public final ImageView arrowIcon6;
    public final View dividerLine;
    public final ImageView coverImage;
    public final RelativeLayout houseNumberLayout;
    public final TextView statusText;
    public final TextView titleText;
    private final ScrollView scrollRoot;
    private final RelativeLayout layoutRow1;
    private final RelativeLayout layoutRow2;
    private final RelativeLayout layoutRow3;
    private final RelativeLayout layoutRow4;
    private final RelativeLayout layoutRow5;
    private final RelativeLayout layoutRow6;
    public final LinearLayout layoutButtons;
    /**
     * Read once per executeBindings pass; null means every listener is removed on the next pass.
     */
    private SignedActivity.ClickHandler presenter;
    /**
     * Each listener field starts null, is created the first time a non-null presenter is bound,
     * and is then reused on later passes with its presenter reset in place.
     */
    private FeeDeviceClickListener feeDeviceClickListener;
    private HostInfoClickListener hostInfoClickListener;
    private TenantClickListener tenantClickListener;
    private PromiseClickListener promiseClickListener;
    private AccountClickListener accountClickListener;
    private OtherTermsClickListener otherTermsClickListener;
    private SubmitClickListener submitClickListener;
    private RentClickListener rentClickListener;
    private ProtocolClickListener protocolClickListener;

    // bit 0x1: data handler changed, 0x2: presenter changed, 0x4: full rebind
    private long mDirtyFlags = -1;

    public ActivitySignedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, matching the single variableId 0 that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // 34 slots cover every index used below, 0 to 33.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.accountTypeText = (TextView) bindings[30];
        this.districtText = (TextView) bindings[12];
        this.hostInfoText = (TextView) bindings[23];
        this.houseDetailPlace = (TextView) bindings[15];
        this.houseOtherMessage = (EditText) bindings[18];
        this.modifyHouseNumberButton = (Button) bindings[17];
        this.otherText = (TextView) bindings[33];
        this.rentAccountText = (TextView) bindings[29];
        this.rentDescriptionText = (TextView) bindings[13];
        this.rentPromiseText = (TextView) bindings[27];
        this.rentValueText = (TextView) bindings[21];
        this.selectHouseNumberText = (TextView) bindings[19];
        this.serviceProvisionText = (TextView) bindings[32];
        this.tenantInfoText = (TextView) bindings[25];
        this.villageText = (TextView) bindings[11];
        this.arrowIcon1 = (ImageView) bindings[20];
        this.arrowIcon2 = (ImageView) bindings[22];
        this.arrowIcon3 = (ImageView) bindings[24];
        this.arrowIcon4 = (ImageView) bindings[26];
        this.arrowIcon5 = (ImageView) bindings[28];
        this.arrowIcon6 = (ImageView) bindings[31];
        this.dividerLine = (View) bindings[14];
        this.coverImage = (ImageView) bindings[10];
        this.houseNumberLayout = (RelativeLayout) bindings[16];
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.layoutRow1 = (RelativeLayout) bindings[2];
        this.layoutRow1.setTag(null);
        this.layoutRow2 = (RelativeLayout) bindings[3];
        this.layoutRow2.setTag(null);
        this.layoutRow3 = (RelativeLayout) bindings[4];
        this.layoutRow3.setTag(null);
        this.layoutRow4 = (RelativeLayout) bindings[5];
        this.layoutRow4.setTag(null);
        this.layoutRow5 = (RelativeLayout) bindings[6];
        this.layoutRow5.setTag(null);
        this.layoutRow6 = (RelativeLayout) bindings[7];
        this.layoutRow6.setTag(null);
        this.layoutButtons = (LinearLayout) bindings[8];
        this.layoutButtons.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        // Stores this binding on the root view; invalidateAll then sets bit 0x4 so the first pass
        // installs all listeners.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Replaces any pending bits instead of OR-ing into them. Bit 0x4 alone already makes executeBindings()
     * recompute and reassign all listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts, including 0x1 alone, which executeBindings clears without
        // touching a view.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables are settable by id; setPresenter is the only way to bind the handler.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingComponentLayoutId) {
        // Only variableId 0, the DataHandler slot, is handled; any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 0 :
                // The cast assumes the object observed in slot 0 is a SignedActivity.DataHandler;
                // any other type throws ClassCastException here.
                return onDataHandlerChanged((SignedActivity.DataHandler) variable, bindingComponentLayoutId);
            default :
                variableSet = false;
        }
            return variableSet;
    }
    /**
     * Sets bit 0x1 and returns true only when bindingComponentLayoutId is 0; other values leave
     * the flags unchanged. Since executeBindings tests only 0x6, a pass whose flags are just 0x1
     * changes no view.
     */
    private boolean onDataHandlerChanged(SignedActivity.DataHandler DataHandler, int bindingComponentLayoutId) {
        switch (bindingComponentLayoutId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setPresenter call during this pass
            // leaves 0x2 set for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local per action; the installing block reads only these, never the cached fields, so
        // a null presenter leads to null listeners even when cached ones exist.
        FeeDeviceClickListener presenterOnFeeDeviceClickCom = null;
        HostInfoClickListener presenterOnHostInfoClickCom = null;
        TenantClickListener presenterOnTenantClickCom = null;
        PromiseClickListener presenterOnPromiseClickCom = null;
        // Copied to a local so the whole pass sees one presenter value even if setPresenter
        // replaces the field meanwhile.
        SignedActivity.ClickHandler presenter = this.presenter;
        AccountClickListener presenterOnAccountClickCom = null;
        OtherTermsClickListener presenterOnOtherTermsClickCom = null;
        SubmitClickListener presenterOnSubmitClickCom = null;
        RentClickListener presenterOnRentClickCom = null;
        ProtocolClickListener presenterOnProtocolClickCom = null;

        // 0x6 selects bits 0x2 (presenter set) and 0x4 (full rebind). After the constructor the
        // flags are 0x4, so 0x4 & 0x6 = 4 and this block runs; flags of 0x1 give 0x1 & 0x6 = 0 and
        // both blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null presenter the nine locals stay null, and the cached listeners keep
                // their previous presenter but are not installed.
                if (presenter != null) {
                    // read presenter::onFeeDeviceClick
                    presenterOnFeeDeviceClickCom = (((feeDeviceClickListener == null) ? (feeDeviceClickListener = new FeeDeviceClickListener()) : feeDeviceClickListener).setPresenter(presenter));
                    // read presenter::onHostInfoClick
                    presenterOnHostInfoClickCom = (((hostInfoClickListener == null) ? (hostInfoClickListener = new HostInfoClickListener()) : hostInfoClickListener).setPresenter(presenter));
                    // read presenter::onTenantClick
                    presenterOnTenantClickCom = (((tenantClickListener == null) ? (tenantClickListener = new TenantClickListener()) : tenantClickListener).setPresenter(presenter));
                    // read presenter::onPromiseClick
                    presenterOnPromiseClickCom = (((promiseClickListener == null) ? (promiseClickListener = new PromiseClickListener()) : promiseClickListener).setPresenter(presenter));
                    // read presenter::onAccountClick
                    presenterOnAccountClickCom = (((accountClickListener == null) ? (accountClickListener = new AccountClickListener()) : accountClickListener).setPresenter(presenter));
                    // read presenter::onOtherTermsClick
                    presenterOnOtherTermsClickCom = (((otherTermsClickListener == null) ? (otherTermsClickListener = new OtherTermsClickListener()) : otherTermsClickListener).setPresenter(presenter));
                    // read presenter::onSubmitClick
                    presenterOnSubmitClickCom = (((submitClickListener == null) ? (submitClickListener = new SubmitClickListener()) : submitClickListener).setPresenter(presenter));
                    // read presenter::onRentClick
                    presenterOnRentClickCom = (((rentClickListener == null) ? (rentClickListener = new RentClickListener()) : rentClickListener).setPresenter(presenter));
                    // read presenter::onProtocolClick
                    presenterOnProtocolClickCom = (((protocolClickListener == null) ? (protocolClickListener = new ProtocolClickListener()) : protocolClickListener).setPresenter(presenter));
                }
        }
        // Runs under the same mask as the block above, so listeners are installed, or removed as
        // null, exactly when they were recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            // Each target gets exactly one action: rows 1 to 6 in order take fee device, host
            // info, tenant, promise, account and other terms.
            this.layoutRow1.setOnClickListener(presenterOnFeeDeviceClickCom);
            this.layoutRow2.setOnClickListener(presenterOnHostInfoClickCom);
            this.layoutRow3.setOnClickListener(presenterOnTenantClickCom);
            this.layoutRow4.setOnClickListener(presenterOnPromiseClickCom);
            this.layoutRow5.setOnClickListener(presenterOnAccountClickCom);
            this.layoutRow6.setOnClickListener(presenterOnOtherTermsClickCom);
            this.layoutButtons.setOnClickListener(presenterOnSubmitClickCom);
            this.statusText.setOnClickListener(presenterOnRentClickCom);
            this.titleText.setOnClickListener(presenterOnProtocolClickCom);
        }
    }
    /**
     * The field is assigned before bit 0x2 is set, so the next executeBindings() reads the new presenter.
     * Passing null clears every listener on that pass.
     */
    public void setPresenter(SignedActivity.ClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told that property 2 changed before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Ignores its argument: nothing is stored, no dirty bit is set and no rebind is requested, so
     * calling it has no effect on the views.
     */
    public void setDataHandler(SignedActivity.DataHandler DataHandler) {
    }
    /**
     * Accepts only a view tagged for this layout; a missing or different tag throws before any
     * lookup.
     */
    public static ActivitySignedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_signed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignedBinding(bindingComponent, view);
    }
    /**
     * Installed on layoutRow6 by executeBindings().
     */
    public static class OtherTermsClickListener implements android.view.View.OnClickListener{
        private SignedActivity.ClickHandler value;
        /**
         * Returns null for a null presenter so the caller installs no listener instead of one
         * whose onClick would dereference null.
         */
        public OtherTermsClickListener setPresenter(SignedActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Assumes value is non-null. That holds because executeBindings() only calls setPresenter when the
            // presenter is not null.
            this.value.onOtherTermsClick(view);
        }
    }
    /**
     * Installed on statusText by executeBindings().
     */
    public static class RentClickListener implements android.view.View.OnClickListener{
        private SignedActivity.ClickHandler value;
        /**
         * Same null-returning contract as OtherTermsClickListener.setPresenter; the other seven
         * listeners follow it too.
         */
        public RentClickListener setPresenter(SignedActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRentClick(view);
        }
    }
    /**
     * Installed on layoutRow1 by executeBindings().
     */
    public static class FeeDeviceClickListener implements android.view.View.OnClickListener{
        private SignedActivity.ClickHandler value;
        public FeeDeviceClickListener setPresenter(SignedActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Like every listener here, passes the clicked view unchanged to the handler method
            // for the same action.
            this.value.onFeeDeviceClick(view);
        }
    }
    /**
     * Installed on layoutRow2 by executeBindings().
     */
    public static class HostInfoClickListener implements android.view.View.OnClickListener{
        private SignedActivity.ClickHandler value;
        public HostInfoClickListener setPresenter(SignedActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onHostInfoClick(view);
        }
    }
    /**
     * Installed on layoutRow3 by executeBindings().
     */
    public static class TenantClickListener implements android.view.View.OnClickListener{
        private SignedActivity.ClickHandler value;
        public TenantClickListener setPresenter(SignedActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTenantClick(view);
        }
    }
    /**
     * Installed on layoutRow4 by executeBindings().
     */
    public static class PromiseClickListener implements android.view.View.OnClickListener{
        private SignedActivity.ClickHandler value;
        public PromiseClickListener setPresenter(SignedActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPromiseClick(view);
        }
    }
    /**
     * Installed on layoutRow5 by executeBindings().
     */
    public static class AccountClickListener implements android.view.View.OnClickListener{
        private SignedActivity.ClickHandler value;
        public AccountClickListener setPresenter(SignedActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAccountClick(view);
        }
    }
    /**
     * Installed on titleText by executeBindings().
     */
    public static class ProtocolClickListener implements android.view.View.OnClickListener{
        private SignedActivity.ClickHandler value;
        public ProtocolClickListener setPresenter(SignedActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onProtocolClick(view);
        }
    }
    /**
     * Installed on layoutButtons by executeBindings(). The click fires for the whole container, not for one
     * button.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private SignedActivity.ClickHandler value;
        public SubmitClickListener setPresenter(SignedActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSubmitClick(view);
        }
    }
}
