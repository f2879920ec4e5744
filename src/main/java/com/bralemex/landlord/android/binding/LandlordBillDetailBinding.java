/*
 * Holds typed references to the bill-detail screen's sixteen views, found through sViewsWithIds
 * and the root slot when the binding is built. bind() checks the root's tag first, and the
 * constructor ends with invalidateAll(), which asks for a pass. Field-change callbacks for local
 * id 0 mark bit 0x1 and report true. Every executeBindings() pass takes and clears the flags under
 * the lock without writing any view.
 */
package com.bralemex.landlord.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.bill.LandlordBillDetailActivity;
import com.zuwoojia.landlord.android.R;

/**
 * Exposes the bill-detail views by id. No view content is set from here; executeBindings() only clears the dirty
 * flags.
 */
public class LandlordBillDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the fifteen view ids to slots 1–15. Slot 0 is rootLayout, which is found as the root
     * without an id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    public final ImageView ivCoverImg;
    public final LinearLayout rootLayout;
    public final LinearLayout llRentInfo;
    public final TextView textView4;
    public final TextView tvDay;
    public final TextView tvHouseType;
    public final TextView tvName;
    public final TextView tvPayStatus;
    public final TextView tvPersonMessage;
    public final TextView tvPersonName;
    public final TextView tvPersonPhone;
    public final TextView tvRemarkText;
    public final TextView tvRent;
    public final TextView tvSymbolText;
    public final TextView tvTotal;
    public final TextView tvTotalText;
    /**
     * Bits used: 0x1 on a dataHandler change, 0x8 on a full refresh. Starting at -1 makes hasPendingBindings()
     * report pending work until the first executeBindings() pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCoverImg, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvHouseType, 3);
        sViewsWithIds.put(R.id.tvRent, 4);
        sViewsWithIds.put(R.id.tvPersonMessage, 5);
        sViewsWithIds.put(R.id.tvPersonPhone, 6);
        sViewsWithIds.put(R.id.tvPersonName, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.llRentInfo, 9);
        sViewsWithIds.put(R.id.tvRemarkText, 10);
        sViewsWithIds.put(R.id.tvDay, 11);
        sViewsWithIds.put(R.id.tvPayStatus, 12);
        sViewsWithIds.put(R.id.tvTotalText, 13);
        sViewsWithIds.put(R.id.tvSymbolText, 14);
        sViewsWithIds.put(R.id.tvTotal, 15);
    }

    public LandlordBillDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 matches the single local field id 0 handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        // 16 is the array size, covering slots 0–15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivCoverImg = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its tag cleared. The fifteen id views keep theirs.
        this.rootLayout.setTag(null);
        this.llRentInfo = (LinearLayout) bindings[9];
        this.textView4 = (TextView) bindings[8];
        this.tvDay = (TextView) bindings[11];
        this.tvHouseType = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        this.tvPayStatus = (TextView) bindings[12];
        this.tvPersonMessage = (TextView) bindings[5];
        this.tvPersonName = (TextView) bindings[7];
        this.tvPersonPhone = (TextView) bindings[6];
        this.tvRemarkText = (TextView) bindings[10];
        this.tvRent = (TextView) bindings[4];
        this.tvSymbolText = (TextView) bindings[14];
        this.tvTotal = (TextView) bindings[15];
        this.tvTotalText = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x8 replaces whatever was pending. Since executeBindings() writes no views, this only makes
                // hasPendingBindings() report true until the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // true while some binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setDataHandler(LandlordBillDetailActivity.DataHandler dataHandler) {
    }
    public void setPresenter(LandlordBillDetailActivity.BillDetailHandler presenter) {
    }

    // called when one of the observed fields changes
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so the generic variable path stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast assumes whatever is registered under local id 0 is a
                // LandlordBillDetailActivity.DataHandler.
                return onChangeDataHandler((LandlordBillDetailActivity.DataHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHandler(LandlordBillDetailActivity.DataHandler dataHandler, int fieldId) {
        // fieldId 0 stands for a change to the whole object and marks 0x1. Any other property id
        // returns false and asks for no rebind.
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

    // applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the same lock the setters use. Nothing else is done
        // with the copy.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LandlordBillDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with a null or different tag fails the literal's equals() and throws before any
        // view lookup.
        if (!"layout/activity_landlord_bill_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LandlordBillDetailBinding(bindingComponent, view);
    }
}
