/*
 * Binds a layout with a single FrameLayout root, flContainer, and no variables or observables, so
 * a binding pass only clears the dirty bit.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class SearchHouseActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    public final FrameLayout flContainer;

    public SearchHouseActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange has no registration to dispatch and always
        // returns false.
        super(bindingComponent, root, 0);
        // One view: slot 0 is the root, whose tag is cleared once it is taken.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pass as pending; executeBindings has nothing to write.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass, and it makes hasPendingBindings return false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static SearchHouseActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any root not tagged with this layout's tag.
        if ("layout/activity_search_house_0".equals(view.getTag())) {
            return new SearchHouseActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
