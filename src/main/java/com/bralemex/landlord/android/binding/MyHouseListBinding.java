/*
 * Connects the house-list layout to its views: the header, the pull list, and a FrameLayout whose
 * child is a nested LayoutEmptyBinding. Invalidation, the pending check and rebinds are all
 * forwarded to that nested binding, so it refreshes along with this one.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zuwoojia.landlord.android.R;

/**
 * Binds fragment_my_house_list: a header hint view and an empty-state container holding the
 * included empty layout. It has no variables; the list controller toggles both views.
 */
public class MyHouseListBinding extends android.databinding.ViewDataBinding {

    /**
     * Five binding slots, matching the 5 passed to mapBindings; only slot 1 carries an include.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view at bindings index 1 (emptyView) includes layout_empty at bindings index 2.
        sIncludes.setIncludes(1, new String[] {"layout_empty"}, new int[] {2}, new int[] {R.layout.layout_empty});
        // headerView and listView sit in slots 3 and 4, after the included layout's slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 3);
        sViewsWithIds.put(R.id.listView, 4);
    }
    /**
     * Starts fully dirty; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final FrameLayout emptyView;
    public final View headerView;
    public final LayoutEmptyBinding noDataLayout;
    public final com.grumoon.pulllistview.PullListView listView;
    private final LinearLayout rootLayout;

    public MyHouseListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot: 0 for the included empty layout.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (FrameLayout) bindings[1];
        this.emptyView.setTag(null);
        this.headerView = (View) bindings[3];
        this.listView = (com.grumoon.pulllistview.PullListView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 holds the nested binding that mapBindings builds for the include, not a plain
        // view.
        this.noDataLayout = (LayoutEmptyBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding too makes the next pass redraw the empty layout as well.
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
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
        synchronized(this) {
            // Clears every bit without reading them, since nothing here depends on them; the
            // nested binding then applies its own pending changes.
            mDirtyFlags = 0;
        }
        noDataLayout.executePendingBindings();
    }
    public boolean setVariable(int variableId, Object value) { return false; }
    public static MyHouseListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not the fragment_my_house_list marker makes bind throw instead of
        // mapping the wrong tree.
        if (!"layout/fragment_my_house_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyHouseListBinding(bindingComponent, view);
    }
}
