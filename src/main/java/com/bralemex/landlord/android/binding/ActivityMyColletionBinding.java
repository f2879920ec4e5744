/*
 * Holds the collection screen's pull list view and its no-collection text. mDirtyFlags uses 0x1
 * for a change reported under local id 0 and 0x2 for a full rebind. executeBindings clears both
 * bits without writing to any view, so callers drive the list and the empty text through the
 * public fields.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.grumoon.pulllistview.PullListView;
import com.bralemex.landlord.android.ui.personal.MyColletionActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityMyColletionBinding extends ViewDataBinding    
     {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * listView and tvNoColletion are found only by id, in slots 1 and 2. Slot 0 is the tagged
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 1);
        sViewsWithIds.put(R.id.tvNoColletion, 2);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then leaves 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final PullListView listView;
    private final FrameLayout rootLayout;
    public final TextView tvNoColletion;

    public ActivityMyColletionBinding(DataBindingComponent bindingComponent, View root) {
        // One observable is tracked under local id 0.
        super(bindingComponent, root, 1);
        // 3 is the size of the bindings array: the root plus the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (PullListView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNoColletion = (TextView) bindings[2];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    // reports whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        // Reports any bit still set, whether 0x1 or 0x2.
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

    public void setPresenter(MyColletionActivity.MyColletionDataHandler Presenter) {
        
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is cast to MyColletionActivity.MyColletionDataHandler before its bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((MyColletionActivity.MyColletionDataHandler) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1 and asks for a rebind.
     */
    private boolean onChangePresenter(MyColletionActivity.MyColletionDataHandler Presenter, int fieldId) {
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
        // Clearing the bits under the lock is the whole pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * A mismatched or missing root tag throws a RuntimeException.
     */
    public static ActivityMyColletionBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // check tag
        if (!"layout/activity_my_colletion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyColletionBinding(bindingComponent, view);
    }

}
