/*
 * Binds the message screen. It shows four message rows (meet, house, bill and money), each with a
 * message layout, an icon layout, a name, a more image and an unread point. Above the rows sits a
 * system header included from message_system_header. The header is its own
 * MessageSystemHeaderBinding inside headerContainer, and invalidateAll, hasPendingBindings and
 * executeBindings all forward to it. The header is the only observed field: a change it reports
 * sets bit 0x1, while invalidateAll sets 0x2. No value is bound to the row views here.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class MessageBinding extends ViewDataBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Twenty-three slots: the root at 0, the tagged headerContainer at 1, the included header
        // at 2, and the twenty row views at 3 to 22.
        includes = new IncludedLayouts(23);
        // The include is attached to slot 1, so the header is inflated inside headerContainer.
        includes.setIncludes(1,
            new String[] {"message_system_header"},
            new int[] {2},
            new int[] {R.layout.message_system_header});
        // The ids are registered in runs of five per row, in the order message layout, icon
        // layout, name, more image and unread point: meet uses slots 3 to 7, house 8 to 12, bill
        // 13 to 17 and money 18 to 22.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.meetMessageLayout, 3);
        viewsWithIds.put(R.id.meetIconLayout, 4);
        viewsWithIds.put(R.id.tvMeetName, 5);
        viewsWithIds.put(R.id.ivMeetMore, 6);
        viewsWithIds.put(R.id.tvMeetUnreadPoint, 7);
        viewsWithIds.put(R.id.houseMessageLayout, 8);
        viewsWithIds.put(R.id.houseIconLayout, 9);
        viewsWithIds.put(R.id.tvHouseName, 10);
        viewsWithIds.put(R.id.ivHouseMore, 11);
        viewsWithIds.put(R.id.tvHouseUnreadPoint, 12);
        viewsWithIds.put(R.id.billMessageLayout, 13);
        viewsWithIds.put(R.id.billIconLayout, 14);
        viewsWithIds.put(R.id.tvBillName, 15);
        viewsWithIds.put(R.id.ivBillMore, 16);
        viewsWithIds.put(R.id.tvBillUnreadPoint, 17);
        viewsWithIds.put(R.id.moneyMessageLayout, 18);
        viewsWithIds.put(R.id.moneyIconLayout, 19);
        viewsWithIds.put(R.id.tvMoneyName, 20);
        viewsWithIds.put(R.id.ivMoneyMore, 21);
        viewsWithIds.put(R.id.tvMoneyUnreadPoint, 22);
    }
    // views
    public final RelativeLayout billIconLayout;
    public final RelativeLayout billMessageLayout;
    public final RelativeLayout houseIconLayout;
    public final RelativeLayout houseMessageLayout;
    public final ImageView billMoreImage;
    public final ImageView houseMoreImage;
    public final ImageView meetMoreImage;
    public final ImageView moneyMoreImage;
    private final LinearLayout rootLayout;
    public final RelativeLayout meetIconLayout;
    public final RelativeLayout meetMessageLayout;
    public final FrameLayout headerContainer;
    /**
     * Binding of the included header; its updates are driven from this class's lifecycle methods.
     */
    public final MessageSystemHeaderBinding header;
    public final RelativeLayout moneyIconLayout;
    public final RelativeLayout moneyMessageLayout;
    public final TextView billNameText;
    public final TextView billUnreadPointText;
    public final TextView houseNameText;
    public final TextView houseUnreadPointText;
    public final TextView meetNameText;
    public final TextView meetUnreadPointText;
    public final TextView moneyNameText;
    public final TextView moneyUnreadPointText;

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: local field 0, the header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, includes, viewsWithIds);
        this.billIconLayout = (RelativeLayout) bindings[14];
        this.billMessageLayout = (RelativeLayout) bindings[13];
        this.houseIconLayout = (RelativeLayout) bindings[9];
        this.houseMessageLayout = (RelativeLayout) bindings[8];
        this.billMoreImage = (ImageView) bindings[16];
        this.houseMoreImage = (ImageView) bindings[11];
        this.meetMoreImage = (ImageView) bindings[6];
        this.moneyMoreImage = (ImageView) bindings[21];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.meetIconLayout = (RelativeLayout) bindings[4];
        this.meetMessageLayout = (RelativeLayout) bindings[3];
        this.headerContainer = (FrameLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.header = (MessageSystemHeaderBinding) bindings[2];
        this.moneyIconLayout = (RelativeLayout) bindings[19];
        this.moneyMessageLayout = (RelativeLayout) bindings[18];
        this.billNameText = (TextView) bindings[15];
        this.billUnreadPointText = (TextView) bindings[17];
        this.houseNameText = (TextView) bindings[10];
        this.houseUnreadPointText = (TextView) bindings[12];
        this.meetNameText = (TextView) bindings[5];
        this.meetUnreadPointText = (TextView) bindings[7];
        this.moneyNameText = (TextView) bindings[20];
        this.moneyUnreadPointText = (TextView) bindings[22];
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending header bit with a full refresh.
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so both refresh together.
        header.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even with no bits of this binding
        // set.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((MessageSystemHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(MessageSystemHeaderBinding header, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // The header reports a change as field 0, which sets bit 0x1 and makes this
                    // binding pending.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed together under the lock, so a change arriving after this
            // point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on every pass whatever the flags, so the header is kept current whenever this
        // binding executes.
        this.header.executePendingBindings();
    }
    public boolean setVariable(int variableId, Object value) { return false; }
    public static MessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is checked before construction because the constructor clears the root's tag.
        if ("layout/activity_message_0".equals(view.getTag())) {
            return new MessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
