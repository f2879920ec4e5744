/*
 * Holds the message-details layout's root and its WebView. It has no variables and no observables.
 * The only dirty bit is the full-rebind bit 0x1, and executeBindings only clears it, so no view is
 * written here. Callers drive wvProvision through the public field.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zuwoojia.landlord.android.R;

public class ActivityMessageDetailsBinding extends ViewDataBinding    
     {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The WebView is found by id and placed in slot 1. Slot 0 is the tagged root.
        sViewsWithIds.put(R.id.wvProvision, 1);
    }
    /**
     * Every bit starts set. invalidateAll in the constructor then leaves only the full-rebind bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    public final WebView wvProvision;

    public ActivityMessageDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observables are tracked, so no local id can reach onFieldChange.
        super(bindingComponent, root, 0);
        // 2 is the size of the bindings array: the root and the WebView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.wvProvision = (WebView) bindings[1];
        
        // Stores this binding on the root so it can be looked up from that view.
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
        synchronized(this) {
            // Once a pass has zeroed the flags this returns false, until invalidateAll sets 0x1
            // again.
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
        // No local ids are registered, so every call returns false and asks for no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    // applies the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Zeroing the flags under the lock is all a pass does, and it is what ends
        // hasPendingBindings reporting true.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * A tag other than this layout's, or no tag, throws a RuntimeException.
     */
    public static ActivityMessageDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // check tag
        if (!"layout/activity_message_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageDetailsBinding(bindingComponent, view);
    }

}
