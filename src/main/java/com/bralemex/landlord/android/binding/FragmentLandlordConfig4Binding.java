/*
 * Binds a vertical layout of three text views for house, bill and cost mode, exposed as fields
 * with no bound variables or listeners. The constructor maps them in one pass and marks the
 * binding pending. executeBindings() only resets the flag, and bind() requires the root's layout
 * tag.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class FragmentLandlordConfig4Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Private because it is needed only to clear its tag in the constructor.
     */
    private final LinearLayout rootLayout;
    public final TextView tvBillMode;
    public final TextView tvCostMode;
    public final TextView tvHouseMode;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3. Slot 0 is the root.
        sViewsWithIds.put(R.id.tvHouseMode, 1);
        sViewsWithIds.put(R.id.tvBillMode, 2);
        sViewsWithIds.put(R.id.tvCostMode, 3);
    }

    public FragmentLandlordConfig4Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots in all: the root plus the three text views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBillMode = (TextView) bindings[2];
        this.tvCostMode = (TextView) bindings[3];
        this.tvHouseMode = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the binding as pending until executeBindings() resets it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Pending as long as the flag is nonzero, from construction until the first
        // executeBindings().
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered zero observed fields.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentLandlordConfig4Binding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, throws below.
        if ("layout/fragment4_landlord_config_0".equals(view.getTag())) {
            return new FragmentLandlordConfig4Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
