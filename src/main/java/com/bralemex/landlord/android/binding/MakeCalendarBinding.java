/*
 * Binds the calendar-making screen, which embeds the layout_share sub-layout as its own
 * ShareLayoutBinding. The constructor collects the views. executeBindings wires the confirm button
 * and the calendar text to the ClickHandler passed to setModel, and then runs the share layout's
 * pending bindings. The dirty bits are 0x1 for the observed handler field, 0x2 for a change
 * reported by the share layout, 0x4 for setModel and 0x8 for invalidateAll. invalidateAll and
 * hasPendingBindings also reach into the share layout.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.calendar.MakeCalendarActivity;
import com.zuwoojia.landlord.android.R;

public class MakeCalendarBinding extends ViewDataBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Ten slots in all; the include record belongs to slot 0, the root, and places
        // layout_share at slot 3.
        includes = new IncludedLayouts(10);
        includes.setIncludes(0, 
            new String[] {"layout_share"},
            new int[] {3},
            new int[] {R.layout.layout_share});
        // Slots 4 to 9 are located by id; slots 1 and 2 are the tagged calendar text and confirm
        // button.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layoutContent1, 4);
        viewsWithIds.put(R.id.layoutTop, 5);
        viewsWithIds.put(R.id.layoutContent, 6);
        viewsWithIds.put(R.id.tvInputLab, 7);
        viewsWithIds.put(R.id.tvWordCount, 8);
        viewsWithIds.put(R.id.editOtherMsg, 9);
    }
    // views
    public final Button confirmButton;
    public final EditText otherMsgEdit;
    public final RelativeLayout contentLayout;
    public final RelativeLayout contentLayout1;
    /**
     * Binding of the included layout; this class forwards invalidation, pending checks and
     * execution to it.
     */
    public final ShareLayoutBinding shareLayout;
    public final LinearLayout topLayout;
    private final FrameLayout rootLayout;
    private final TextView calendarText;
    public final TextView inputLabText;
    public final TextView wordCountText;
    // variables
    private MakeCalendarActivity.ClickHandler model;
    // listeners
    private ConfirmClickListener viewClickListener;
    private CalendarClickListener calendarClickListener;

    public MakeCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed fields: local field 0 is the DataHandler and local field 1 is the share
        // layout binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        this.otherMsgEdit = (EditText) bindings[9];
        this.contentLayout = (RelativeLayout) bindings[6];
        this.contentLayout1 = (RelativeLayout) bindings[4];
        this.shareLayout = (ShareLayoutBinding) bindings[3];
        this.topLayout = (LinearLayout) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.calendarText = (TextView) bindings[1];
        this.calendarText.setTag(null);
        this.inputLabText = (TextView) bindings[7];
        this.wordCountText = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies inside the 0xc mask, so a full refresh rewires both listeners.
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so its views refresh together with this layout.
        shareLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the share layout counts as pending here, even when this binding has no
        // bits of its own set.
        if (shareLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setHandler(MakeCalendarActivity.DataHandler Handler) {
    }
    public void setModel(MakeCalendarActivity.ClickHandler Model) {
        this.model = Model;
        synchronized(this) {
            // 0x4 & 0xc is non-zero, so the next executeBindings rewires the listeners to the new
            // handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((MakeCalendarActivity.DataHandler) object, fieldId);
            case 1 :
                return onChangeShareLayout((ShareLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(MakeCalendarActivity.DataHandler Handler, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeShareLayout(ShareLayoutBinding shareLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // A share layout change sets 0x2, which lies outside the 0xc mask; the pass it
                    // triggers only reaches the child call at the end.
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
        MakeCalendarActivity.ClickHandler modelView = model;
        ConfirmClickListener viewClickListener = null;
        CalendarClickListener calendarClickListener = null;
        // The mask 0xc equals 0x4 | 0x8. After setModel alone, dirtyFlags is 0x4 and 0x4 & 0xc =
        // 0x4, so the listeners are rebuilt. With only 0x1 or 0x2 set, the result is 0 and the
        // listeners stay as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            if (modelView != null) {
                viewClickListener = (((this.viewClickListener == null) ? (this.viewClickListener = new ConfirmClickListener()) : this.viewClickListener)).setActivity(modelView);
                calendarClickListener = (((this.calendarClickListener == null) ? (this.calendarClickListener = new CalendarClickListener()) : this.calendarClickListener)).setActivity(modelView);
            }
        }
        // A null model leaves both locals null, which removes the listeners from both views.
        if ((dirtyFlags & 0xcL) != 0) {
            this.confirmButton.setOnClickListener(viewClickListener);
            this.calendarText.setOnClickListener(calendarClickListener);
        }
        // Runs on every pass whatever the flags, so the included layout is brought up to date
        // whenever this one is.
        this.shareLayout.executePendingBindings();
    }
    public boolean setVariable(int variableId, Object value) { return false; }
    public static MakeCalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is checked before construction because the constructor clears the root's tag.
        if ("layout/activity_make_calendar_0".equals(view.getTag())) {
            return new MakeCalendarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    public static class ConfirmClickListener implements View.OnClickListener{
        private MakeCalendarActivity.ClickHandler activity;
        public ConfirmClickListener setActivity(MakeCalendarActivity.ClickHandler activity) {
            this.activity = activity;
            // Returns null for a null handler, so no listener is installed in that case.
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            activity.onClickConfirm(arg0);
        }
    }
    public static class CalendarClickListener implements View.OnClickListener{
        private MakeCalendarActivity.ClickHandler activity;
        public CalendarClickListener setActivity(MakeCalendarActivity.ClickHandler activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Taps on calendarText go to the handler's onPreviewClick.
            activity.onPreviewClick(arg0);
        }
    }
}
