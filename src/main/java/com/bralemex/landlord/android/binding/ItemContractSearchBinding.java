/*
 * Holds a contract search row's relet icon and six text views, found by resource id and exposed as
 * public fields for callers to fill. The constructor maps the views, stores this binding on the
 * root and requests a rebind. Because no variables are bound, executeBindings only swaps the dirty
 * flags to zero under the lock, which ends the pending state that hasPendingBindings reports.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class ItemContractSearchBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    public final ImageView ivReletIco;
    private final LinearLayout rootLayout;
    public final TextView tvDetailedAddress;
    public final TextView tvName;
    public final TextView tvState;
    public final TextView tvTenantsName;
    public final TextView tvTime;
    public final TextView tvTimeLimit;
    static {
        // Index 0 is the root, so the icon takes 1 and the text views take 2 to 7 in the
        // eight-slot array.
        sViewsWithIds.put(R.id.ivReletIco, 1);
        sViewsWithIds.put(R.id.tvDetailedAddress, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvTenantsName, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.tvTimeLimit, 6);
        sViewsWithIds.put(R.id.tvState, 7);
    }

    public ItemContractSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivReletIco = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its tag cleared here. The other views are found by id, and this code
        // leaves their tags alone.
        this.rootLayout.setTag(null);
        this.tvDetailedAddress = (TextView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvState = (TextView) bindings[7];
        this.tvTenantsName = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[5];
        this.tvTimeLimit = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every id, since this layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int 	fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ItemContractSearchBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted, and anything else throws.
        if (!"layout/view_item_contract_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContractSearchBinding(bindingComponent, view);
    }
}
