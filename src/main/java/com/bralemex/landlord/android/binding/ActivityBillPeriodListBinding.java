/*
 * Holds direct references to the views of a bill period list layout: a content FrameLayout, a
 * waiting-contract LinearLayout, a count TextView and a cancel-signing TextView under a root
 * LinearLayout. There are no variables or observable fields, so executeBindings only clears the
 * single invalidate bit and no view is ever updated through the binding.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class ActivityBillPeriodListBinding extends ViewDataBinding {

    /**
     * No included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a fixed slot, from 1 to 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.llWaitContract, 2);
        sViewsWithIds.put(R.id.tvCount, 3);
        sViewsWithIds.put(R.id.tvCancelSigning, 4);
    }

    public final FrameLayout content;
    public final LinearLayout llWaitContract;
    public final TextView cancelSigningText;
    public final TextView countText;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivityBillPeriodListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so no local field ever reports a change.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four views listed by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[1];
        this.llWaitContract = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the other views are located by id rather than by
        // a tag.
        this.rootLayout.setTag(null);
        this.cancelSigningText = (TextView) bindings[4];
        this.countText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, every change notice is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityBillPeriodListBinding bind(View view, DataBindingComponent component) {
        // Checks the root tag before binding; a mismatch raises an exception.
        if ("layout/activity_bill_period_list_0".equals(view.getTag())) {
            return new ActivityBillPeriodListBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
