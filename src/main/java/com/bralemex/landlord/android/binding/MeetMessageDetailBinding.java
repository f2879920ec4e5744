/*
 * Holds the root and eight views of the meet message detail screen, located by id through
 * mapBindings. No field is observed and no value is bound, so the dirty flag only records whether
 * a refresh was requested. invalidateAll sets 0x1 and executeBindings clears it. The static bind
 * method only accepts a view tagged with the activity_meet_message_detail layout.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class MeetMessageDetailBinding extends ViewDataBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // The eight child views fill slots 1 to 8; the root sits in slot 0 and is the only view
        // whose tag is cleared.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvVillage, 1);
        viewsWithIds.put(R.id.tvName, 2);
        viewsWithIds.put(R.id.tvSex, 3);
        viewsWithIds.put(R.id.tvPhone, 4);
        viewsWithIds.put(R.id.tvTime, 5);
        viewsWithIds.put(R.id.tvRemark, 6);
        viewsWithIds.put(R.id.llBottom, 7);
        viewsWithIds.put(R.id.tvHandle, 8);
    }
    // views
    public final LinearLayout bottomLayout;
    private final RelativeLayout rootLayout;
    public final TextView handleText;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView remarkText;
    public final TextView sexText;
    public final TextView timeText;
    public final TextView villageText;

    public MeetMessageDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.handleText = (TextView) bindings[8];
        this.nameText = (TextView) bindings[2];
        this.phoneText = (TextView) bindings[4];
        this.remarkText = (TextView) bindings[6];
        this.sexText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[5];
        this.villageText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
            // This is the only bit used, and only invalidateAll sets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock lets hasPendingBindings return false after a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public boolean setVariable(int variableId, Object value) { return false; }
    public static MeetMessageDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is checked before construction because the constructor clears the root's tag,
        // and any other tag throws.
        if ("layout/activity_meet_message_detail_0".equals(view.getTag())) {
            return new MeetMessageDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
