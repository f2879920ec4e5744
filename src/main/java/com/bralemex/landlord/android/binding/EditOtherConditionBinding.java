/*
 * Binds a linear layout holding one text view, found by id, to Java fields, with no bound values
 * of its own. The constructor fills two slots, clears the root's binding tag, tags the root with
 * this binding and schedules a first rebind. Changes to observed field 0 set bit 0x1 and
 * invalidateAll sets bit 0x2, both under the lock on this. executeBindings takes and clears the
 * bits without updating any view.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.signed.EditOtherConditionActivity;
import com.zuwoojia.landlord.android.R;

public class EditOtherConditionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final TextView contentView;

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public EditOtherConditionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the handler routed in onFieldChange.
        super(bindingComponent, root, 1);

        // Slot 0 is the root and slot 1 the content text view from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Found by id, so its tag is not cleared, unlike the root's.
        this.contentView = (TextView) bindings[1];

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

    public void setHandler(EditOtherConditionActivity.DataHandler handler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHandler((EditOtherConditionActivity.DataHandler) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(EditOtherConditionActivity.DataHandler Handler, int fieldId) {
        // Only field id 0 marks this binding dirty; returning true asks the base class to rebind.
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
            // Swapping the flags for zero under the lock keeps a concurrent change for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static EditOtherConditionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws rather than binding the wrong layout.
        if (!"layout/activity_edit_other_condition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditOtherConditionBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // tvContent is matched by resource id into slot 1.
        sViewsWithIds.put(R.id.tvContent, 1);
    }
}
