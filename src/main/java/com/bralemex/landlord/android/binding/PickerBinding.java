/*
 * Gives typed references to the picker layout: a background view, a content panel, a finish button
 * and a wheel container inside a FrameLayout root. Like the other plain bindings, it has no
 * variables or observed fields, and its binding pass only resets the dirty flag. Callers use the
 * public fields to attach behaviour themselves.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zuwoojia.landlord.android.R;

public class PickerBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 come from these ids and slot 0 is the root, which matches the 5 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vBackGroup, 1);
        sViewsWithIds.put(R.id.layoutContent, 2);
        sViewsWithIds.put(R.id.btnFinish, 3);
        sViewsWithIds.put(R.id.layoutWheel, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    public final Button btnFinish;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutWheel;
    private final FrameLayout rootLayout;
    public final View vBackGroup;

    public PickerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed fields, so field-change callbacks never request a rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnFinish = (Button) bindings[3];
        this.layoutContent = (LinearLayout) bindings[2];
        this.layoutWheel = (LinearLayout) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vBackGroup = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all binding expressions as dirty.
     */
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks the whole binding as pending until the next pass clears it.
            mDirtyFlags = 0x1L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is read from the snapshot, because no view is updated from binding state.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ids return false, so nothing can be set by id.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static PickerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check guards the slot casts in the constructor against a view tree of another
        // layout.
        if (!"layout/activity_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickerBinding(bindingComponent, view);
    }
}
