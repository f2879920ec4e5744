/*
 * Binds the message-list screen: a root FrameLayout, a content frame that includes layout_empty, a
 * pull list view and a delete bar. It has no variables of its own. Its one observable is the
 * included LayoutEmptyBinding at local id 0. invalidateAll, hasPendingBindings and executeBindings
 * each also act on that included binding, so a pass here flushes the empty layout as well.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.grumoon.pulllistview.PullListView;
import com.zuwoojia.landlord.android.R;

public class ActivityMessageListBinding extends ViewDataBinding    
     {

    /**
     * Sized to 8, the same count that mapBindings uses for the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Inside the view at index 1 (contentFrame), layout_empty is included into slot 2. That
        // makes bindings[2] its LayoutEmptyBinding.
        sIncludes.setIncludes(1, new String[]{"layout_empty"},
                 new int[]{2}, new int[]{R.layout.layout_empty});
        // Slots 3 to 7 are views reached only by id. The constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 3);
        sViewsWithIds.put(R.id.layoutDelete, 4);
        sViewsWithIds.put(R.id.ivSelect, 5);
        sViewsWithIds.put(R.id.tvSelectNum, 6);
        sViewsWithIds.put(R.id.tvDel, 7);
    }
    /**
     * 0x2 is the full-rebind bit and 0x1 marks a change in the included binding.
     */
    private long mDirtyFlags = -1L;
    // views
    public final ImageView ivSelect;
    public final RelativeLayout layoutDelete;
    public final FrameLayout contentFrame;
    public final PullListView listView;
    private final FrameLayout rootLayout;
    public final LayoutEmptyBinding layoutEmpty;
    public final TextView tvDel;
    public final TextView tvSelectNum;

    public ActivityMessageListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable is tracked: the included binding at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivSelect = (ImageView) bindings[5];
        this.layoutDelete = (RelativeLayout) bindings[4];
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.listView = (PullListView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDel = (TextView) bindings[7];
        this.tvSelectNum = (TextView) bindings[6];
        this.layoutEmpty = (LayoutEmptyBinding) bindings[2];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2l;
        }
        // Invalidates the included layout too, so a full rebind here also refreshes layoutEmpty.
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    // reports whether this or the included layout still has pending bindings
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are zero.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists, and it routes to onChangeLayoutEmpty.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 and returns true. Any other id returns false.
     */
    private boolean onChangeLayoutEmpty(LayoutEmptyBinding LayoutEmpty, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work on every pass, whichever bits were set.
        layoutEmpty.executePendingBindings();
    }

    /**
     * Any tag other than this layout's, including none, throws a RuntimeException.
     */
    public static ActivityMessageListBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // check tag
        if (!"layout/activity_message_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageListBinding(bindingComponent, view);
    }

}
