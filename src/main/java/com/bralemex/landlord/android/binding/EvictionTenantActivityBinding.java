/*
 * Binds an eviction screen layout to a ClickHandler. The constructor pulls fourteen views out of
 * the inflated tree by slot index. setListener records the handler and sets a dirty bit, and
 * executeBindings() later turns that handler into click listeners on the two buttons. Dirty state
 * lives in mDirtyFlags, and every read and write of it happens under synchronized(this), so a
 * rebind's read-and-clear never interleaves with a setter's bit update. bind() requires a root
 * whose tag names this layout and throws otherwise.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.house.EvictionTenantActivity.ClickHandler;
import com.bralemex.landlord.android.ui.house.EvictionTenantActivity.DataHandler;
import com.zuwoojia.landlord.android.R;

/**
 * Binds the eviction screen. executeBindings() only wires the two buttons; the other views are exposed for
 * direct use.
 */
public class EvictionTenantActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the bindings array built by the constructor. Slots 0 to 2 (the
     * root scroll and the two buttons) are not listed here; those views carry binding tags, which
     * the constructor clears after lookup.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llMain, 3);
        sViewsWithIds.put(R.id.ivCoverImg, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvHouseType, 6);
        sViewsWithIds.put(R.id.tvRent, 7);
        sViewsWithIds.put(R.id.tvLocation, 8);
        sViewsWithIds.put(R.id.tvTenantName, 9);
        sViewsWithIds.put(R.id.tvTenantPhone, 10);
        sViewsWithIds.put(R.id.tvContractTime, 11);
        sViewsWithIds.put(R.id.tvDeposit, 12);
        sViewsWithIds.put(R.id.tvEndTime, 13);
    }
    // views
    private final ScrollView rootScroll;
    public final ImageView coverImage;
    public final TextView contractTimeView;
    public final TextView depositView;
    public final TextView endTimeView;
    public final TextView firstButton;
    public final TextView houseTypeView;
    public final LinearLayout mainLayout;
    public final TextView locationView;
    public final TextView nameView;
    public final TextView rentView;
    public final TextView secondButton;
    public final TextView tenantNameView;
    public final TextView tenantPhoneView;
    // variables
    private ClickHandler listener;
    // listeners
    private SecondaryClickListener secondaryClickListener;
    private PrimaryClickListener primaryClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public EvictionTenantActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, matching the single localFieldId case in
        // onFieldChange().
        super(bindingComponent, root, 1);
        // The 14 is the array size: root at 0, buttons at 1 and 2, and the id-mapped views at 3 to
        // 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, sViewsWithIds);
        this.coverImage = (ImageView) bindings[4];
        this.mainLayout = (LinearLayout) bindings[3];
        this.rootScroll = (ScrollView) bindings[0];
        // Clears the lookup tag. The root then gets this binding recorded on it by
        // setRootTag(root) below.
        this.rootScroll.setTag(null);
        this.firstButton = (TextView) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (TextView) bindings[2];
        this.secondButton.setTag(null);
        this.contractTimeView = (TextView) bindings[11];
        this.depositView = (TextView) bindings[12];
        this.endTimeView = (TextView) bindings[13];
        this.houseTypeView = (TextView) bindings[6];
        this.locationView = (TextView) bindings[8];
        this.nameView = (TextView) bindings[5];
        this.rentView = (TextView) bindings[7];
        this.tenantNameView = (TextView) bindings[9];
        this.tenantPhoneView = (TextView) bindings[10];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings() sets the buttons' listeners even
        // if setListener is never called; in that case they are set to null.
        invalidateAll();
    }

    /**
     * Replaces pending bits instead of OR-ing them. 0x4 alone is enough because every mask tested
     * in executeBindings() includes it.
     */
    public void invalidateAll() {
        synchronized(this) {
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

    public void setDataHandler(DataHandler dataHandler) {
    }

    /**
     * Null is accepted; the next executeBindings() then leaves both buttons without a click listener.
     */
    public void setListener(ClickHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // 0x2 is the listener bit, and both 0x6 masks in executeBindings() include it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so variables can be set only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataHandler((DataHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHandler(DataHandler dataHandler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 is outside the 0x6 masks of executeBindings(), so a handler change alone
                    // leaves the buttons untouched. hasPendingBindings() still reports true until
                    // the next pass.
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
            // Reading and resetting under the same lock means bits set after this point survive
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SecondaryClickListener secondaryClickListener = null;
        PrimaryClickListener primaryClickListener = null;
        // Read once into a local so both wrappers below target the same handler.
        ClickHandler listener = this.listener;

        // 0x6 covers the listener bit 0x2 and the full-refresh bit 0x4. Example: after setListener
        // alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the buttons are rewired.
        if ((dirtyFlags & 0x6L) != 0) {


                if (listener != null) {
                    // read listener::onConfirmClick
                    if (this.secondaryClickListener == null) {
                        this.secondaryClickListener = new SecondaryClickListener();
                    }
                    secondaryClickListener = this.secondaryClickListener.setListener(listener);
                    // read listener::onBackClick
                    if (this.primaryClickListener == null) {
                        this.primaryClickListener = new PrimaryClickListener();
                    }
                    primaryClickListener = this.primaryClickListener.setListener(listener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // firstButton ends up calling onBackClick and secondButton calls onConfirmClick. With
            // a null listener both locals stay null, which removes any earlier listeners.
            this.firstButton.setOnClickListener(primaryClickListener);
            this.secondButton.setOnClickListener(secondaryClickListener);
        }
    }

    public static EvictionTenantActivityBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check stops a root inflated from a different layout from being bound here.
        if (!"layout/activity_eviction_tenant_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new EvictionTenantActivityBinding(bindingComponent, root);
    }

    public static class PrimaryClickListener implements View.OnClickListener {
        private ClickHandler listener;

        public PrimaryClickListener setListener(ClickHandler listener) {
            this.listener = listener;
            // Returning null for a null handler makes the caller install no listener, rather than
            // one whose onClick would dereference null.
            return listener == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.listener.onBackClick(arg0);
        }
    }
    public static class SecondaryClickListener implements View.OnClickListener {
        private ClickHandler listener;

        public SecondaryClickListener setListener(ClickHandler listener) {
            this.listener = listener;
            // Same null rule as PrimaryClickListener.setListener.
            return listener == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.listener.onConfirmClick(arg0);
        }
    }
}
