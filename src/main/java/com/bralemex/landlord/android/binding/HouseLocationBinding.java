/*
 * Binds a layout whose only mapped view is its root FrameLayout and which has no variables or
 * observed fields, so each rebind pass does nothing but clear the pending bit.
 */
package com.bralemex.landlord.android.binding;

import android.view.View;

public class HouseLocationBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    public final android.widget.FrameLayout rootFrame;
    private long dirtyFlags = -1;

    public HouseLocationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // The single view, the root, lands at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // invalidateAll() sets the only dirty bit, 0x1. executeBindings() then just clears it, because there is nothing to
        // bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between invalidateAll() and the next executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole effect; the local copy is never read.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected, since nothing in this layout is bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static HouseLocationBinding bind(View view, android.databinding.DataBindingComponent r) {
        // Throws a RuntimeException unless the root carries this layout's tag.
        if (!"layout/activity_house_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseLocationBinding(r, view);
    }
}
