/*
 * Binds a layout whose root holds a frame and a pull-to-refresh list, where the frame includes a
 * reusable empty-state layout. The included layout has its own LayoutEmptyBinding. This binding
 * forwards invalidation, pending checks and execution to it, so the parent counts as pending while
 * either side has work. Changes in the child reach this binding through onFieldChange() as local
 * field 0.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.grumoon.pulllistview.PullListView;
import com.zuwoojia.landlord.android.R;

public class FragmentConcentrateBinding extends ViewDataBinding {

    /**
     * Four binding slots, with include data registered for the view in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    public final FrameLayout frameLayout;
    public final PullListView listView;
    private final RelativeLayout rootRelativeLayout;
    public final LayoutEmptyBinding emptyLayout;
    private long mDirtyFlags = -1;

    static {
        // Declares that the frame in slot 1 includes layout_empty, whose binding goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_empty"}, new int[]{2}, new int[]{R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 3);
    }

    public FragmentConcentrateBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the included binding, which is why onFieldChange() handles id
        // 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.listView = (PullListView) bindings[3];
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        // Slot 2 holds the child binding built for the include, not a plain view.
        this.emptyLayout = (LayoutEmptyBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate. Bit 1 is reserved for child changes reported through
            // onEmptyLayoutChanged().
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so its own pending state matches the parent's.
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own flags left, pending work in the included layout still counts as pending
        // here.
        return this.emptyLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEmptyLayoutChanged((LayoutEmptyBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onEmptyLayoutChanged(LayoutEmptyBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 of the child marks this binding dirty and returns true.
                    // Other ids return false and leave the flags as they are.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the child's bindings in the same pass, so one executePendingBindings() on the
        // parent updates both.
        this.emptyLayout.executePendingBindings();
    }

    public static FragmentConcentrateBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_concentrate_0".equals(view.getTag())) {
            return new FragmentConcentrateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
