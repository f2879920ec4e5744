/*
 * Gives typed references to the phone-config list layout: a content frame, a selection icon and
 * two text views under a LinearLayout root. It declares no variables and observes no fields, so a
 * binding pass only clears the dirty flag. Callers read the public view fields directly.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class PhoneConfigListBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts the four listed views in slots 1 to 4. Slot 0 is the root, which is why mapBindings is
     * asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.ivSelect, 2);
        sViewsWithIds.put(R.id.tvSelectNum, 3);
        sViewsWithIds.put(R.id.tvMondifyPhone, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    public final FrameLayout content;
    public final ImageView ivSelect;
    private final LinearLayout rootLayout;
    public final TextView tvMondifyPhone;
    public final TextView tvSelectNum;

    public PhoneConfigListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange can return false for every id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[1];
        this.ivSelect = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMondifyPhone = (TextView) bindings[4];
        this.tvSelectNum = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all binding expressions as dirty.
     */
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses. It is set here and cleared by
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all a pass does, because no view value depends on binding
            // state.
            mDirtyFlags = 0;
        }
    }
    /**
     * There are no variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static PhoneConfigListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binding a view from another layout fails here with a RuntimeException, not later with a
        // cast error.
        if (!"layout/activity_phone_config_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhoneConfigListBinding(bindingComponent, view);
    }
}
