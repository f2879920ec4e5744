/*
 * Gives a rent-collection row typed access to its five text views, found by resource id when the
 * binding wraps the root view. Nothing is bound from data: setVariable refuses every id and
 * executeBindings only clears the pending flags. Callers set text through the public fields.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class ItemCollectRentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;
    public final TextView tvMoney;
    public final TextView tvName;
    public final TextView tvReadStatus;
    public final TextView tvStatus;
    public final TextView tvTime;
    static {
        // Indexes 1 to 5 follow the root at 0 in the six-slot array from mapBindings. The casts in
        // the constructor rely on these exact numbers.
        sViewsWithIds.put(R.id.tvTime, 1);
        sViewsWithIds.put(R.id.tvMoney, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvReadStatus, 5);
    }

    public ItemCollectRentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMoney = (TextView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvReadStatus = (TextView) bindings[5];
        this.tvStatus = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
                // A single bit is enough because no variables are bound. Any nonzero value makes
                // hasPendingBindings report true until executeBindings clears it.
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

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every id, since this layout declares no variables.
        return false;
    }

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

    public static ItemCollectRentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker passes, and any other view throws before
        // construction.
        if (!"layout/view_item_collect_rent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollectRentBinding(bindingComponent, view);
    }
}
