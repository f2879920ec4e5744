/*
 * Binds a layout that wraps a single RecyclerView in a LinearLayout root and exposes the
 * RecyclerView for callers to configure.
 */
package com.bralemex.landlord.android.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zuwoojia.landlord.android.R;

/**
 * Holds no variables or observables; executeBindings() only clears the flags and onFieldChange(int, Object, int) always
 * returns false.
 */
public class LayoutRecyclerviewBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id into slot 1; the root in slot 0 comes from its binding
        // tag.
        sViewsWithIds.put(R.id.mRecyclerView, 1);
    }
    // views
    public final RecyclerView mRecyclerView;
    private final LinearLayout root;
    private long mDirtyFlags = -1L;

    public LayoutRecyclerviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 views fill slots 0 and 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mRecyclerView = (RecyclerView) bindings[1];
        // this.root is the LinearLayout field; the bare root in this constructor is the View
        // argument, which setRootTag receives.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks a pending rebind; executeBindings() clears it without reading it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only between invalidateAll() and the next pass, since nothing else in this
            // class sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable can be set by id; this layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutRecyclerviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that does not carry this layout's tag before the constructor casts its
        // children.
        if (!"layout/layout_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRecyclerviewBinding(bindingComponent, view);
    }
}
