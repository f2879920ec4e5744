/*
 * Holds references to the views of a share panel inside a RelativeLayout: a calendar image, two
 * share images and a save text. No data is bound and nothing is observed, so the dirty flag set by
 * invalidateAll is the only state, and executeBindings clears it without touching any view.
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

public class ShareLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are found by view id, while slot 0, the root, is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageCalender, 1);
        sViewsWithIds.put(R.id.imageShareToFe, 2);
        sViewsWithIds.put(R.id.imageShareToWc, 3);
        sViewsWithIds.put(R.id.tvSaveMakePic, 4);
    }

    public final ImageView imageCalender;
    public final ImageView imageShareToFe;
    public final ImageView imageShareToWc;
    public final RelativeLayout rootLayout;
    public final TextView tvSaveMakePic;
    private long mDirtyFlags = -1L;

    public ShareLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageCalender = (ImageView) bindings[1];
        this.imageShareToFe = (ImageView) bindings[2];
        this.imageShareToWc = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root carried a binding tag to clear.
        this.rootLayout.setTag(null);
        this.tvSaveMakePic = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots, every notice returns false and no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flags, since no view depends on them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static ShareLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The required tag names the layout_share layout, so this binding must be bound to a view
        // inflated from that layout; any other tag throws a RuntimeException.
        if (!"layout/layout_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareLayoutBinding(bindingComponent, view);
    }
}
