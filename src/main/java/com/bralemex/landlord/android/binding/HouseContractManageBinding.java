/*
 * Binds the house contract management screen: a FrameLayout holding an included empty-state
 * layout, plus a PullListView. The only observed field is the included layout. setPresenter and
 * setVariable change nothing, so executeBindings just clears the flags and forwards to
 * emptyLayout.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.grumoon.pulllistview.PullListView;
import com.bralemex.landlord.android.ui.bill.HouseContractManageActivity;
import com.zuwoojia.landlord.android.R;

public class HouseContractManageBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the FrameLayout, includes layout_empty, whose binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[] {"layout_empty"}, new int[] {2},
                new int[] { R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 3);
    }
    // views
    public final FrameLayout frameLayout;
    public final LayoutEmptyBinding emptyLayout;
    public final PullListView listView;
    private final RelativeLayout rootLayout;
    /**
     * Bits: 0x1 is an empty layout change and 0x4 a full invalidate; 0x2 is never set in this
     * class.
     */
    private long mDirtyFlags = -1;

    public HouseContractManageBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: local id 0 is the included empty layout, unlike the list binding,
        // where it is id 1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.listView = (PullListView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (LayoutEmptyBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated along with the parent, so a full rebind reaches the empty-state
        // views.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child pending work counts even when this binding's own flags are already 0.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setPresenter(HouseContractManageActivity.ActivityBoundHolder presenter) {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(LayoutEmptyBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the empty layout marks 0x1; other field ids return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared but select nothing; only the included binding is
        // executed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // let the included empty layout bind too
        emptyLayout.executePendingBindings();
    }
    public static HouseContractManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this literal, or is null, throws instead of being bound.
        if (!"layout/activity_house_contract_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseContractManageBinding(bindingComponent, view);
    }
}
