/*
 * Binds the pay-rent list layout. It exposes a container frame, a PullListView and the binding of
 * an included empty-state layout. It binds no values of its own: each pass only clears its own
 * dirty bits and flushes the pending bindings of the included LayoutEmptyBinding. invalidateAll
 * and hasPendingBindings also reach the child, so the parent and the included layout rebind and
 * report pending work together.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.grumoon.pulllistview.PullListView;
import com.zuwoojia.landlord.android.R;

public class PayRentListBinding extends android.databinding.ViewDataBinding  {

    /**
     * The 4 matches the slot count given to mapBindings. The view in slot 1 (container) hosts the
     * included layout_empty, whose binding object is placed in slot 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, new String[] {"layout_empty"}, new int[] {2}, new int[] {R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 3);
    }
    /**
     * Bit 0x1 marks a handler change, 0x2 a change in the included binding and 0x4 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    public final FrameLayout container;
    public final LayoutEmptyBinding layoutEmpty;
    public final PullListView listView;
    private final RelativeLayout rootLayout;

    public PayRentListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The two observed local fields are the handler (id 0) and the included layoutEmpty
        // binding (id 1).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.listView = (PullListView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This slot holds a child binding object, not a plain view, so it is cast to
        // LayoutEmptyBinding.
        this.layoutEmpty = (LayoutEmptyBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all binding expressions as dirty.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes the
        // empty-state layout.
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when this binding's
        // own flags are zero.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setHandler(com.bralemex.landlord.android.ui.bill.PayRentListActivity.DataHandler handler) {
        // not used
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((com.bralemex.landlord.android.ui.bill.PayRentListActivity.DataHandler) object, fieldId);
            case 1 :
                return onChangeLayoutEmpty((LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(com.bralemex.landlord.android.ui.bill.PayRentListActivity.DataHandler handler, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 only for field id 0 of the included binding.
     */
    private boolean onChangeLayoutEmpty(LayoutEmptyBinding LayoutEmpty, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the flags cleared, but no bit is tested afterward, because
            // every pass does the same single step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included layout's bindings within this pass, so it stays in step with its
        // parent.
        layoutEmpty.executePendingBindings();
    }
    public boolean setVariable(int variableId, Object value) { return false; }
    public static PayRentListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_pay_rent_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayRentListBinding(bindingComponent, view);
    }
}
