/*
 * Binds the bill-making screen. The constructor pulls the root and twenty-two other views out of
 * the layout. executeBindings attaches two click listeners that forward taps to the ClickHandler
 * passed to setModel. The dirty bits are 0x1 for a change on the observed handler field, 0x2 for
 * setModel and 0x8 for invalidateAll, and only 0x2 and 0x8 cause the listeners to be rewired. The
 * listener objects are created once and reused, and each rewire re-points them at the current
 * handler.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.bill.MakeBillActivity;
import com.zuwoojia.landlord.android.R;

public class MakeBillBinding extends ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 3 to 22 are located by id. Slots 1 and 2 (submitText and clickableLayout) and the
        // root in slot 0 are not in this map, and those three are the views whose tags the
        // constructor clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rlBottomLayout, 3);
        viewsWithIds.put(R.id.tvTotalText, 4);
        viewsWithIds.put(R.id.tvSymbolText, 5);
        viewsWithIds.put(R.id.tvMoney, 6);
        viewsWithIds.put(R.id.llMain, 7);
        viewsWithIds.put(R.id.llDese, 8);
        viewsWithIds.put(R.id.tvDesc, 9);
        viewsWithIds.put(R.id.ivCoverImg, 10);
        viewsWithIds.put(R.id.tvName, 11);
        viewsWithIds.put(R.id.tvHouseType, 12);
        viewsWithIds.put(R.id.tvRent, 13);
        viewsWithIds.put(R.id.tvPersonMessage, 14);
        viewsWithIds.put(R.id.tvRenterName, 15);
        viewsWithIds.put(R.id.llRentDetails, 16);
        viewsWithIds.put(R.id.textView2, 17);
        viewsWithIds.put(R.id.layoutRentDetailsContent, 18);
        viewsWithIds.put(R.id.llRenterRemarkText, 19);
        viewsWithIds.put(R.id.tvRenterRemark, 20);
        viewsWithIds.put(R.id.llDay, 21);
        viewsWithIds.put(R.id.tvDay, 22);
    }
    // views
    public final ImageView coverImage;
    public final LinearLayout rentDetailsContentLayout;
    public final LinearLayout dayLayout;
    public final LinearLayout descLayout;
    public final LinearLayout mainLayout;
    public final LinearLayout rentDetailsLayout;
    public final LinearLayout renterRemarkLayout;
    private final RelativeLayout rootLayout;
    private final RelativeLayout clickableLayout;
    public final RelativeLayout bottomLayout;
    public final TextView rentDetailsTitleText;
    public final TextView submitText;
    public final TextView dayText;
    public final TextView descText;
    public final TextView houseTypeText;
    public final TextView moneyText;
    public final TextView nameText;
    public final TextView personMessageText;
    public final TextView rentText;
    public final TextView renterNameText;
    public final EditText renterRemarkEdit;
    public final TextView symbolText;
    public final TextView totalText;
    // variables
    private MakeBillActivity.ClickHandler model;
    // listeners
    private ViewClickListener viewClickListener;
    private SubmitClickListener submitClickListener;

    public MakeBillBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, the DataHandler that onFieldChange handles as local field 0.
        super(bindingComponent, root, 1);
        // Twenty-three slots: the root at 0, submitText and clickableLayout at 1 and 2, and the
        // id-mapped views at 3 to 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, includes, viewsWithIds);
        this.coverImage = (ImageView) bindings[10];
        this.rentDetailsContentLayout = (LinearLayout) bindings[18];
        this.dayLayout = (LinearLayout) bindings[21];
        this.descLayout = (LinearLayout) bindings[8];
        this.mainLayout = (LinearLayout) bindings[7];
        this.rentDetailsLayout = (LinearLayout) bindings[16];
        this.renterRemarkLayout = (LinearLayout) bindings[19];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (RelativeLayout) bindings[2];
        this.clickableLayout.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[3];
        this.rentDetailsTitleText = (TextView) bindings[17];
        this.submitText = (TextView) bindings[1];
        this.submitText.setTag(null);
        this.dayText = (TextView) bindings[22];
        this.descText = (TextView) bindings[9];
        this.houseTypeText = (TextView) bindings[12];
        this.moneyText = (TextView) bindings[6];
        this.nameText = (TextView) bindings[11];
        this.personMessageText = (TextView) bindings[14];
        this.rentText = (TextView) bindings[13];
        this.renterNameText = (TextView) bindings[15];
        this.renterRemarkEdit = (EditText) bindings[20];
        this.symbolText = (TextView) bindings[5];
        this.totalText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The constructor's call to invalidateAll replaces this initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x8, which lies inside the 0xa mask, so a full
            // refresh always rewires both listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setHandler(MakeBillActivity.DataHandler Handler) {
    }
    /**
     * Stores the handler, marks bit 0x2 and requests a rebind; the views keep their old listeners
     * until executeBindings runs. Passing null removes click handling from both views on that
     * pass.
     */
    public void setModel(MakeBillActivity.ClickHandler Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((MakeBillActivity.DataHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(MakeBillActivity.DataHandler Handler, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // A handler field change sets only 0x1, which lies outside the 0xa mask, so
                    // the pass it triggers leaves the listeners untouched.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners are pointed at this one read of the model field.
        MakeBillActivity.ClickHandler modelView = model;
        ViewClickListener viewClickListener = null;
        SubmitClickListener submitClickListener = null;
        // The mask 0xa equals 0x2 | 0x8. After setModel alone, dirtyFlags is 0x2 and 0x2 & 0xa =
        // 0x2, so the listeners are rebuilt. After only a handler change, 0x1 & 0xa = 0, so this
        // block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null handler, both locals stay null.
            if (modelView != null) {
                // Creates the listener on first use and reuses it afterwards; setActivity returns
                // the listener itself because the handler is non-null here.
                viewClickListener = (((this.viewClickListener == null) ? (this.viewClickListener = new ViewClickListener()) : this.viewClickListener)).setActivity(modelView);
                submitClickListener = (((this.submitClickListener == null) ? (this.submitClickListener = new SubmitClickListener()) : this.submitClickListener)).setActivity(modelView);
            }
        }
        // Uses the same mask, so the views change exactly when the listeners were recomputed. A
        // null handler passes null, which removes any earlier listener.
        if ((dirtyFlags & 0xaL) != 0) {
            this.clickableLayout.setOnClickListener(viewClickListener);
            this.submitText.setOnClickListener(submitClickListener);
        }
    }
    /**
     * Every variable id is rejected, so the handler can only be supplied through setModel.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static MakeBillBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is checked before construction because the constructor clears the root's tag.
        if ("layout/activity_make_bill_0".equals(view.getTag())) {
            return new MakeBillBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /**
     * Forwards taps on clickableLayout to the handler's onClickAddFee.
     */
    public static class ViewClickListener implements View.OnClickListener{
        private MakeBillActivity.ClickHandler activity;
        public ViewClickListener setActivity(MakeBillActivity.ClickHandler activity) {
            this.activity = activity;
            // Returns null for a null handler, so executeBindings installs no listener in that
            // case.
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            activity.onClickAddFee(arg0);
        }
    }
    /**
     * Forwards taps on submitText to the handler's onClickSubmit.
     */
    public static class SubmitClickListener implements View.OnClickListener{
        private MakeBillActivity.ClickHandler activity;
        public SubmitClickListener setActivity(MakeBillActivity.ClickHandler activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            activity.onClickSubmit(arg0);
        }
    }
}
