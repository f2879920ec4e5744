/*
 * Maps the signed-contract layout's views into public fields and wires the three action texts to a
 * ClickHandler that the activity supplies. The constructor resolves 51 view slots through
 * mapBindings and then calls invalidateAll(), so a first binding pass is scheduled.
 * setContractHandler() stores the handler and requests a rebind. executeBindings() takes and
 * clears the dirty flags under the object lock. It then reuses or creates the two listener
 * objects, points them at the current handler and sets them on the texts. Slots 0 to 3 are absent
 * from sViewsWithIds. They are the root and the three action texts, whose tags the constructor
 * clears after mapping.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.signed.SignedContractActivity;
import com.bralemex.landlord.android.view.RentDeviceGridView;
import com.bralemex.landlord.android.view.progress.GradientColorProgressView;
import com.zuwoojia.landlord.android.R;

/**
 * Binds activity_signed_contract. Only the three action texts are wired, to a ClickHandler; the
 * caller fills every other public view. Dirty bits: 1 = presenter field changed, 2 = handler set,
 * 4 = full invalidate from invalidateAll().
 */
public class SignedContractActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, so mapBindings puts the view with that
     * id at that index.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox agreeProvisionCheck;
    public final RentDeviceGridView equipmentIncludeGrid;
    public final RentDeviceGridView rentIncludeGrid;
    public final ImageView coverImage;
    public final ImageView deviceImage;
    public final ImageView feeImage;
    public final ImageView fixedImage;
    public final RelativeLayout signDateLayout;
    public final LinearLayout allSelfLayout;
    public final LinearLayout contractProgressLayout;
    public final LinearLayout messageLayout;
    public final LinearLayout noDeviceLayout;
    public final LinearLayout seeUnsignContractLayout;
    public final LinearLayout waitContractLayout;
    public final GradientColorProgressView progressView;
    public final TextView accountNoText;
    public final TextView accountTypeText;
    public final TextView agreeProvisionText;
    public final TextView allSelfText;
    public final TextView areaText;
    public final TextView firstActionText;
    public final TextView contractDateText;
    public final TextView contractEndText;
    public final TextView contractStartText;
    public final TextView dayText;
    public final TextView depositMonthText;
    public final TextView deviceText;
    public final TextView districtText;
    public final TextView effectiveDateText;
    public final TextView hostBankNoText;
    public final TextView hostNameText;
    public final TextView hostPhoneText;
    public final TextView houseDetailPlaceText;
    public final TextView houseTypeText;
    public final View lineView;
    public final TextView messageText;
    public final TextView otherTermsText;
    public final TextView rentText;
    public final TextView rentDateText;
    public final TextView rentDateLabelText;
    public final TextView rentDescriptionText;
    public final TextView rentTypeText;
    public final TextView secondActionText;
    public final TextView thirdActionText;
    public final TextView tenantBankNoText;
    public final TextView tenantNameText;
    public final TextView tenantPhoneText;
    public final TextView villageText;
    public final View backgroundView;
    public final View dividerView;
    /**
     * Read once per executeBindings() pass. If it is null on a pass that has bit 2 or 4 set, all
     * three action texts lose their listeners.
     */
    private SignedContractActivity.ClickHandler handler;
    private final RelativeLayout rootLayout;
    /**
     * Created on the first rebind that has a non-null handler and kept afterwards. Later rebinds
     * only point it at the new handler.
     */
    private SecondClickListener secondClickListener;
    private FirstClickListener firstClickListener;
    /**
     * Bit mask of pending work. Every read and write happens under synchronized(this), so setters
     * on other threads and the binding pass do not lose bits.
     */
    private long dirtyFlags;

    public SignedContractActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed local fields. Slot 0 is the presenter, which
        // onFieldChange() routes to onChangeContractPresenter().
        super(bindingComponent, root, 1);
        // 51 slots in total: index 0 is the root, 1 to 3 are the tagged action texts, and 4 to 50
        // come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds);
        // All bits are set here, but invalidateAll() at the end of the constructor replaces them with 4 alone.
        dirtyFlags = -1L;
        agreeProvisionCheck = (CheckBox) bindings[42];
        equipmentIncludeGrid = (RentDeviceGridView) bindings[27];
        rentIncludeGrid = (RentDeviceGridView) bindings[23];
        coverImage = (ImageView) bindings[5];
        deviceImage = (ImageView) bindings[25];
        feeImage = (ImageView) bindings[21];
        fixedImage = (ImageView) bindings[13];
        signDateLayout = (RelativeLayout) bindings[44];
        allSelfLayout = (LinearLayout) bindings[20];
        contractProgressLayout = (LinearLayout) bindings[15];
        messageLayout = (LinearLayout) bindings[48];
        noDeviceLayout = (LinearLayout) bindings[24];
        seeUnsignContractLayout = (LinearLayout) bindings[46];
        waitContractLayout = (LinearLayout) bindings[50];
        rootLayout = (RelativeLayout) bindings[0];
        // The root and the action texts carry binding tags that mapBindings reads. Clearing them
        // after mapping leaves each view's tag free.
        rootLayout.setTag(null);
        progressView = (GradientColorProgressView) bindings[17];
        accountNoText = (TextView) bindings[40];
        accountTypeText = (TextView) bindings[39];
        agreeProvisionText = (TextView) bindings[43];
        allSelfText = (TextView) bindings[22];
        areaText = (TextView) bindings[9];
        firstActionText = (TextView) bindings[3];
        firstActionText.setTag(null);
        contractDateText = (TextView) bindings[45];
        contractEndText = (TextView) bindings[19];
        contractStartText = (TextView) bindings[18];
        dayText = (TextView) bindings[16];
        depositMonthText = (TextView) bindings[37];
        deviceText = (TextView) bindings[26];
        districtText = (TextView) bindings[7];
        effectiveDateText = (TextView) bindings[38];
        hostBankNoText = (TextView) bindings[30];
        hostNameText = (TextView) bindings[28];
        hostPhoneText = (TextView) bindings[29];
        houseDetailPlaceText = (TextView) bindings[14];
        houseTypeText = (TextView) bindings[8];
        lineView = (View) bindings[47];
        messageText = (TextView) bindings[4];
        otherTermsText = (TextView) bindings[41];
        rentText = (TextView) bindings[11];
        rentDateText = (TextView) bindings[35];
        rentDateLabelText = (TextView) bindings[34];
        rentDescriptionText = (TextView) bindings[10];
        rentTypeText = (TextView) bindings[36];
        secondActionText = (TextView) bindings[1];
        secondActionText.setTag(null);
        thirdActionText = (TextView) bindings[2];
        thirdActionText.setTag(null);
        tenantBankNoText = (TextView) bindings[33];
        tenantNameText = (TextView) bindings[31];
        tenantPhoneText = (TextView) bindings[32];
        villageText = (TextView) bindings[6];
        backgroundView = (View) bindings[49];
        dividerView = (View) bindings[12];
        // Attaches this binding to the root view, so it can be found from the view later.
        setRootTag(root);
        // Leaves only bit 4 set, so the next executeBindings() attaches the listeners even if no handler was
        // ever set.
        invalidateAll();
    }

    public void setContractPresenter(SignedContractActivity.ContractDataHandler dataHandler) {
    }

    /**
     * Bit 2 makes the next executeBindings() rebind the listeners. A null handler detaches them from all three
     * action texts on that pass.
     */
    public void setContractHandler(SignedContractActivity.ClickHandler clickHandler) {
        // The field is written outside the lock and only the flag bit under it. executeBindings()
        // reads the field after taking the flags, so it sees this handler.
        this.handler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Notifies property callbacks of id 2, then schedules executeBindings() through the base
        // class.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Replaces the flags rather than OR-ing them. Pending bits 1 and 2 are dropped, but bit 4
     * alone still triggers a full listener rebind in executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so this stays true from construction until the first
            // executeBindings() pass.
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the presenter, is observed. Any other id returns false, and the base
        // class requests no rebind for it.
        switch (localFieldId) {
        case 0:
            return onChangeContractPresenter((SignedContractActivity.ContractDataHandler) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true. Bit 1 lies outside the mask 6 used in executeBindings(), so a
     * presenter change alone alters no view.
     */
    private boolean onChangeContractPresenter(SignedContractActivity.ContractDataHandler contractDataHandler, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            // Returning true lets the base class schedule a pass, and that pass clears bit 1.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        android.view.View.OnClickListener onclicklistener2 = null;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step. A setter that runs during the pass
            // sets fresh bits and causes another pass, instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A single local copy ensures both listeners get the same handler, even if
        // setContractHandler() runs meanwhile.
        SignedContractActivity.ClickHandler clickHandler = handler;
        android.view.View.OnClickListener onclicklistener1;
        // listeners are rebound when the handler changed or everything was invalidated
        if ((dirtyFlags & 6L) != 0L && clickHandler != null) {
            SecondClickListener secondClickListener1;
            if (secondClickListener == null) {
                secondClickListener1 = new SecondClickListener();
                secondClickListener = secondClickListener1;
            } else {
                secondClickListener1 = secondClickListener;
            }
            // With a non-null handler, setHandler returns the listener itself. This value goes to
            // firstActionText below.
            onclicklistener1 = secondClickListener1.setHandler(clickHandler);
            FirstClickListener firstClickListener1;
            if (firstClickListener == null) {
                firstClickListener1 = new FirstClickListener();
                firstClickListener = firstClickListener1;
            } else {
                firstClickListener1 = firstClickListener;
            }
            onclicklistener2 = firstClickListener1.setHandler(clickHandler);
        } else {
            // onclicklistener2 also keeps its initial null here. With a null handler, both values
            // are null and the rebind below clears all three texts.
            onclicklistener1 = null;
        }
        // Example: flags 4 (from invalidateAll) gives 4 & 6 = 4, so the listeners are set. Flags 1
        // (presenter only) gives 1 & 6 = 0, so no view is touched.
        if ((dirtyFlags & 6L) != 0L) {
            // firstActionText gets the SecondClickListener, which calls onCancelClick.
            // secondActionText and thirdActionText share the FirstClickListener, which calls
            // openContractView.
            firstActionText.setOnClickListener(onclicklistener1);
            secondActionText.setOnClickListener(onclicklistener2);
            thirdActionText.setOnClickListener(onclicklistener2);
        }
    }

    /**
     * Reports false for every variable id. Variables are set only through the typed setters above.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static SignedContractActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals() is called on the literal, so a null tag also fails the check. Any tag other
        // than this layout's root tag throws a RuntimeException that names the tag.
        if (!"layout/activity_signed_contract_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new SignedContractActivityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 4 because slots 0 to 3 are filled from binding tags, not ids.
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.ivCoverImg, 5);
        sViewsWithIds.put(R.id.tvVillage, 6);
        sViewsWithIds.put(R.id.tvDistrict, 7);
        sViewsWithIds.put(R.id.tvHouseType, 8);
        sViewsWithIds.put(R.id.tvArea, 9);
        sViewsWithIds.put(R.id.tvRentDes, 10);
        sViewsWithIds.put(R.id.tvRent, 11);
        sViewsWithIds.put(R.id.vLine, 12);
        sViewsWithIds.put(R.id.ivFixed, 13);
        sViewsWithIds.put(R.id.tvHouseDetailPalce, 14);
        sViewsWithIds.put(R.id.llContractProgress, 15);
        sViewsWithIds.put(R.id.tvDay, 16);
        sViewsWithIds.put(R.id.progress, 17);
        sViewsWithIds.put(R.id.tvContractStart, 18);
        sViewsWithIds.put(R.id.tvContractEnd, 19);
        sViewsWithIds.put(R.id.llAllSelf, 20);
        sViewsWithIds.put(R.id.ivFee, 21);
        sViewsWithIds.put(R.id.tvAllSelf, 22);
        sViewsWithIds.put(R.id.gvRentInclude, 23);
        sViewsWithIds.put(R.id.llNoDevice, 24);
        sViewsWithIds.put(R.id.ivDevice, 25);
        sViewsWithIds.put(R.id.tvDevice, 26);
        sViewsWithIds.put(R.id.gvEquipmentInclude, 27);
        sViewsWithIds.put(R.id.tvHostName, 28);
        sViewsWithIds.put(R.id.tvHostPhone, 29);
        sViewsWithIds.put(R.id.tvHostBankNO, 30);
        sViewsWithIds.put(R.id.tvTenantName, 31);
        sViewsWithIds.put(R.id.tvTenantPhone, 32);
        sViewsWithIds.put(R.id.tvTenantBankNO, 33);
        sViewsWithIds.put(R.id.tvRentDateLab, 34);
        sViewsWithIds.put(R.id.tvRentDate, 35);
        sViewsWithIds.put(R.id.tvRentType, 36);
        sViewsWithIds.put(R.id.tvDepositMonth, 37);
        sViewsWithIds.put(R.id.tvEffectiveDate, 38);
        sViewsWithIds.put(R.id.tvAccountType, 39);
        sViewsWithIds.put(R.id.tvAccountNO, 40);
        sViewsWithIds.put(R.id.tvOtherTerms, 41);
        sViewsWithIds.put(R.id.cbAgreeProvision, 42);
        sViewsWithIds.put(R.id.tvAgreeProvision, 43);
        sViewsWithIds.put(R.id.layoutSignDate, 44);
        sViewsWithIds.put(R.id.tvContractDate, 45);
        sViewsWithIds.put(R.id.llSeeUnsignContract, 46);
        sViewsWithIds.put(R.id.tvLine, 47);
        sViewsWithIds.put(R.id.llMessage, 48);
        sViewsWithIds.put(R.id.vBackGroup, 49);
        sViewsWithIds.put(R.id.llWaitContract, 50);
    }

    /**
     * Forwards clicks to openContractView. onClick does not check the handler, but executeBindings() only
     * attaches an instance after giving it a non-null handler.
     */
    public static class FirstClickListener
        implements android.view.View.OnClickListener {
        private SignedContractActivity.ClickHandler handler;

        /**
         * Returns null for a null handler, so the caller's listener variable becomes null and the
         * views get no listener. Otherwise it returns this, ready to attach.
         */
        public FirstClickListener setHandler(SignedContractActivity.ClickHandler clickHandler) {
            handler = clickHandler;
            if (clickHandler == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            handler.openContractView(view);
        }

        public FirstClickListener() {
        }
    }


    /**
     * Forwards clicks to onCancelClick. Like FirstClickListener, executeBindings() only attaches
     * it after giving it a non-null handler.
     */
    public static class SecondClickListener
        implements android.view.View.OnClickListener {
        private SignedContractActivity.ClickHandler handler;

        /**
         * Same contract as FirstClickListener.setHandler: null in gives null out, otherwise it
         * returns this.
         */
        public SecondClickListener setHandler(SignedContractActivity.ClickHandler clickHandler) {
            handler = clickHandler;
            if (clickHandler == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            handler.onCancelClick(view);
        }

        public SecondClickListener() {
        }
    }
}
