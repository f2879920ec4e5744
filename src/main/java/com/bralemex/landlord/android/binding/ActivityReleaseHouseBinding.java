/*
 * Wraps the root view of the layout tagged "layout/activity_release_house_0" and exposes its only
 * bound view, a NonSwipeableViewPager, as viewPager. Dirty bits are kept under the object lock.
 * invalidateAll sets 0x2, and a field change reported for observed slot 0 sets 0x1.
 * executeBindings only snapshots and clears those bits and updates no view.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.bralemex.landlord.android.ui.house.ReleaseHouseActivity;
import com.bralemex.landlord.android.view.NonSwipeableViewPager;

public class ActivityReleaseHouseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    public final NonSwipeableViewPager viewPager;
    /**
     * Starts with every bit set until the constructor's invalidateAll call replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityReleaseHouseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // A one-entry array whose index 0 is the root view, located through its binding tag.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);

        this.viewPager = (NonSwipeableViewPager) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.viewPager.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }

    public void setDataHandler(ReleaseHouseActivity.DataHandler dataHandler) {

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given one observable slot, so only slot 0 is handled. Any other slot
        // returns false and no rebind follows.
        int branch = localFieldId;

        switch (branch) {
            case 0 :

                return onChangeDataHandler((ReleaseHouseActivity.DataHandler) object, fieldId);
        }

        return false;
    }

    private boolean onChangeDataHandler(ReleaseHouseActivity.DataHandler dataHandler, int fieldId) {
        int branch = fieldId;

        // Only fieldId 0 marks the binding dirty. Every other field id reports no change.
        switch (branch) {
            case 0 :

                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }

                return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the same lock the setters use, so bits set later start a new
        // pass instead of being lost.
        synchronized (this) {
            final long dirty = dirtyFlags;
            dirtyFlags = 0x0L;
        }

    }

    public static ActivityReleaseHouseBinding bind(View root, DataBindingComponent bindingComponent) {

        // Rejects roots inflated from any other layout. For example, a root with a null tag fails
        // with "view tag isn't correct on view:null".
        if ("layout/activity_release_house_0".equals(root.getTag())) {
            return new ActivityReleaseHouseBinding(bindingComponent, root);
        }

        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
