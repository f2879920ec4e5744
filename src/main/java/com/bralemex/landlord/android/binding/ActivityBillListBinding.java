/*
 * Connects the bill-list layout to its views: a root RelativeLayout, a FrameLayout container, a
 * PullListView, and an included empty-state layout exposed as its own LayoutEmptyBinding. No
 * variable drives any view, so the main job of this binding is to pass invalidation,
 * pending-binding checks and execution on to the nested empty-layout binding. Dirty bits are 1 for
 * handler changes, 2 for changes reported by the nested binding and 8 for a full rebind.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.grumoon.pulllistview.PullListView;
import com.bralemex.landlord.android.ui.bill.BillListActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityBillListBinding extends ViewDataBinding {

    /**
     * Describes the include of layout_empty inside the container; it is built in the static block.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public final PullListView listView;
    public final LayoutEmptyBinding emptyLayout;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivityBillListBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the handler and 1 for the nested empty-layout binding.
        super(bindingComponent, root, 2);
        // Slots: 0 is the root, 1 the container, 2 the included empty-layout binding and 3 the
        // list view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.listView = (PullListView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 holds a binding object rather than a view, because sIncludes declares the
        // layout_empty include there.
        this.emptyLayout = (LayoutEmptyBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Invalidation cascades to the nested binding so that it rebinds in full as well.
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's own flags are set or if the nested binding still has work.
        if (this.emptyLayout.hasPendingBindings()) {
            z = true;
        }
        return z;
    }

    public boolean setVariable(int variableId, Object value) { return false; }

    public void setHandler(BillListActivity.DataHandler Handler) {
    }

    public void setPresenter(BillListActivity.BillListHelper presenter) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHandler((BillListActivity.DataHandler) object, fieldId);
            case 1:
                // Local field 1 receives change notices from the included binding.
                return onChangeEmptyLayout((LayoutEmptyBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHandler(BillListActivity.DataHandler object, int fieldId) {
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

    private boolean onChangeEmptyLayout(LayoutEmptyBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 2 records that the nested binding reported a change.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flushes the nested binding's pending work synchronously within this pass.
        this.emptyLayout.executePendingBindings();
    }

    static {
        // Sized to the four binding slots; setIncludes says that the view in slot 1 holds the
        // layout_empty include, whose binding goes in slot 2.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"layout_empty"}, new int[]{2}, new int[]{R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        // The list view has an id but no expression, so it is placed in slot 3.
        sViewsWithIds.put(R.id.listView, 3);
    }

    public static ActivityBillListBinding bind(View view, DataBindingComponent component) {
        // Builds a binding only for a view tagged as this layout's root; any other tag raises an
        // exception.
        if ("layout/activity_bill_list_0".equals(view.getTag())) {
            return new ActivityBillListBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
