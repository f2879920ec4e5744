/*
 * Binds a row to a RenterMeetBean and a MeetActionHandler. setMeet and setListener store their
 * value, set dirty bit 0x2 or 0x1, notify and request a rebind. executeBindings snapshots and
 * clears the bits under the lock. It refreshes the name, village and sex icon under mask 0x6 and
 * the two click listeners under mask 0x5, where 0x4 is the full-rebind bit from invalidateAll.
 * Clicks reach the handler through two small adapter classes that are created once and reused on
 * later passes.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.model.RenterMeetBean;
import com.bralemex.landlord.android.ui.message.MeetMessageListActivity;
import com.zuwoojia.landlord.android.R;

public class ItemMeetMessageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private MeetMessageListActivity.MeetActionHandler listener;
    private RenterMeetBean meet;
    /**
     * These adapters are created on the first pass that has a handler and are reused afterwards.
     * Each pass only swaps the handler they forward to.
     */
    private OnAcceptClickListenerImpl acceptClickListener;
    private OnPhoneClickListenerImpl phoneClickListener;
    private long mDirtyFlags = -1;

    public final RelativeLayout acceptLayout;
    public final ImageView ivPhoneCall;
    private final LinearLayout llRoot;
    private final TextView tvVillage;
    private final ImageView ivSex;
    private final TextView tvName;
    public final TextView tvAcceptButton;
    public final TextView tvPhone;
    public final TextView tvStatus;
    public final TextView tvTime;
    static {
        // Four views are found by id at indexes 6 to 9. Indexes 1 to 5 are tagged views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.tvPhone, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.acceptLayout, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
    }

    public ItemMeetMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.acceptLayout = (RelativeLayout) bindings[8];
        this.ivPhoneCall = (ImageView) bindings[4];
        this.ivPhoneCall.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvVillage = (TextView) bindings[1];
        this.tvVillage.setTag(null);
        this.ivSex = (ImageView) bindings[2];
        this.ivSex.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvAcceptButton = (TextView) bindings[5];
        this.tvAcceptButton.setTag(null);
        this.tvPhone = (TextView) bindings[6];
        this.tvStatus = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 falls inside both masks 0x5 and 0x6, so a full rebind refreshes the
                // listeners and the texts.
                mDirtyFlags = 0x4L;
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

    /**
     * Sets bit 0x1, so the next pass rewires both click listeners without touching the text views.
     */
    public void setListener(MeetMessageListActivity.MeetActionHandler listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, so the next pass refreshes the name, village and sex icon but not the
     * listeners.
     */
    public void setMeet(RenterMeetBean meet) {
        this.meet = meet;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every id, so the record and handler can only be set through their typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int 	fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralemex.landlord.android.ui.message.MeetMessageListActivity.MeetActionHandler listener = this.listener;
        java.lang.String meetVillage = null;
        int meetSex = 0;
        OnAcceptClickListenerImpl listenerOnAcceptClick = null;
        OnPhoneClickListenerImpl listenerOnPhoneClick = null;
        Drawable meetSexDrawable = null;
        com.bralemex.landlord.android.model.RenterMeetBean meet = this.meet;
        java.lang.String meetName = null;

        // With a null handler both listener locals stay null, so the pass below removes any click
        // listeners set earlier.
        if ((dirtyFlags & 0x5L) != 0) {

                if (listener != null) {
                    // read listener::onAcceptClick
                    listenerOnAcceptClick = (((acceptClickListener == null) ? (acceptClickListener = new OnAcceptClickListenerImpl()) : acceptClickListener)).setListener(listener);
                    // read listener::onPhoneClick
                    listenerOnPhoneClick = (((phoneClickListener == null) ? (phoneClickListener = new OnPhoneClickListenerImpl()) : phoneClickListener)).setListener(listener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // A null record leaves both texts null and sex 0.
                if (meet != null) {
                    // read meet.village
                    meetVillage = meet.getVillage();
                    // read meet.name
                    meetName = meet.getName();
                    // read meet.sex
                    meetSex = meet.getSex();
                }


                // The 0x10 and 0x8 bits only record the branch on the local copy and are not
                // checked again in this pass.
                if ((meetSex) == (1)) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // read (meet.sex) == (1)
                meetSexDrawable = ((meetSex) == (1)) ? android.databinding.DynamicUtil.getDrawableFromResource(ivSex, R.drawable.ic_male) : android.databinding.DynamicUtil.getDrawableFromResource(ivSex, R.drawable.ic_female);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Tapping tvAcceptButton calls onAcceptClick.
            this.ivPhoneCall.setOnClickListener(listenerOnPhoneClick);
            this.tvAcceptButton.setOnClickListener(listenerOnAcceptClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when the record or a full rebind is dirty, and writes the three record-derived
            // values together.
            TextViewBindingAdapter.setText(this.tvVillage, meetVillage);
            ImageViewBindingAdapter.setImageDrawable(this.ivSex, meetSexDrawable);
            TextViewBindingAdapter.setText(this.tvName, meetName);
        }
    }

    public static ItemMeetMessageBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root with this layout's tag string is accepted, and anything else throws.
        if (!"layout/view_item_meet_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMeetMessageBinding(bindingComponent, view);
    }
    /**
     * Forwards a click, with the clicked view, to the handler's onAcceptClick.
     */
    public static class OnAcceptClickListenerImpl implements View.OnClickListener{
        private MeetMessageListActivity.MeetActionHandler listener;
        public OnAcceptClickListenerImpl setListener(MeetMessageListActivity.MeetActionHandler value) {
            this.listener = value;
            // Returns null for a null handler, so executeBindings then attaches no listener at
            // all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.listener.onAcceptClick(arg0);
        }
    }

    /**
     * Uses the same pattern for onPhoneClick, and is attached to the phone-call icon.
     */
    public static class OnPhoneClickListenerImpl implements View.OnClickListener{
        private MeetMessageListActivity.MeetActionHandler listener;
        public OnPhoneClickListenerImpl setListener(MeetMessageListActivity.MeetActionHandler value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.listener.onPhoneClick(arg0);
        }
    }

}
