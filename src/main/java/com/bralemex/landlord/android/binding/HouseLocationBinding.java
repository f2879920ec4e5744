package com.bralemex.landlord.android.binding;

import android.view.View;

/**
 * Binding for a layout with only a root frame. It has no variables and no observed fields.
 */
public class HouseLocationBinding extends android.databinding.m {

    private static final android.databinding.m.b_2 includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    public final android.widget.FrameLayout rootFrame;
    private long dirtyFlags = -1;

    public HouseLocationBinding(android.databinding.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        a(root);
        // h() sets the only dirty bit, 0x1. b() then just clears it, because there is nothing to
        // bind.
        h();
    }

    public void h() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        f();
    }

    /**
     * True only between h() and the next b().
     */
    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * There are no observed fields, so no change is ever handled here.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static HouseLocationBinding bind(View view, android.databinding.d r) {
        // Fails with the actual tag when the view was not inflated from this layout.
        if (!"layout/activity_house_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseLocationBinding(r, view);
    }
}
