/*
 * Connects the Mine tab's layout to its handlers: the constructor pulls 27 views out of the
 * inflated tree, keeps ten clickable rows in an array, and exposes the status texts and section
 * layouts for MineFragment to fill. Setting the click handler marks the bindings dirty and
 * requests a rebind. executeBindings then gives each row a RowClickListener that maps the row's
 * position to one ClickHandler method, or removes the listeners when the handler is null. The
 * state handler is registered in observable slot 0, and its field changes set bit 0x1. A
 * dirty-flag word, guarded by the object's lock, carries changes from the setters to the rebind.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.personal.config.MineFragment;
import com.zuwoojia.landlord.android.R;

/**
 * Binds the "Mine" tab: wires the ten rows (slots 1 to 10) to the click handler. The status texts
 * and the personal/professional sections are filled and shown by MineFragment itself.
 */
public class FragmentMineBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 0 to 10 do not appear here,
        // and the constructor reads them as the root layout and the ten rows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRole, 11);
        sViewsWithIds.put(R.id.tvRealName, 12);
        sViewsWithIds.put(R.id.tvPhone, 13);
        sViewsWithIds.put(R.id.tvAuthStatus, 14);
        sViewsWithIds.put(R.id.tvSesameStatus, 15);
        sViewsWithIds.put(R.id.tvRentAccountStatus, 16);
        sViewsWithIds.put(R.id.tvGrantStatus, 17);
        sViewsWithIds.put(R.id.tvAppointMode, 18);
        sViewsWithIds.put(R.id.personalHeaderLayout, 19);
        sViewsWithIds.put(R.id.professionHeaderLayout, 20);
        sViewsWithIds.put(R.id.professionToolsLayout, 21);
        sViewsWithIds.put(R.id.professionListLayout, 22);
        sViewsWithIds.put(R.id.professionExtraLayout, 23);
        sViewsWithIds.put(R.id.personalListLayout, 24);
        sViewsWithIds.put(R.id.professionOnlyLayout, 25);
        sViewsWithIds.put(R.id.professionFooterLayout, 26);
    }
    // views
    public final View personalHeaderLayout;
    public final View personalListLayout;
    public final View professionExtraLayout;
    public final View professionFooterLayout;
    public final View professionHeaderLayout;
    public final View professionListLayout;
    public final View professionOnlyLayout;
    public final View professionToolsLayout;
    public final TextView tvAppointMode;
    public final TextView tvAuthStatus;
    public final TextView tvGrantStatus;
    public final TextView tvPhone;
    public final TextView tvRealName;
    public final TextView tvRentAccountStatus;
    public final TextView tvRole;
    public final TextView tvSesameStatus;
    private final LinearLayout rootLayout;
    // rows, in the order of RowClickListener's cases
    private final TextView[] rows = new TextView[10];
    // variables
    private MineFragment.ClickHandler clickHandler;
    private MineFragment.StateHandler dataHandler;
    /**
     * Bits: 0x1 dataHandler, 0x2 clickHandler, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setDataHandler fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // 27 is one more than the highest slot, 26, so every index from 0 to 26 exists in the
        // returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Row i comes from slot i + 1, so rows[0] is slot 1 and rows[9] is slot 10; this array
        // index is the row number RowClickListener switches on.
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (TextView) bindings[i + 1];
            rows[i].setTag(null);
        }
        this.tvRole = (TextView) bindings[11];
        this.tvRealName = (TextView) bindings[12];
        this.tvPhone = (TextView) bindings[13];
        this.tvAuthStatus = (TextView) bindings[14];
        this.tvSesameStatus = (TextView) bindings[15];
        this.tvRentAccountStatus = (TextView) bindings[16];
        this.tvGrantStatus = (TextView) bindings[17];
        this.tvAppointMode = (TextView) bindings[18];
        this.personalHeaderLayout = (View) bindings[19];
        this.professionHeaderLayout = (View) bindings[20];
        this.professionToolsLayout = (View) bindings[21];
        this.professionListLayout = (View) bindings[22];
        this.professionExtraLayout = (View) bindings[23];
        this.personalListLayout = (View) bindings[24];
        this.professionOnlyLayout = (View) bindings[25];
        this.professionFooterLayout = (View) bindings[26];
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings visits every row and clears
        // their listeners while no click handler is set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so earlier bits are dropped; 0x4 alone still
            // passes the 0x6 test in executeBindings.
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

    public void setClickHandler(MineFragment.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setDataHandler(MineFragment.StateHandler dataHandler) {
        // Moves observable slot 0 to the new handler, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, dataHandler);
        this.dataHandler = dataHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable can be set by id; callers use the two typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 sets bit 0x1; any other change is reported as not handled.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a setter running during the rebind
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all ten rows get the same handler even if the field changes
        // mid-loop.
        MineFragment.ClickHandler clickHandler = this.clickHandler;
        // 0x6: the click handler changed or a full refresh; a null handler clears the listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            for (int i = 0; i < rows.length; i++) {
                // Each pass builds a new listener per row that captures the handler and row index;
                // e.g. rows[4] gets row 4 and calls onGrantClick.
                rows[i].setOnClickListener(clickHandler == null ? null : new RowClickListener(clickHandler, i));
            }
        }
    }

    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_mine is accepted; any other tag throws before any view
        // is mapped.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }

    /**
     * Forwards a row's click to the handler method of that row.
     */
    public static class RowClickListener implements View.OnClickListener {
        private final MineFragment.ClickHandler value;
        /**
         * Position of the row in rows; 0 to 8 pick a specific method, and anything else, including
         * 9, falls to onSettingClick.
         */
        private final int row;

        RowClickListener(MineFragment.ClickHandler value, int row) {
            this.value = value;
            this.row = row;
        }

        @Override
        public void onClick(View arg0) {
            switch (row) {
                case 0: value.onAccountManageClick(arg0); break;
                case 1: value.onMenuClick(arg0); break;
                case 2: value.onWebLoginClick(arg0); break;
                case 3: value.onContractClick(arg0); break;
                case 4: value.onGrantClick(arg0); break;
                case 5: value.onCreditSesameClick(arg0); break;
                case 6: value.onFunctionConfigClick(arg0); break;
                case 7: value.onAuthClick(arg0); break;
                case 8: value.onRentAccountClick(arg0); break;
                default: value.onSettingClick(arg0); break;
            }
        }
    }
}
