/*
 * Connects the pay-rent info layout to Java code. The constructor looks up 26 views once and
 * exposes them as fields, and the click listener of btnAction is the only value it binds.
 * setHandler stores a PayRentClickHandler, sets a dirty bit and schedules a rebind.
 * executeBindings later reads and clears the bits under the object lock and installs one reused
 * PayRentInfoClickListener that forwards clicks to onClickCancelRent. mDirtyFlags is the state
 * shared by the setters, the change callbacks and executeBindings.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.signed.PayRentInfoActivity;
import com.bralemex.landlord.android.view.progress.GradientColorProgressView;
import com.zuwoojia.landlord.android.R;

public class PayRentInfoBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 (the root) and
     * slot 1 (btnAction) are not listed here, and the listed ids fill slots 2 to 25.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvHintTitle, 2);
        sViewsWithIds.put(R.id.ivCoverImg, 3);
        sViewsWithIds.put(R.id.tvVillage, 4);
        sViewsWithIds.put(R.id.tvDistrict, 5);
        sViewsWithIds.put(R.id.tvRentDes, 6);
        sViewsWithIds.put(R.id.tvRent, 7);
        sViewsWithIds.put(R.id.vLine, 8);
        sViewsWithIds.put(R.id.ivFixed, 9);
        sViewsWithIds.put(R.id.tvHouseDetailPalce, 10);
        sViewsWithIds.put(R.id.llContractProgress, 11);
        sViewsWithIds.put(R.id.tvDay, 12);
        sViewsWithIds.put(R.id.progress, 13);
        sViewsWithIds.put(R.id.tvContractStart, 14);
        sViewsWithIds.put(R.id.tvContractEnd, 15);
        sViewsWithIds.put(R.id.tvTenantName, 16);
        sViewsWithIds.put(R.id.tvTenantPhone, 17);
        sViewsWithIds.put(R.id.tvTenantBankNO, 18);
        sViewsWithIds.put(R.id.textView5, 19);
        sViewsWithIds.put(R.id.tvAccountName, 20);
        sViewsWithIds.put(R.id.tvAccountNumber, 21);
        sViewsWithIds.put(R.id.tvFixedRent, 22);
        sViewsWithIds.put(R.id.tvRentType, 23);
        sViewsWithIds.put(R.id.tvRentDay, 24);
        sViewsWithIds.put(R.id.tvLeaseCycle, 25);
    }
    // views
    public final ImageView ivCoverImg;
    public final ImageView ivFixed;
    public final LinearLayout llContractProgress;
    private final LinearLayout rootLayout;
    public final GradientColorProgressView progress;
    public final TextView textView5;
    public final TextView tvAccountName;
    public final TextView tvAccountNumber;
    public final TextView btnAction;
    public final TextView tvContractEnd;
    public final TextView tvContractStart;
    public final TextView tvDay;
    public final TextView tvDistrict;
    public final TextView tvFixedRent;
    public final TextView tvHintTitle;
    public final TextView tvHouseDetailPalce;
    public final TextView tvLeaseCycle;
    public final TextView tvRent;
    public final TextView tvRentDay;
    public final TextView tvRentDes;
    public final TextView tvRentType;
    public final TextView tvTenantBankNO;
    public final TextView tvTenantName;
    public final TextView tvTenantPhone;
    public final TextView tvVillage;
    public final View vLine;
    // variables
    private PayRentInfoActivity.PayRentClickHandler mHandler;
    // listeners
    private PayRentInfoBinding.PayRentInfoClickListener mHandlerClickListener;
    /**
     * Bit 0x1 marks a presenter change, 0x2 a handler change and 0x4 a full invalidation. The
     * field starts at -1, with every bit set, until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public PayRentInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, matching the single case 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 26 must be one more than the highest slot used, 25 for tvLeaseCycle, or the index
        // lookups below would fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.ivCoverImg = (ImageView) bindings[3];
        this.ivFixed = (ImageView) bindings[9];
        this.llContractProgress = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and btnAction have their tags cleared after mapping, while views reached
        // through the id table keep theirs.
        this.rootLayout.setTag(null);
        this.progress = (GradientColorProgressView) bindings[13];
        this.textView5 = (TextView) bindings[19];
        this.tvAccountName = (TextView) bindings[20];
        this.tvAccountNumber = (TextView) bindings[21];
        this.btnAction = (TextView) bindings[1];
        this.btnAction.setTag(null);
        this.tvContractEnd = (TextView) bindings[15];
        this.tvContractStart = (TextView) bindings[14];
        this.tvDay = (TextView) bindings[12];
        this.tvDistrict = (TextView) bindings[5];
        this.tvFixedRent = (TextView) bindings[22];
        this.tvHintTitle = (TextView) bindings[2];
        this.tvHouseDetailPalce = (TextView) bindings[10];
        this.tvLeaseCycle = (TextView) bindings[25];
        this.tvRent = (TextView) bindings[7];
        this.tvRentDay = (TextView) bindings[24];
        this.tvRentDes = (TextView) bindings[6];
        this.tvRentType = (TextView) bindings[23];
        this.tvTenantBankNO = (TextView) bindings[18];
        this.tvTenantName = (TextView) bindings[16];
        this.tvTenantPhone = (TextView) bindings[17];
        this.tvVillage = (TextView) bindings[4];
        this.vLine = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all binding expressions as dirty.
     */
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x4. Since 0x4 & 0x6 is
            // nonzero, the next pass still rebinds the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPresenter(com.bralemex.landlord.android.ui.signed.PayRentInfoActivity.PayRentDataHandler presenter) {
        // not used
    }
    public void setHandler(com.bralemex.landlord.android.ui.signed.PayRentInfoActivity.PayRentClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The 0x2 bit is what executeBindings tests, through mask 0x6, before it rebuilds the
            // click listener.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(2) tells observers of this binding that property 2 changed.
        // requestRebind then schedules executeBindings instead of running it here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.bralemex.landlord.android.ui.signed.PayRentInfoActivity.PayRentDataHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.bralemex.landlord.android.ui.signed.PayRentInfoActivity.PayRentDataHandler presenter, int fieldId) {
        // Sets bit 0x1 and returns true only for field id 0. executeBindings tests mask 0x6, so
        // bit 0x1 on its own changes no view.
        switch (fieldId) {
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
        // The flags are copied and zeroed under the lock, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralemex.landlord.android.ui.signed.PayRentInfoActivity.PayRentClickHandler Handler = mHandler;
        com.bralemex.landlord.android.binding.PayRentInfoBinding.PayRentInfoClickListener HandlerClickListener = null;

        // 0x6 covers a handler change (0x2) and a full invalidation (0x4). For example, setHandler
        // leaves 0x2, and 0x2 & 0x6 = 0x2, so the listener is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null Handler the listener variable stays null. When Handler is set, one
                // PayRentInfoClickListener instance is created lazily and reused on every later
                // pass, with only its handler replaced.
                if (Handler != null) {
                    // read Handler::onClickCancelRent
                    HandlerClickListener = (((mHandlerClickListener == null) ? (mHandlerClickListener = new PayRentInfoClickListener()) : mHandlerClickListener).setHandler(Handler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passing null removes any earlier click listener, so clearing the handler also
            // disables the button's click action.
            this.btnAction.setOnClickListener(HandlerClickListener);
        }
    }
    /**
     * Returns false for every id, so variables can be set only through the typed setters.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static PayRentInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag. A view inflated from another layout,
        // or one with no tag, throws before any cast is tried.
        if (!"layout/activity_payrent_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayRentInfoBinding(bindingComponent, view);
    }
    /**
     * Adapts a PayRentClickHandler to View.OnClickListener so that one object can be kept on
     * btnAction across rebinds.
     */
    public static class PayRentInfoClickListener implements View.OnClickListener{
        private com.bralemex.landlord.android.ui.signed.PayRentInfoActivity.PayRentClickHandler handler;
        public PayRentInfoBinding.PayRentInfoClickListener setHandler(com.bralemex.landlord.android.ui.signed.PayRentInfoActivity.PayRentClickHandler handler) {
            this.handler = handler;
            // Returns null for a null handler, so the result can go straight into
            // setOnClickListener and clear it. An installed instance therefore always holds a
            // non-null handler.
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.handler.onClickCancelRent(arg0);
        }
    }
}
