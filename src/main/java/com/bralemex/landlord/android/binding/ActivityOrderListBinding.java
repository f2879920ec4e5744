/*
 * Holds the order-list screen's pull list view, its no-data text and a public root layout.
 * mDirtyFlags uses 0x1 for a data-handler change reported under local id 0 and 0x4 for a full
 * rebind. executeBindings only clears the bits, so the list and the empty text are driven by
 * callers through the public fields.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.grumoon.pulllistview.PullListView;
import com.bralemex.landlord.android.ui.order.OrderListActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityOrderListBinding extends ViewDataBinding    
     {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * listView and tvNoData are found only by id, in slots 1 and 2. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 1);
        sViewsWithIds.put(R.id.tvNoData, 2);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then leaves 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    public final PullListView listView;
    /**
     * Public, unlike the other screens' roots, so callers can reach the root layout directly.
     */
    public final RelativeLayout rootLayout;
    public final TextView tvNoData;

    public ActivityOrderListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable is tracked, under local id 0.
        super(bindingComponent, root, 1);
        // 3 is the size of the bindings array: the root, the list and the text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (PullListView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNoData = (TextView) bindings[2];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    // reports whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        // True while 0x1 or 0x4 is still set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false because no variable is set by id.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setDataHandler(OrderListActivity.DataHandler DataHandler) {
        
    }
    
    public void setPresenter(OrderListActivity.ActivityPresenter Presenter) {
        
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is cast to OrderListActivity.DataHandler and routed to onChangeDataHandler.
        switch (localFieldId) {
            case 0 :
                return onChangeDataHandler((OrderListActivity.DataHandler) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1 and returns true. Any other property id is ignored.
     */
    private boolean onChangeDataHandler(OrderListActivity.DataHandler DataHandler, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }

    // applies the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Zeroing the flags is all this pass does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * A mismatched or missing root tag throws a RuntimeException.
     */
    public static ActivityOrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // check tag
        if (!"layout/activity_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderListBinding(bindingComponent, view);
    }

}
