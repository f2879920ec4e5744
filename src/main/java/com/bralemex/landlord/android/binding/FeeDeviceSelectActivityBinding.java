/*
 * Binds the fee and device selection screen to a RentIncludeHandler. The two RentDeviceGridView
 * fields are looked up for direct use, and executeBindings() turns the handler into click
 * listeners on the two buttons. setListener and invalidateAll set bits in mDirtyFlags under
 * synchronized(this). executeBindings() reads and clears those bits in one step and rewires both
 * buttons whenever bit 0x2 or 0x4 is set. bind() checks the root's tag against this layout before
 * constructing anything.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.signed.RentIncludeActivity.RentIncludeData;
import com.bralemex.landlord.android.ui.signed.RentIncludeActivity.RentIncludeHandler;
import com.bralemex.landlord.android.view.RentDeviceGridView;
import com.zuwoojia.landlord.android.R;

/**
 * Binds the fee and device selection screen; executeBindings() only wires the two buttons.
 */
public class FeeDeviceSelectActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the grid views are mapped by id. Slots 0 to 2 (the root and the buttons) are tagged
        // views, and the constructor clears their tags after lookup.
        sViewsWithIds.put(R.id.feeGridView, 3);
        sViewsWithIds.put(R.id.deviceGridView, 4);
    }
    // views
    public final RentDeviceGridView deviceGridView;
    public final RentDeviceGridView feeGridView;
    private final ScrollView rootScroll;
    public final TextView primaryButton;
    public final TextView secondaryButton;
    // variables
    private RentIncludeHandler listener;
    // listeners
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;
    /**
     * Starts with every bit set until invalidateAll() in the constructor sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public FeeDeviceSelectActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 5 slots: root at 0, buttons at 1 and 2, fee grid at 3, device grid at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        this.primaryButton = (TextView) bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (TextView) bindings[2];
        this.secondaryButton.setTag(null);
        this.deviceGridView = (RentDeviceGridView) bindings[4];
        this.feeGridView = (RentDeviceGridView) bindings[3];
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Starting from the full-refresh bit makes the first rebind set the buttons' listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means full refresh, and both masks in executeBindings() include it.
                mDirtyFlags = 0x4L;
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

    public void setListener(RentIncludeHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // 0x2 & 0x6 is nonzero, so the next executeBindings() rewires both buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is typed as RentIncludeData. Its bit 0x1 falls outside the 0x6 masks, so
                // a data change alone does not touch the buttons.
                return onChangeDataHandler((RentIncludeData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHandler(RentIncludeData dataHandler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps bits set after this point for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PrimaryClickListener primaryClickListener = null;
        SecondaryClickListener secondaryClickListener = null;
        RentIncludeHandler listener = this.listener;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null listener leaves both locals null, which clears the buttons' listeners
                // below.
                if (listener != null) {
                    // read listener::onConfirmClick
                    if (this.primaryClickListener == null) {
                        this.primaryClickListener = new PrimaryClickListener();
                    }
                    primaryClickListener = this.primaryClickListener.setListener(listener);
                    // read listener::onEditClick
                    if (this.secondaryClickListener == null) {
                        this.secondaryClickListener = new SecondaryClickListener();
                    }
                    secondaryClickListener = this.secondaryClickListener.setListener(listener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The wiring crosses over: primaryButton gets the wrapper that calls onEditClick, and
            // secondaryButton gets the one that calls onConfirmClick.
            this.primaryButton.setOnClickListener(secondaryClickListener);
            this.secondaryButton.setOnClickListener(primaryClickListener);
        }
    }

    public static FeeDeviceSelectActivityBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Throws before any view lookup if the root was not inflated from this layout.
        if (!"layout/activity_fee_device_select_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FeeDeviceSelectActivityBinding(bindingComponent, root);
    }

    public static class SecondaryClickListener implements View.OnClickListener {
        private RentIncludeHandler listener;

        public SecondaryClickListener setListener(RentIncludeHandler listener) {
            this.listener = listener;
            // Returns null for a null handler so no listener is installed whose onClick would
            // dereference null.
            return listener == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.listener.onEditClick(arg0);
        }
    }
    public static class PrimaryClickListener implements View.OnClickListener {
        private RentIncludeHandler listener;

        public PrimaryClickListener setListener(RentIncludeHandler listener) {
            this.listener = listener;
            // Same null rule as SecondaryClickListener.setListener.
            return listener == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.listener.onConfirmClick(arg0);
        }
    }
}
