/*
 * Holds typed references to the six text views of a bill row, found by resource id when the
 * binding is built from its root view. No variables or observable fields are bound, so a rebind
 * only swaps the dirty flags to zero, and callers set text through the public fields. Construction
 * stores this binding on the root and requests one rebind.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class BillItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;
    public final TextView tvMoney;
    public final TextView tvName;
    public final TextView tvReadStatus;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvYears;
    static {
        // Each id maps to an index into the seven-slot array from mapBindings. Index 0 is reserved
        // for the root, so the ids start at 1.
        sViewsWithIds.put(R.id.tvYears, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.tvMoney, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.tvReadStatus, 6);
    }

    public BillItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 covers the root plus the six registered ids. Index 6 is the highest one the
        // casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has a tag cleared here, because the text views are found by id rather than
        // by binding tag.
        this.rootLayout.setTag(null);
        this.tvMoney = (TextView) bindings[3];
        this.tvName = (TextView) bindings[4];
        this.tvReadStatus = (TextView) bindings[6];
        this.tvStatus = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[2];
        this.tvYears = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable id as unknown, since this layout declares none.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int 	fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static BillItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted. Anything else, including a
        // null tag, throws before any field is set.
        if (!"layout/view_bill_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillItemBinding(bindingComponent, view);
    }
}
