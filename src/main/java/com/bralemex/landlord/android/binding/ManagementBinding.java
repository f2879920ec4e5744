/*
 * Binds the management layout, which holds a RentDeviceGridView inside a root RelativeLayout. The
 * binding observes one local field, a AllHouseManageFragment.DataHandler. A change to property 0
 * of that field sets dirty bit 1, and invalidateAll sets bit 2. executeBindings() resets both bits
 * without touching a view, so the flags only change what hasPendingBindings() returns.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.bralemex.landlord.android.ui.house.fragment.AllHouseManageFragment;
import com.bralemex.landlord.android.view.RentDeviceGridView;
import com.zuwoojia.landlord.android.R;

/**
 * Dirty bit 1 is set when property 0 of the DataHandler changes, and bit 2 by invalidateAll. executeBindings()
 * clears both without updating any view, so the bits only affect what hasPendingBindings() reports.
 */
public class ManagementBinding extends ViewDataBinding {
    public final RentDeviceGridView deviceGrid;
    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 2.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 holds the grid with id gvHouseManage and slot 0 holds the tagged root, so mapBindings
     * needs an array of two.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gvHouseManage, 1);
    }

    public ManagementBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.deviceGrid = (RentDeviceGridView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten, so a pending bit 1 is dropped. Because executeBindings()
            // does no view work, nothing depends on which bit is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set. Example: after a DataHandler property-0 change the flags
        // are 1, so this returns true until the next executeBindings().
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public void setDataHandler(AllHouseManageFragment.DataHandler DataHandler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataHandler((AllHouseManageFragment.DataHandler) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only property 0 of the DataHandler marks bit 1 and returns true. Every other property id is
     * reported as unhandled.
     */
    private boolean onChangeDataHandler(AllHouseManageFragment.DataHandler DataHandler, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Every variable id is refused, because the DataHandler is only reached through onFieldChange.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    /**
     * Accepts only a view tagged as the fragment_management layout, and throws a RuntimeException
     * with the tag otherwise.
     */
    public static ManagementBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_management_0".equals(view.getTag())) {
            return new ManagementBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
