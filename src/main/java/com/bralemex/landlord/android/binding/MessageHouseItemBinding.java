/*
 * Holds references to the views of a message list item: a delete image, a time text, an unread
 * marker and a content text inside a root LinearLayout. Nothing is observed and no data expression
 * is bound, so executeBindings only clears the dirty flag, and callers work with the public view
 * fields directly.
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

public class MessageHouseItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0, the root, is
     * found by its binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageDelete, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.vUnreadPoint, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
    }

    public final ImageView imageDelete;
    public final LinearLayout rootLayout;
    public final TextView tvContent;
    public final TextView tvTime;
    public final View vUnreadPoint;
    private long mDirtyFlags = -1L;

    public MessageHouseItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are no observed slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageDelete = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag to clear; the other views are found by id.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[2];
        this.vUnreadPoint = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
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
        // With nothing bound, the flags are only taken and cleared, so hasPendingBindings reports
        // false after one pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static MessageHouseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag is rejected with a RuntimeException.
        if (!"layout/message_house_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageHouseItemBinding(bindingComponent, view);
    }
}
