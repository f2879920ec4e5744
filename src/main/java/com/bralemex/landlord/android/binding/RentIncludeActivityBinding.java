/*
 * Binds the rent-include screen layout to Java fields, keeping six label texts and one title click
 * handler in step with two fields, a hashtable of strings and a presenter. The constructor has the
 * data binding base class walk the inflated view tree into a 46-slot array, then marks everything
 * dirty. Slots 0 to 7 hold the root and the seven views this binding writes to, and slots 8 to 45
 * hold views found by id through the static table. A later rebind runs executeBindings, which
 * reads a bit mask of what changed, pulls strings keyed 1 to 6 from the hashtable and wraps the
 * presenter in a reused ClickListener for the title. The dirty mask is read and written only
 * inside synchronized blocks on this binding.
 */
package com.bralemex.landlord.android.binding;

import android.view.View;

import com.zuwoojia.landlord.android.R;

import java.util.Hashtable;

public class RentIncludeActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here and maps only views in
     * this layout itself.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills. The id-only views take
     * slots 8 to 45, alternating a row layout and the icon inside it, e.g. layout1 at 8 and
     * imageFee1 at 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 8);
        sViewsWithIds.put(R.id.imageFee1, 9);
        sViewsWithIds.put(R.id.layout2, 10);
        sViewsWithIds.put(R.id.imageFee2, 11);
        sViewsWithIds.put(R.id.layout3, 12);
        sViewsWithIds.put(R.id.imageFee3, 13);
        sViewsWithIds.put(R.id.layout4, 14);
        sViewsWithIds.put(R.id.imageFee4, 15);
        sViewsWithIds.put(R.id.layout5, 16);
        sViewsWithIds.put(R.id.imageFee5, 17);
        sViewsWithIds.put(R.id.layout6, 18);
        sViewsWithIds.put(R.id.imageFee6, 19);
        sViewsWithIds.put(R.id.layout7, 20);
        sViewsWithIds.put(R.id.cbFeeAll, 21);
        sViewsWithIds.put(R.id.layout11, 22);
        sViewsWithIds.put(R.id.cbDevice1, 23);
        sViewsWithIds.put(R.id.layout12, 24);
        sViewsWithIds.put(R.id.cbDevice2, 25);
        sViewsWithIds.put(R.id.layout13, 26);
        sViewsWithIds.put(R.id.cbDevice3, 27);
        sViewsWithIds.put(R.id.layout14, 28);
        sViewsWithIds.put(R.id.cbDevice4, 29);
        sViewsWithIds.put(R.id.layout15, 30);
        sViewsWithIds.put(R.id.cbDevice5, 31);
        sViewsWithIds.put(R.id.layout16, 32);
        sViewsWithIds.put(R.id.cbDevice6, 33);
        sViewsWithIds.put(R.id.layout17, 34);
        sViewsWithIds.put(R.id.cbDevice7, 35);
        sViewsWithIds.put(R.id.layout18, 36);
        sViewsWithIds.put(R.id.cbDevice8, 37);
        sViewsWithIds.put(R.id.layout19, 38);
        sViewsWithIds.put(R.id.cbDevice9, 39);
        sViewsWithIds.put(R.id.layout20, 40);
        sViewsWithIds.put(R.id.cbDevice10, 41);
        sViewsWithIds.put(R.id.layout21, 42);
        sViewsWithIds.put(R.id.cbDevice11, 43);
        sViewsWithIds.put(R.id.layout22, 44);
        sViewsWithIds.put(R.id.cbDevice12, 45);
    }
    // views
    public final android.widget.TextView titleText;
    /**
     * Device icons sit at odd slots from 23 to 45, so deviceIcon10 is at 41, right after
     * deviceIcon9 at 39, whatever the declaration order.
     */
    public final android.widget.ImageView deviceIcon1;
    public final android.widget.ImageView deviceIcon10;
    public final android.widget.ImageView deviceIcon11;
    public final android.widget.ImageView deviceIcon12;
    public final android.widget.ImageView deviceIcon2;
    public final android.widget.ImageView deviceIcon3;
    public final android.widget.ImageView deviceIcon4;
    public final android.widget.ImageView deviceIcon5;
    public final android.widget.ImageView deviceIcon6;
    public final android.widget.ImageView deviceIcon7;
    public final android.widget.ImageView deviceIcon8;
    public final android.widget.ImageView deviceIcon9;
    public final android.widget.ImageView feeAllIcon;
    public final android.widget.ImageView feeIcon1;
    public final android.widget.ImageView feeIcon2;
    public final android.widget.ImageView feeIcon3;
    public final android.widget.ImageView feeIcon4;
    public final android.widget.ImageView feeIcon5;
    public final android.widget.ImageView feeIcon6;
    /**
     * Fee rows take even slots 8 to 20 and device rows take even slots 22 to 44, each one just
     * before its icon.
     */
    public final android.widget.LinearLayout fee1Layout;
    public final android.widget.LinearLayout device1Layout;
    public final android.widget.LinearLayout device2Layout;
    public final android.widget.LinearLayout device3Layout;
    public final android.widget.LinearLayout device4Layout;
    public final android.widget.LinearLayout device5Layout;
    public final android.widget.LinearLayout device6Layout;
    public final android.widget.LinearLayout device7Layout;
    public final android.widget.LinearLayout device8Layout;
    public final android.widget.LinearLayout device9Layout;
    public final android.widget.LinearLayout fee2Layout;
    public final android.widget.LinearLayout device10Layout;
    public final android.widget.LinearLayout device11Layout;
    public final android.widget.LinearLayout device12Layout;
    public final android.widget.LinearLayout fee3Layout;
    public final android.widget.LinearLayout fee4Layout;
    public final android.widget.LinearLayout fee5Layout;
    public final android.widget.LinearLayout fee6Layout;
    public final android.widget.LinearLayout fee7Layout;
    /**
     * The root is slot 0 and the six labels are slots 1 to 6. Of the code shown, only
     * executeBindings writes to the labels.
     */
    private final android.widget.ScrollView rootScroll;
    private final android.widget.TextView label1Text;
    private final android.widget.TextView label2Text;
    private final android.widget.TextView label3Text;
    private final android.widget.TextView label4Text;
    private final android.widget.TextView label5Text;
    private final android.widget.TextView label6Text;
    // variables
    private Hashtable<Integer, String> labelTexts;
    /**
     * Read once per executeBindings pass into a local, so a single pass sees one consistent value.
     */
    private com.bralemex.landlord.android.ui.signed.RentIncludeActivity.RentIncludeHandler presenter;
    // listeners
    private ClickListener clickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public RentIncludeActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable fields tracked; onFieldChange handles only local field
        // id 0.
        super(bindingComponent, root, 1);
        // 46 is the slot count: 0 to 7 for the views this binding writes to, and 8 to 45 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        this.titleText = (android.widget.TextView) bindings[7];
        // Clears the tag that mapBindings used to locate this view, once the view is held in a
        // field.
        this.titleText.setTag(null);
        this.deviceIcon1 = (android.widget.ImageView) bindings[23];
        this.deviceIcon10 = (android.widget.ImageView) bindings[41];
        this.deviceIcon11 = (android.widget.ImageView) bindings[43];
        this.deviceIcon12 = (android.widget.ImageView) bindings[45];
        this.deviceIcon2 = (android.widget.ImageView) bindings[25];
        this.deviceIcon3 = (android.widget.ImageView) bindings[27];
        this.deviceIcon4 = (android.widget.ImageView) bindings[29];
        this.deviceIcon5 = (android.widget.ImageView) bindings[31];
        this.deviceIcon6 = (android.widget.ImageView) bindings[33];
        this.deviceIcon7 = (android.widget.ImageView) bindings[35];
        this.deviceIcon8 = (android.widget.ImageView) bindings[37];
        this.deviceIcon9 = (android.widget.ImageView) bindings[39];
        this.feeAllIcon = (android.widget.ImageView) bindings[21];
        this.feeIcon1 = (android.widget.ImageView) bindings[9];
        this.feeIcon2 = (android.widget.ImageView) bindings[11];
        this.feeIcon3 = (android.widget.ImageView) bindings[13];
        this.feeIcon4 = (android.widget.ImageView) bindings[15];
        this.feeIcon5 = (android.widget.ImageView) bindings[17];
        this.feeIcon6 = (android.widget.ImageView) bindings[19];
        this.fee1Layout = (android.widget.LinearLayout) bindings[8];
        this.device1Layout = (android.widget.LinearLayout) bindings[22];
        this.device2Layout = (android.widget.LinearLayout) bindings[24];
        this.device3Layout = (android.widget.LinearLayout) bindings[26];
        this.device4Layout = (android.widget.LinearLayout) bindings[28];
        this.device5Layout = (android.widget.LinearLayout) bindings[30];
        this.device6Layout = (android.widget.LinearLayout) bindings[32];
        this.device7Layout = (android.widget.LinearLayout) bindings[34];
        this.device8Layout = (android.widget.LinearLayout) bindings[36];
        this.device9Layout = (android.widget.LinearLayout) bindings[38];
        this.fee2Layout = (android.widget.LinearLayout) bindings[10];
        this.device10Layout = (android.widget.LinearLayout) bindings[40];
        this.device11Layout = (android.widget.LinearLayout) bindings[42];
        this.device12Layout = (android.widget.LinearLayout) bindings[44];
        this.fee3Layout = (android.widget.LinearLayout) bindings[12];
        this.fee4Layout = (android.widget.LinearLayout) bindings[14];
        this.fee5Layout = (android.widget.LinearLayout) bindings[16];
        this.fee6Layout = (android.widget.LinearLayout) bindings[18];
        this.fee7Layout = (android.widget.LinearLayout) bindings[20];
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.label1Text = (android.widget.TextView) bindings[1];
        this.label1Text.setTag(null);
        this.label2Text = (android.widget.TextView) bindings[2];
        this.label2Text.setTag(null);
        this.label3Text = (android.widget.TextView) bindings[3];
        this.label3Text.setTag(null);
        this.label4Text = (android.widget.TextView) bindings[4];
        this.label4Text.setTag(null);
        this.label5Text = (android.widget.TextView) bindings[5];
        this.label5Text.setTag(null);
        this.label6Text = (android.widget.TextView) bindings[6];
        this.label6Text.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x8, which both the 0xa and 0xc masks in executeBindings include, then asks the
     * base class to schedule a rebind. The assignment replaces any pending bits, and 0x8 alone
     * already selects both blocks.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any nonzero dirty bit counts as pending work. The mask is read under the same lock that
     * executeBindings uses to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The base class calls this when an observed field reports a change, and true tells it a
     * rebind is needed. Any local field id other than 0 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((com.bralemex.landlord.android.ui.signed.RentIncludeActivity.RentIncludeData) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 sets dirty bit 0x1, and other ids return false and leave the mask alone.
     * Bit 0x1 lies outside both 0xa and 0xc, so a pass that sees only 0x1 runs neither block: 0x1
     * & 0xa = 0 and 0x1 & 0xc = 0.
     */
    private boolean onChangeState(com.bralemex.landlord.android.ui.signed.RentIncludeActivity.RentIncludeData State, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and zeroes the mask under the lock, so a change arriving mid-pass sets fresh bits
     * for the next pass instead of being lost. 0xa selects bits 0x2 and 0x8, and 0xc selects bits
     * 0x4 and 0x8. After invalidateAll, for example, 0x8 & 0xa = 0x8, so both blocks run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelTexts6 = null;
        java.lang.String labelTexts2 = null;
        java.lang.String labelTexts5 = null;
        java.lang.String labelTexts1 = null;
        java.util.Hashtable<Integer, String> labelTexts_ = labelTexts;
        java.lang.String labelTexts4 = null;
        java.lang.String labelTexts3 = null;
        com.bralemex.landlord.android.ui.signed.RentIncludeActivity.RentIncludeHandler presenter_ = presenter;
        RentIncludeActivityBinding.ClickListener clickListener_ = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // With no table, all six strings stay null, and a missing key also yields null.
                // The int keys autobox to Integer: key 1 feeds label1Text and so on through key 6.
                if (labelTexts_ != null) {
                    // read labelTexts[6]
                    labelTexts6 = labelTexts_.get(6);
                    // read labelTexts[2]
                    labelTexts2 = labelTexts_.get(2);
                    // read labelTexts[5]
                    labelTexts5 = labelTexts_.get(5);
                    // read labelTexts[1]
                    labelTexts1 = labelTexts_.get(1);
                    // read labelTexts[4]
                    labelTexts4 = labelTexts_.get(4);
                    // read labelTexts[3]
                    labelTexts3 = labelTexts_.get(3);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // One ClickListener is created on first use and reused on every later pass, with
                // only its presenter replaced. Without a presenter the local stays null.
                if (presenter_ != null) {
                    // read RentIncludeActivity.presenter::onEditClick
                    clickListener_ = (((clickListener == null) ? (clickListener = new ClickListener()) : clickListener).withPresenter(presenter_));
                }
        }
        // This runs on the same bits as the block above, so a null local clears any listener set
        // on the title in an earlier pass.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleText.setOnClickListener(clickListener_);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Null strings are passed through as well, so a key absent from the table leaves its
            // label without text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label1Text, labelTexts1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label2Text, labelTexts2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label3Text, labelTexts3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label4Text, labelTexts4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label5Text, labelTexts5);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label6Text, labelTexts6);
        }
    }

    /**
     * Accepts no variable id and returns false for every id, so neither labelTexts nor presenter
     * can be assigned through this method.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    /**
     * Wraps the view only if it carries this layout's tag. Any other tag, including null, throws a
     * RuntimeException whose message shows the tag found.
     */
    public static RentIncludeActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_rent_include_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RentIncludeActivityBinding(bindingComponent, view);
    }
    /**
     * Forwards view clicks to the presenter's onEditClick. The binding keeps a single instance and
     * sets its presenter again on each pass that selects bit 0xc.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.signed.RentIncludeActivity.RentIncludeHandler presenter;
        /**
         * Stores the presenter and returns this for chaining, or returns null when given null, so
         * the caller installs no listener.
         */
        public ClickListener withPresenter(com.bralemex.landlord.android.ui.signed.RentIncludeActivity.RentIncludeHandler presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }
        /**
         * Needs a stored non-null presenter; executeBindings calls withPresenter only with a
         * non-null one before attaching this listener.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onEditClick(arg0);
        }
    }

}
