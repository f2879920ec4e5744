/*
 * Shows one push message as a list row: title, summary and a formatted day, with one of two header
 * layouts made visible by the message type. executeBindings snapshots and clears the dirty flags
 * under the lock, reads the held message, derives the two visibilities and the day string, then
 * writes them all in one block. Bit 0x2 is the full-rebind bit set by invalidateAll, and mask 0x3
 * also takes bit 0x1. Either bit therefore updates all seven bound views together.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.model.Push;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.zuwoojia.landlord.android.R;

public class ItemAssistantBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the image view is looked up by id, at index 8. Indexes 1 to 7 come from binding tags,
     * which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private Push push;
    private long mDirtyFlags = -1;

    public final ImageView ivAssistant;
    public final LinearLayout layoutPushType;
    private final LinearLayout layoutRoot;
    private final TextView tvPushSummary;
    public final RelativeLayout layoutPushTime;
    public final TextView tvPushTime;
    public final TextView tvPushSubtitle;
    public final TextView tvPushDate;
    public final TextView tvPushTitle;
    static {
        sViewsWithIds.put(R.id.ivAssistant, 8);
    }

    public ItemAssistantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, seven tagged views at 1 to 7 and the image at 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivAssistant = (ImageView) bindings[8];
        this.layoutPushType = (LinearLayout) bindings[4];
        this.layoutPushType.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvPushSummary = (TextView) bindings[3];
        this.tvPushSummary.setTag(null);
        this.layoutPushTime = (RelativeLayout) bindings[1];
        this.layoutPushTime.setTag(null);
        this.tvPushTime = (TextView) bindings[2];
        this.tvPushTime.setTag(null);
        this.tvPushSubtitle = (TextView) bindings[7];
        this.tvPushSubtitle.setTag(null);
        this.tvPushDate = (TextView) bindings[5];
        this.tvPushDate.setTag(null);
        this.tvPushTitle = (TextView) bindings[6];
        this.tvPushTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object value) {
        // Rejects every id, so no message can be supplied through this generic setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int 	fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pushPush_typePushUserPushVISIBLEViewGO = 0;
        java.lang.String pushTitle = null;
        int pushPush_typePushSYSTEMVisibilityGo = 0;
        java.lang.String pushSummary = null;
        java.lang.String pushLandlordUtilsFormatIsoDaypushCreateTime1000 = null;
        long pushCreateTime = 0L;
        int pushPush_type = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null message the locals keep their defaults: null texts, type 0 and time 0.
            // Type 0 still shows the time header, and time 0 is what gets formatted as the day.
            if (push != null) {
                // read push.title
                pushTitle = push.title;
                // read push.push_type
                pushPush_type = push.push_type;

                // read push.summary
                pushSummary = push.summary;
                // read push.createTime
                pushCreateTime = push.createTime;
            }


            // The 0x20/0x10 and 0x8/0x4 bits set here only mark on the local copy which branch was
            // taken. The later mask 0x3 does not read them.
            if((pushPush_type) == (0)) {

                    if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= 0x20L;
                }
            }
            else {

                    if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= 0x10L;
                }
            }


            if((pushPush_type) == (1)) {

                    if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= 0x8L;
                }
            }
            else {

                    if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= 0x4L;
                }
            }
            // read (push.push_type) == (1) ? View.VISIBLE : View.GONE
            pushPush_typePushUserPushVISIBLEViewGO = ((pushPush_type) == (1)) ? View.VISIBLE : View.GONE;
            // read (push.push_type) == (0) ? View.VISIBLE : View.GONE
            pushPush_typePushSYSTEMVisibilityGo = ((pushPush_type) == (0) ? View.VISIBLE : View.GONE);
            // read (push.createTime) * (1000L)
            pushLandlordUtilsFormatIsoDaypushCreateTime1000 = LandlordUtils.formatIsoDay(((pushCreateTime) * (1000L)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutPushType.setVisibility(pushPush_typePushUserPushVISIBLEViewGO);
            // The summary fills both tvPushSummary and tvPushSubtitle, and the formatted day fills
            // both tvPushTime and tvPushDate. Both header variants therefore carry the same text,
            // whichever one is visible.
            TextViewBindingAdapter.setText(this.tvPushSummary, pushSummary);
            this.layoutPushTime.setVisibility(pushPush_typePushSYSTEMVisibilityGo);
            TextViewBindingAdapter.setText(this.tvPushTime, pushLandlordUtilsFormatIsoDaypushCreateTime1000);
            TextViewBindingAdapter.setText(this.tvPushSubtitle, pushSummary);
            TextViewBindingAdapter.setText(this.tvPushDate, pushLandlordUtilsFormatIsoDaypushCreateTime1000);
            TextViewBindingAdapter.setText(this.tvPushTitle, pushTitle);
        }
    }

    public static ItemAssistantBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root with this layout's tag string is accepted, and any other tag, null included,
        // throws.
        if (!"layout/view_item_assistant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAssistantBinding(bindingComponent, view);
    }
}
