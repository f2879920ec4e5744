/*
 * Wraps a layout holding a swipe-to-refresh list, a header container and an empty-state text, and
 * gives callers typed references to those views after one tree walk. The constructor maps the
 * views and then calls invalidateAll(), so a new binding reports pending work until
 * executeBindings() runs. That method only clears the flag, because no view value depends on a
 * variable. bind() is the entry point and rejects any root whose tag does not name this layout.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class FragmentBaseRefreshListBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings() has no child bindings
     * to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings() returns. The constructor's casts read
     * those same slots, so an id and its slot number must change together.
     */
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout layoutHeader;
    public final TextView noHouseView;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayoutHeader;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayoutHeader, 1);
        sViewsWithIds.put(R.id.swipe_refresh_widget, 2);
        sViewsWithIds.put(R.id.layoutHeader, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.no_houseRelative, 5);
    }

    public FragmentBaseRefreshListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, found by its layout tag, and the five id-mapped views at 1 to
        // 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutHeader = (LinearLayout) bindings[3];
        this.noHouseView = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked. setRootTag() below then links the root view
        // to this binding.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.rootLayoutHeader = (LinearLayout) bindings[1];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag that makes hasPendingBindings() return true.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared for this layout, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentBaseRefreshListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_base_refresh_list_0".equals(view.getTag())) {
            return new FragmentBaseRefreshListBinding(bindingComponent, view);
        }
        // A null tag also lands here, because equals() on the string literal returns false for
        // null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
