/*
 * Holds references to the views of a header row inside a RelativeLayout: a house image, a name, an
 * info icon, a content text, a "more" icon and an unread marker. MessageRenterItemBinding includes
 * this layout as systemHeader. Nothing is observed and no data is bound, so the binding tracks a
 * single dirty flag that executeBindings clears.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class MessageSystemHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 are found by view id, while slot 0, the root, is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageHouse, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivInfo, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.ivSystemMore, 5);
        sViewsWithIds.put(R.id.vUnreadPoint, 6);
    }

    public final ImageView imageHouse;
    public final ImageView ivInfo;
    public final ImageView ivSystemMore;
    public final RelativeLayout rootLayout;
    public final TextView tvContent;
    public final TextView tvName;
    public final TextView vUnreadPoint;
    private long mDirtyFlags = -1L;

    public MessageSystemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageHouse = (ImageView) bindings[1];
        this.ivInfo = (ImageView) bindings[3];
        this.ivSystemMore = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root carried a binding tag; the id-found views are left as they are.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvName = (TextView) bindings[2];
        this.vUnreadPoint = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit that hasPendingBindings checks until executeBindings clears it.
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
        // With no observed slots, no change notice can trigger a refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on the flags, so this pass only resets them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static MessageSystemHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag is rejected with a RuntimeException.
        if (!"layout/message_system_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageSystemHeaderBinding(bindingComponent, view);
    }
}
