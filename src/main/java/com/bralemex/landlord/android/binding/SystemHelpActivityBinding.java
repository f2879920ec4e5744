/*
 * Exposes the 15 views of the system-help layout, held in a ScrollView root, as public fields for
 * the activity to fill and wire. The constructor resolves 16 slots, the root plus 15 from
 * sViewsWithIds, and schedules a first pass with invalidateAll(). One local field is observable
 * through onFieldChange(). A change there only marks the binding dirty and asks for a rebind.
 * executeBindings() then clears every bit without touching a view.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.signed.SystemHelpActivity;
import com.zuwoojia.landlord.android.R;

/**
 * Binds activity_system_help. executeBindings() writes to no view, so the caller fills the public fields. Dirty
 * bits: 1 = handler field changed, 2 = full invalidate from invalidateAll().
 */
public class SystemHelpActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imageView;
    public final ImageView signImage;
    public final ImageView signImageTwo;
    public final LinearLayout unAuthLayout;
    public final LinearLayout unRegisterLayout;
    public final TextView agreeButton;
    public final TextView messageOneText;
    public final TextView messageTwoText;
    public final TextView phoneText;
    public final TextView signText;
    public final TextView signTwoText;
    public final TextView stepOneText;
    public final TextView stepThreeText;
    public final TextView stepTwoText;
    public final TextView warnText;
    private final ScrollView rootScrollView;
    private long dirtyFlags;

    public SystemHelpActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, slot 0, which onFieldChange()
        // routes to onChangeHandler().
        super(bindingComponent, root, 1);
        // Slot 0 is the root, found by its binding tag. Slots 1 to 15 are the ids listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        dirtyFlags = -1L;
        agreeButton = (TextView) bindings[15];
        imageView = (ImageView) bindings[12];
        signImage = (ImageView) bindings[3];
        signImageTwo = (ImageView) bindings[6];
        unAuthLayout = (LinearLayout) bindings[9];
        unRegisterLayout = (LinearLayout) bindings[10];
        rootScrollView = (ScrollView) bindings[0];
        // Only the root had a binding tag, so it is the only view whose tag is cleared.
        rootScrollView.setTag(null);
        messageOneText = (TextView) bindings[5];
        messageTwoText = (TextView) bindings[8];
        phoneText = (TextView) bindings[1];
        signText = (TextView) bindings[4];
        signTwoText = (TextView) bindings[7];
        stepOneText = (TextView) bindings[11];
        stepThreeText = (TextView) bindings[14];
        stepTwoText = (TextView) bindings[13];
        warnText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending bit 1. That loses nothing, because
            // executeBindings() treats every bit the same way.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, which covers the time from construction to the first
            // pass.
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    public void setHandler(SystemHelpActivity.HelpDataHandler helpDataHandler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
        case 0:
            return onChangeHandler((SystemHelpActivity.HelpDataHandler) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(SystemHelpActivity.HelpDataHandler helpDataHandler, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true, which lets the base class schedule a pass.
        // Any other fieldId returns false and leaves the flags alone.
        switch (fieldId) {
        case 0:
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags ends the pending state reported by hasPendingBindings(). No view
            // depends on the snapshot.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static SystemHelpActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the check and throws a RuntimeException naming that tag.
        if (!"layout/activity_system_help_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new SystemHelpActivityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices the constructor casts. A view whose id is not
        // listed is not captured.
        sViewsWithIds.put(R.id.tvPhone, 1);
        sViewsWithIds.put(R.id.tvWarn, 2);
        sViewsWithIds.put(R.id.imgSign, 3);
        sViewsWithIds.put(R.id.tvSign, 4);
        sViewsWithIds.put(R.id.tvMessage1, 5);
        sViewsWithIds.put(R.id.imgSign2, 6);
        sViewsWithIds.put(R.id.tvSign2, 7);
        sViewsWithIds.put(R.id.tvMessage2, 8);
        sViewsWithIds.put(R.id.layoutUnAuth, 9);
        sViewsWithIds.put(R.id.layoutUnRigister, 10);
        sViewsWithIds.put(R.id.tvStepOne, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.tvStepTwo, 13);
        sViewsWithIds.put(R.id.tvStepThree, 14);
        sViewsWithIds.put(R.id.btnAgree, 15);
    }
}
