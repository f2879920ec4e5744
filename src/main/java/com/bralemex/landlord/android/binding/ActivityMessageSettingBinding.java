/*
 * Holds the message-settings layout's root and two ShSwitchView switches. It has no variables and
 * no observables. The only dirty bit is the full-rebind bit 0x1, and executeBindings just clears
 * it, so callers set the switches directly through the public fields.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bralemex.landlord.android.view.ShSwitchView;
import com.zuwoojia.landlord.android.R;

public class ActivityMessageSettingBinding extends ViewDataBinding    
     {

    /**
     * No included layouts, so null goes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Both switches are found only by id, in slots 1 and 2. Slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchSound, 1);
        sViewsWithIds.put(R.id.switchBing, 2);
    }
    /**
     * Every bit starts set. The constructor's invalidateAll then leaves only the full-rebind bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final ShSwitchView switchBing;
    public final ShSwitchView switchSound;
    private final LinearLayout rootLayout;

    public ActivityMessageSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observables are tracked, so onFieldChange never has a local id to match.
        super(bindingComponent, root, 0);
        // 3 is the size of the bindings array: the root and the two switches.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.switchBing = (ShSwitchView) bindings[2];
        this.switchSound = (ShSwitchView) bindings[1];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    // reports whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        // False only after a pass has zeroed the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false because this binding has no variables.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every call returns false, so no field change leads to a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    // applies the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The pass does no more than zero the flags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * A mismatched or missing root tag throws a RuntimeException.
     */
    public static ActivityMessageSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // check tag
        if (!"layout/activity_message_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageSettingBinding(bindingComponent, view);
    }

}
