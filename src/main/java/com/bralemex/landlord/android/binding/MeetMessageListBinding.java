/*
 * Binds the meet message list screen, which holds a PullListView and the layout_empty sub-layout
 * included inside the container and kept as a LayoutEmptyBinding. Besides holding the view
 * references, its work is to keep that child binding in step: invalidateAll, hasPendingBindings
 * and executeBindings each forward to the empty layout. The dirty bits are 0x1 for the observed
 * handler field, 0x2 for a change reported by the empty layout and 0x4 for invalidateAll.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.grumoon.pulllistview.PullListView;
import com.bralemex.landlord.android.ui.message.MeetMessageListActivity;
import com.zuwoojia.landlord.android.R;

public class MeetMessageListBinding extends ViewDataBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Four slots: the root at 0, the tagged container at 1, the included empty layout at 2,
        // and the list view at 3, located by id.
        includes = new IncludedLayouts(4);
        // The include is attached to slot 1, so layout_empty is inflated inside the container
        // rather than directly under the root.
        includes.setIncludes(1,
            new String[] {"layout_empty"},
            new int[] {2},
            new int[] {R.layout.layout_empty});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.listView, 3);
    }
    // views
    public final LinearLayout container;
    public final PullListView listView;
    public final LinearLayout rootLayout;
    public final LayoutEmptyBinding emptyLayout;

    public MeetMessageListBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed fields: local field 0 is the DataHandler and local field 1 is the empty
        // layout binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.listView = (PullListView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (LayoutEmptyBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 drops any earlier bits in favour of a full refresh.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so it refreshes in the same pass.
        emptyLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the empty layout makes this binding pending as well.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setHandler(MeetMessageListActivity.DataHandler Handler) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((MeetMessageListActivity.DataHandler) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(MeetMessageListActivity.DataHandler Handler, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(LayoutEmptyBinding emptyLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Marks a change reported by the empty layout; the pass it triggers forwards
                    // to that binding.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs whatever bits were set, so every pass of this binding also brings the empty layout
        // up to date.
        this.emptyLayout.executePendingBindings();
    }
    public boolean setVariable(int variableId, Object value) { return false; }
    public static MeetMessageListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is checked before construction because the constructor clears the root's tag.
        if ("layout/activity_meet_message_list_0".equals(view.getTag())) {
            return new MeetMessageListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
