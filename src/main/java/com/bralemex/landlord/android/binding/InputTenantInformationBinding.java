/*
 * Gives typed access to the tenant-information form's phone, name and ID-card inputs, message text
 * and submit button, each found by id when the binding is built. Nothing is bound to these views:
 * setVariable() refuses every id, onFieldChange() matches no local field, and executeBindings()
 * only clears the dirty flags.
 */
package com.bralemex.landlord.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class InputTenantInformationBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final Button btnSubmit;
    public final EditText etIDCard;
    public final EditText etName;
    public final EditText etPhone;
    private final LinearLayout mboundView0;
    public final TextView tvMessage;
    /**
     * Starting at -1 makes hasPendingBindings() report true until the first executeBindings() pass
     * clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // The five id views take slots 1–5. Slot 0 is the root LinearLayout, which is found
        // without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etPhone, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.etIDCard, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
    }

    public InputTenantInformationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 matches the empty switch in onFieldChange(int, Object, int): no local fields are watched.
        super(bindingComponent, root, 0);
        // 6 is the array size, covering slots 0–5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[5];
        this.etIDCard = (EditText) bindings[3];
        this.etName = (EditText) bindings[2];
        this.etPhone = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root has its tag cleared after lookup. The five views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.tvMessage = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only dirty bit used. executeBindings() clears it without touching any view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while some binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // called when one of the observed fields changes
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every id is refused, so no data can reach this binding through the generic variable
        // path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static InputTenantInformationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with a null or different tag fails the literal's equals() and throws.
        if (!"layout/activity_input_tenant_information2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputTenantInformationBinding(bindingComponent, view);
    }
}
