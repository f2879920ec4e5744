/*
 * Binds the landlord-certification audit layout, which has only a root RelativeLayout and no views
 * with ids or expressions. State is a dirty bitmask: bit 1 for handler changes on observable slot
 * 0 and bit 2 for a full rebind. It is set by invalidateAll and onChangeHandler, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.bralemex.landlord.android.ui.personal.CertificationLandlordAuditActivity;

public class ActivityCertificationLandlordAuditBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout has an id that needs a slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivityCertificationLandlordAuditBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local field 0, for the audit activity's data handler.
        super(bindingComponent, root, 1);
        // A single slot, holding the root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag used to find the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from the handler or from invalidation, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }

    public void setHandler(CertificationLandlordAuditActivity.DataHandler Handler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is cast to the audit activity's handler type.
                return onChangeHandler((CertificationLandlordAuditActivity.DataHandler) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHandler(CertificationLandlordAuditActivity.DataHandler object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 records a handler change.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot is cleared under the lock, so later changes set fresh bits.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityCertificationLandlordAuditBinding bind(View view, DataBindingComponent component) {
        // Binding needs the tag given to this layout's root; a mismatch throws.
        if ("layout/activity_certification_landlord_audit_0".equals(view.getTag())) {
            return new ActivityCertificationLandlordAuditBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
