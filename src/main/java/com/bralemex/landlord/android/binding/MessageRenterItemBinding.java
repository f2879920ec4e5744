/*
 * Wraps a FrameLayout that includes three child layouts (a system item, a system header and a
 * landlord item) and exposes a binding for each. The parent holds no data of its own:
 * invalidateAll, hasPendingBindings and executeBindings each pass through to all three children,
 * so refreshing or flushing this binding does the same to every child. onFieldChange turns change
 * notices from the children into dirty bits 0x1, 0x2 and 0x4.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zuwoojia.landlord.android.R;

public class MessageRenterItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots: 0 is the root, and 1 to 3 are the included layouts.
        sIncludes = new IncludedLayouts(4);
        // The includes sit inside slot 0. Layout names, slot numbers and layout resources are
        // matched by position, so the three arrays must stay in the same order.
        sIncludes.setIncludes(0, new String[]{"message_system_item", "message_system_header", "message_landlord_item"},
                new int[]{1, 2, 3}, new int[]{R.layout.message_system_item,
                R.layout.message_system_header, R.layout.message_landlord_item});
        sViewsWithIds = null;
    }

    public final MessageLandlordItemBinding landlordItem;
    public final MessageSystemHeaderBinding systemHeader;
    public final MessageSystemItemBinding systemItem;
    public final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MessageRenterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots: 0 is the header, 1 the landlord item and 2 the system item,
        // matching onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // mapBindings builds the child bindings from the include table, so these slots hold
        // bindings rather than plain views.
        this.landlordItem = (MessageLandlordItemBinding) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.systemHeader = (MessageSystemHeaderBinding) bindings[2];
        this.systemItem = (MessageSystemItemBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit and is kept apart from the three child bits.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so each one redoes its own bindings on the next
        // pass.
        systemItem.invalidateAll();
        systemHeader.invalidateAll();
        landlordItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work keeps this binding pending, even when its own flags are
        // clear.
        if (systemItem.hasPendingBindings()) {
            return true;
        }
        if (systemHeader.hasPendingBindings()) {
            return true;
        }
        if (landlordItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks which child reported; slot numbers with no case return false.
        switch (localFieldId) {
            case 0:
                return onChangeSystemHeader((MessageSystemHeaderBinding) object, fieldId);
            case 1:
                return onChangeLandlordItem((MessageLandlordItemBinding) object, fieldId);
            case 2:
                return onChangeSystemItem((MessageSystemItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the bit; a notice for any other property id returns false.
     */
    private boolean onChangeSystemHeader(MessageSystemHeaderBinding SystemHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLandlordItem(MessageLandlordItemBinding LandlordItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSystemItem(MessageSystemItemBinding SystemItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of the parent depends on its own bits, so the pass only flushes each child's
        // pending bindings, in the same order they were invalidated.
        systemItem.executePendingBindings();
        systemHeader.executePendingBindings();
        landlordItem.executePendingBindings();
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static MessageRenterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout is rejected with a RuntimeException.
        if (!"layout/message_renter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageRenterItemBinding(bindingComponent, view);
    }
}
