/*
 * Binds the view_order_item layout to typed view fields. The constructor asks mapBindings for a
 * six-slot array and casts each slot into a field: slot 0 is the root LinearLayout, and slots 1 to
 * 5 are found through the id table. The dirty flags start at -1 and are reset to 2 by
 * invalidateAll. hasPendingBindings therefore stays true until executeBindings zeroes the flags.
 * bind is the checked way in, and it rejects views whose tag names another layout.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.model.OrderEntity;
import com.zuwoojia.landlord.android.R;

public class OrderItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with its slot in the array that mapBindings returns. For example,
        // tvMoney goes to slot 4 and is read back as bindings[4], so a slot number here and its
        // index in the constructor must change together.
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.tvMoney, 4);
        sViewsWithIds.put(R.id.tvDateTime, 5);
    }

    // views
    public final ImageView ivIcon;
    private final LinearLayout rootLayout;
    public final TextView tvDateTime;
    public final TextView tvMoney;
    public final TextView tvName;
    public final TextView tvStatus;

    private long mDirtyFlags = -1L;

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 6 is one more than the highest slot used (5), because the returned array is
        // indexed directly by slot.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.ivIcon = (ImageView) bindings[1];

        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view outside the id table, and its tag is cleared once it has been
        // mapped.
        this.rootLayout.setTag(null);

        this.tvDateTime = (TextView) bindings[5];
        this.tvMoney = (TextView) bindings[4];
        this.tvName = (TextView) bindings[2];
        this.tvStatus = (TextView) bindings[3];

        setRootTag(root);
        // invalidateAll replaces the starting -1 with 2 and requests a rebind, so a pass is queued
        // as soon as the binding exists.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the same lock that executeBindings holds while it reads and
            // clears, so the two never interleave.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setEntity(OrderEntity entity) {

    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Zeroing under the lock is what makes hasPendingBindings report false after a pass.
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static OrderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails this check, and so does one with no tag, because
        // equals(null) is false. Either way the RuntimeException names the tag that was found.
        if (!"layout/view_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new OrderItemBinding(bindingComponent, view);
    }

}
