/*
 * Holds references to the house image, name text and unread marker of a list item whose root is a
 * LinearLayout; MessageRenterItemBinding includes this layout as its landlordItem. No data is
 * bound, so the dirty flag is the only state, and executeBindings simply clears it.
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

public class MessageLandlordItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by view id, while slot 0, the root, is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageHouse, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.vUnreadPoint, 3);
    }

    public final ImageView imageHouse;
    public final LinearLayout rootLayout;
    public final TextView tvName;
    /**
     * Unlike in MessageHouseItemBinding, the unread marker here is a TextView, and the cast in the
     * constructor must match it.
     */
    public final TextView vUnreadPoint;
    private long mDirtyFlags = -1L;

    public MessageLandlordItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageHouse = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.vUnreadPoint = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets the single bit, and executeBindings clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // No view depends on the flags, so this pass only resets them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static MessageLandlordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag is rejected with a RuntimeException.
        if (!"layout/message_landlord_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageLandlordItemBinding(bindingComponent, view);
    }
}
