/*
 * Binds a linear layout holding one text view, found by id, to Java fields, with no bound values
 * of its own. The constructor maps the tree into two slots, clears the root's binding tag, tags
 * the root with this binding and schedules a first rebind. mDirtyFlags, locked on this, gets bit
 * 0x1 when observed field 0 changes and bit 0x2 on invalidateAll. executeBindings takes and clears
 * those bits and does nothing else with them.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.personal.ContactHelpActivity;
import com.zuwoojia.landlord.android.R;

public class ContactHelpBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final TextView phoneView;

    private final LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ContactHelpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the handler routed in onFieldChange.
        super(bindingComponent, root, 1);

        // Slot 0 is the root and slot 1 the phone text view from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Matched by id, so its tag is left as is, unlike the root's.
        this.phoneView = (TextView) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object value) { return false; }

    public void setHandler(ContactHelpActivity.DataHandler handler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHandler((ContactHelpActivity.DataHandler) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(ContactHelpActivity.DataHandler Handler, int fieldId) {
        // Only field id 0 sets the bit and returns true to request a rebind; other ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Bits are swapped out for zero in one locked step so a change made meanwhile is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ContactHelpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws rather than binding the wrong layout.
        if (!"layout/activity_contact_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactHelpBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // tvPhone fills slot 1.
        sViewsWithIds.put(R.id.tvPhone, 1);
    }
}
