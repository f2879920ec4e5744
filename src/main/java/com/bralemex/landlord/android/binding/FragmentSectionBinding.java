/*
 * Binds a container that pairs a swipe-to-refresh list with an empty-state layout included in
 * flContainer. It holds no variables of its own. Its work is to keep the included
 * LayoutEmptyBinding in step: it passes invalidateAll() on to that child, counts the child's
 * pending bindings as its own, and runs the child's pass inside executeBindings().
 */
package com.bralemex.landlord.android.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zuwoojia.landlord.android.R;

public class FragmentSectionBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 views in all; at slot 1, flContainer, the layout_empty include fills slot 2 with its
        // own binding.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(
                1, new String[] {"layout_empty"}, new int[] {2}, new int[] {R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        // The list is found by id into slot 3.
        sViewsWithIds.put(R.id.rv_list, 3);
    }
    // views
    public final FrameLayout flContainer;
    public final LayoutEmptyBinding layoutEmpty;
    public final RecyclerView rvList;
    public final SwipeRefreshLayout swipeRefresh;
    private long mDirtyFlags = -1L;

    public FragmentSectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 observed slot, which onFieldChange(int, Object, int) routes to onChangeLayoutEmpty.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[1];
        this.flContainer.setTag(null);
        this.rvList = (RecyclerView) bindings[3];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.layoutEmpty = (LayoutEmptyBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full pass here also redoes the included layout.
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as this binding's, so a caller that waits on this
        // binding also waits on the child.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutEmpty((LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutEmpty(LayoutEmptyBinding layoutEmpty, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        // Marks the parent dirty when the included binding reports a whole-object
                        // change.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pass in the same call; the parent has no views of its own to update.
        layoutEmpty.executePendingBindings();
    }

    public static FragmentSectionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that does not carry this layout's tag before the constructor casts its
        // children.
        if (!"layout/fragment_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSectionBinding(bindingComponent, view);
    }
}
