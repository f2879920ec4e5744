/*
 * Maps the sign-manage item layout onto typed view fields that callers fill directly. The
 * constructor takes a seven-slot array from mapBindings: slot 0 is the RelativeLayout root, and
 * slots 1 to 6 are found through the id table. Dirty flags start at -1 and invalidateAll sets them
 * to 1. hasPendingBindings therefore returns true until executeBindings zeroes them. bind accepts
 * only a root tagged for view_item_sign_manage.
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

public class SignManageItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indices read in the constructor. For example,
        // tvDelete is stored at 6 and read as bindings[6].
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.tvAgree, 4);
        sViewsWithIds.put(R.id.tvRefuse, 5);
        sViewsWithIds.put(R.id.tvDelete, 6);
    }

    // views
    public final ImageView ivIcon;
    private final RelativeLayout rootLayout;
    public final TextView tvAgree;
    public final TextView tvDelete;
    public final TextView tvName;
    public final TextView tvRefuse;
    public final TextView tvTime;

    private long mDirtyFlags = -1L;

    public SignManageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 7 is the highest slot (6) plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.ivIcon = (ImageView) bindings[1];

        this.rootLayout = (RelativeLayout) bindings[0];
        // The root, the only view not in the id table, has its tag cleared once mapped.
        this.rootLayout.setTag(null);

        this.tvAgree = (TextView) bindings[4];
        this.tvDelete = (TextView) bindings[6];
        this.tvName = (TextView) bindings[2];
        this.tvRefuse = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[3];

        setRootTag(root);
        // Every constructed binding starts with a rebind requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The write shares a lock with executeBindings' read-and-clear, so a concurrent pass
            // cannot lose it halfway.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Zeroing the flags is what turns hasPendingBindings false after the pass.
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static SignManageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout, or one with a null tag, throws here with the tag shown in
        // the message.
        if (!"layout/view_item_sign_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new SignManageItemBinding(bindingComponent, view);
    }
}
