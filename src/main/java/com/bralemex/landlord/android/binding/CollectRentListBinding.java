/*
 * Binds a layout made of a root, a frame container, a pull list and an included empty-state layout
 * to Java fields, and holds no bound values of its own. The constructor maps the inflated tree
 * into four slots, casts each into a field, tags the root with this binding and schedules a first
 * rebind. Change callbacks and invalidateAll record work as bits in mDirtyFlags, guarded by the
 * lock on this. executeBindings takes and clears those bits under the same lock, then flushes the
 * included empty layout.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.grumoon.pulllistview.PullListView;
import com.bralemex.landlord.android.ui.bill.CollectRentListActivity;
import com.zuwoojia.landlord.android.R;

public class CollectRentListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final FrameLayout container;
    public final PullListView listView;
    public final LayoutEmptyBinding emptyLayout;

    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4. Bit 0x1
     * is the handler field, 0x2 the empty layout and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public CollectRentListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: id 0 is the handler and id 1 the included empty layout,
        // matching the routing in onFieldChange.
        super(bindingComponent, root, 2);

        // Four slots: 0 is the root, 1 the container, 2 the included empty binding and 3 the list,
        // which is found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);

        this.container = (FrameLayout) bindings[1];
        // Views matched by binding tag have that tag cleared. listView, matched by id through
        // sViewsWithIds, keeps its own tag.
        this.container.setTag(null);
        this.listView = (PullListView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (LayoutEmptyBinding) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind here also rebuilds the empty
        // layout.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are clear.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object value) { return false; }

    public void setHandler(CollectRentListActivity.DataHandler handler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id given to super: 0 is the handler and 1 the empty layout.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeHandler((CollectRentListActivity.DataHandler) object, fieldId);
            case 1:
                return onChangeEmptyLayout((LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(CollectRentListActivity.DataHandler Handler, int fieldId) {
        // Only field id 0 marks this binding dirty. Returning true tells the base class to
        // schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }

        return false;
    }

    private boolean onChangeEmptyLayout(LayoutEmptyBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // the rebind sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // No view here takes a bound value, so the rebind only flushes the included empty layout.
        emptyLayout.executePendingBindings();
    }

    public static CollectRentListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with a different tag, or with none, fails the equals check and throws before any
        // cast in the constructor.
        if (!"layout/activity_collect_rent_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectRentListBinding(bindingComponent, view);
    }
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slot 1, the container, includes layout_empty, and that layout's binding fills slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_empty"},new int[]{2},new int[]{R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 3);
    }
}
