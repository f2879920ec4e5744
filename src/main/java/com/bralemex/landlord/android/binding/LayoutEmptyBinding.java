/*
 * Binds a no-data layout, an image and a text under a LinearLayout root, and exposes the image and
 * text for callers to set directly.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

/**
 * Holds no variables or observables. onFieldChange(int, Object, int) always returns false and executeBindings() only clears
 * the flags, so no view here is updated by binding.
 */
public class LayoutEmptyBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both children are found by id into slots 1 and 2; only the root in slot 0 comes from its
        // binding tag.
        sViewsWithIds.put(R.id.imageNodata, 1);
        sViewsWithIds.put(R.id.tvEmpty, 2);
    }
    // views
    public final ImageView imageNodata;
    /**
     * Root view in slot 0; binding only clears its tag.
     */
    private final LinearLayout rootLayout;
    public final TextView tvEmpty;
    private long mDirtyFlags = -1L;

    public LayoutEmptyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, matching onFieldChange(int, Object, int) never handling an id.
        super(bindingComponent, root, 0);
        // 3 views fill slots 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageNodata = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEmpty = (TextView) bindings[2];
        // Stores this binding on the root view so it can be found again from that view.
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

    public static LayoutEmptyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that does not carry this layout's tag before the constructor casts its
        // children.
        if (!"layout/layout_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutEmptyBinding(bindingComponent, view);
    }
}
