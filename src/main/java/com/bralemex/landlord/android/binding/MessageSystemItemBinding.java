/*
 * Holds references to the views of a system message row inside a FrameLayout: house, icon and
 * delete images, plus name, title, summary and time texts. MessageRenterItemBinding includes this
 * layout as systemItem. No data expressions exist, so the only state is one dirty flag, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class MessageSystemItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 are found by view id, while slot 0, the root, is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageHouse, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        // The view with id iv fills slot 5, which the constructor stores as ivIcon.
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.tvSummary, 6);
        sViewsWithIds.put(R.id.imageDelete, 7);
    }

    public final ImageView imageDelete;
    public final ImageView imageHouse;
    public final ImageView ivIcon;
    public final FrameLayout rootLayout;
    public final TextView tvName;
    public final TextView tvSummary;
    public final TextView tvTime;
    public final TextView tvTitle;
    private long mDirtyFlags = -1L;

    public MessageSystemItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageDelete = (ImageView) bindings[7];
        this.imageHouse = (ImageView) bindings[1];
        this.ivIcon = (ImageView) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root carried a binding tag to clear.
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvSummary = (TextView) bindings[6];
        this.tvTime = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use.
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
        // Nothing is observed, so every notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are only taken and reset, because no view is bound to data.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static MessageSystemItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout.
        if (!"layout/message_system_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageSystemItemBinding(bindingComponent, view);
    }
}
