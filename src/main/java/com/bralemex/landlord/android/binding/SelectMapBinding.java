/*
 * Gives typed access to the views of the map search screen: a ClearEditText search field, a search
 * label, a result list, and the layouts that hold them. Callers reach these views through the
 * public fields instead of looking them up. executeBindings() only clears the dirty bit that
 * invalidateAll() sets. bind(View, DataBindingComponent) checks the root's tag before building.
 */
package com.bralemex.landlord.android.binding;

import android.view.View;

import com.zuwoojia.landlord.android.R;

/**
 * Binds the map search layout, which has no variables. onFieldChange(int, Object, int) always returns false,
 * so only invalidateAll can mark it dirty.
 */
public class SelectMapBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlSearchAddressLayout, 1);
        sViewsWithIds.put(R.id.tvSearch, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.lvListView, 4);
        sViewsWithIds.put(R.id.llMapViewLayout, 5);
    }
    // views
    public final com.bralemex.landlord.android.view.ClearEditText etSearch;
    public final android.widget.LinearLayout llMapViewLayout;
    public final android.widget.ListView lvListView;
    private final android.widget.LinearLayout layoutRoot;
    public final android.widget.RelativeLayout rlSearchAddressLayout;
    public final android.widget.TextView tvSearch;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public SelectMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots. This matches onFieldChange(int, Object, int), which accepts no local
        // id.
        super(bindingComponent, root, 0);
        // 6 array slots: the root LinearLayout at 0 plus the five table entries at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etSearch = (com.bralemex.landlord.android.view.ClearEditText) bindings[3];
        this.llMapViewLayout = (android.widget.LinearLayout) bindings[5];
        this.lvListView = (android.widget.ListView) bindings[4];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.rlSearchAddressLayout = (android.widget.RelativeLayout) bindings[1];
        this.tvSearch = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // invalidate all to trigger first binding.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Before this first runs, the field holds all ones. So the binding reports pending
                // work from construction until the first pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each invalidateAll()
            // until the next pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bound values, so this pass only clears the flags, after which hasPendingBindings() returns
        // false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Accepts no variable id; every call returns false.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static com.bralemex.landlord.android.binding.SelectMapBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with another tag, or none, throws a RuntimeException.
        if (!"layout/activity_select_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bralemex.landlord.android.binding.SelectMapBinding(bindingComponent, view);
    }
}
