/*
 * Binds the financial screen's layout. Views are reached by id or by tag, and two of them,
 * rlFinancial and rlExitSaaS, get click listeners that forward to a FinancialFragment.ClickHandler
 * set through setViewModel(). The dirty flags use three bits: 1 for a change reported from the
 * observed DataHandler, 2 for a new view model and 4 for a full invalidate. executeBindings()
 * reads and clears the flags under the lock, then attaches listeners only when bit 2 or 4 is set,
 * so a DataHandler change alone touches no view. The two listener objects are created once and
 * then reused with the current handler on each rebuild.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.house.fragment.FinancialFragment;
import com.bralemex.landlord.android.view.NumberAnimTextView;
import com.bralemex.landlord.android.view.RentDeviceGridView;
import com.bralemex.landlord.android.view.chart.SimleLineChart;
import com.zuwoojia.landlord.android.R;

public class FragmentFinancialBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final View vLine;
    public final SimleLineChart chartView;
    public final RentDeviceGridView gvHouseRelated;
    public final ImageView ivProfessionalLandlord;
    public final LinearLayout llMain;
    public final RelativeLayout llThisMonthRevenue;
    public final RelativeLayout llTotalRevenue;
    private final RelativeLayout rlFinancial;
    public final RelativeLayout rlExitSaaS;
    public final RelativeLayout rlUpper;
    public final ScrollView rootScrollView;
    public final NumberAnimTextView tvAvailableMoney;
    public final TextView tvAverageRevenue;
    public final TextView tvProfessionalLandlord;
    public final TextView tvThisMonthRevenue;
    public final TextView tvTotalRevenue;
    public final TextView tvYear;
    /**
     * Cached across rebinds: executeBindings() creates it on first use and afterwards only swaps
     * its handler.
     */
    private FinancialClickListener financialClickListener;
    private ExitSaaSClickListener exitSaaSClickListener;

    /**
     * The handler last passed to setViewModel(). executeBindings() reads it outside the lock.
     */
    private FinancialFragment.ClickHandler viewModel;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 3);
        sViewsWithIds.put(R.id.rlUpper, 4);
        sViewsWithIds.put(R.id.iv_ico_professional_landlord, 5);
        sViewsWithIds.put(R.id.tvProfessionalLandlord, 6);
        sViewsWithIds.put(R.id.Vline, 7);
        sViewsWithIds.put(R.id.llTotalRevenue, 8);
        sViewsWithIds.put(R.id.tvTotalRevenue, 9);
        sViewsWithIds.put(R.id.llThisMonthRevenue, 10);
        sViewsWithIds.put(R.id.tvThisMonthRevenue, 11);
        sViewsWithIds.put(R.id.tvAverageRevenue, 12);
        sViewsWithIds.put(R.id.tvAvailableMoney, 13);
        sViewsWithIds.put(R.id.tvYear, 14);
        sViewsWithIds.put(R.id.chartView, 15);
        sViewsWithIds.put(R.id.gvHouseRelated, 16);
    }

    public FragmentFinancialBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the DataHandler, matching id 0 in onFieldChange().
        super(bindingComponent, root, 1);
        // Seventeen slots: the root at 0, rlExitSaaS at 1 and rlFinancial at 2 found by tag, and
        // the id-mapped views at 3 to 16.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.vLine = (View) bindings[7];
        this.chartView = (SimleLineChart) bindings[15];
        this.gvHouseRelated = (RentDeviceGridView) bindings[16];
        this.ivProfessionalLandlord = (ImageView) bindings[5];
        this.llMain = (LinearLayout) bindings[3];
        this.llThisMonthRevenue = (RelativeLayout) bindings[10];
        this.llTotalRevenue = (RelativeLayout) bindings[8];
        this.rlFinancial = (RelativeLayout) bindings[2];
        // Views matched by tag have their binding tags cleared once they are found.
        this.rlFinancial.setTag(null);
        this.rlExitSaaS = (RelativeLayout) bindings[1];
        this.rlExitSaaS.setTag(null);
        this.rlUpper = (RelativeLayout) bindings[4];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvAvailableMoney = (NumberAnimTextView) bindings[13];
        this.tvAverageRevenue = (TextView) bindings[12];
        this.tvProfessionalLandlord = (TextView) bindings[6];
        this.tvThisMonthRevenue = (TextView) bindings[11];
        this.tvTotalRevenue = (TextView) bindings[9];
        this.tvYear = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes the mask of 6 in executeBindings(), so a full invalidate reattaches both
            // listeners.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setDataHandler(FinancialFragment.DataHandler DataHandler) {
    }

    public void setViewModel(FinancialFragment.ClickHandler ClickHandler) {
        this.viewModel = ClickHandler;
        synchronized (this) {
            // Bit 2 makes the next executeBindings() rebuild the listeners from this handler. A null handler
            // clears them.
            this.mDirtyFlags |= 2;
        }
        // Tells observers of this binding that property id 2 changed, then schedules the rebind
        // that runs executeBindings().
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No id is accepted here, so the handler can only be set through setViewModel().
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataHandlerChanged((FinancialFragment.DataHandler) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1 and returns true. Bit 1 lies outside the mask of 6, so such a change
     * alone does not reattach listeners.
     */
    private boolean onDataHandlerChanged(FinancialFragment.DataHandler DataHandler, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        FinancialClickListener value;
        ExitSaaSClickListener value2 = null;
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a flag set while the rest of this method
        // runs triggers a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FinancialFragment.ClickHandler clickHandler = this.viewModel;
        // Example: after setViewModel(h) the flags are 2, and 2 & 6 is 2, so with h non-null both
        // listeners are pointed at h. With flags of 1 only, 1 & 6 is 0 and both values stay null.
        if ((dirtyFlags & 6) == 0 || clickHandler == null) {
            value = null;
        } else {
            FinancialClickListener financialListener;
            if (this.financialClickListener == null) {
                financialListener = new FinancialClickListener();
                this.financialClickListener = financialListener;
            } else {
                financialListener = this.financialClickListener;
            }
            // setViewModel returns the listener itself for a non-null handler, so value is
            // non-null in this branch.
            value = financialListener.setViewModel(clickHandler);
            ExitSaaSClickListener exitListener;
            if (this.exitSaaSClickListener == null) {
                exitListener = new ExitSaaSClickListener();
                this.exitSaaSClickListener = exitListener;
            } else {
                exitListener = this.exitSaaSClickListener;
            }
            value2 = exitListener.setViewModel(clickHandler);
        }
        // With neither bit 2 nor bit 4 set, the views keep whatever listeners they already have.
        if ((dirtyFlags & 6) == 0) {
            return;
        }
        // Also reached with a null handler, in which case both views lose their click listeners.
        this.rlFinancial.setOnClickListener(value);
        this.rlExitSaaS.setOnClickListener(value2);
    }

    public static FragmentFinancialBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_financial_0".equals(view.getTag())) {
            return new FragmentFinancialBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reusable listener that forwards clicks on rlFinancial to the handler's onClickLimitCredit.
     */
    public static class FinancialClickListener implements View.OnClickListener {
        private FinancialFragment.ClickHandler viewModel;

        /**
         * Returns this for a non-null handler and null otherwise. The caller passes the result
         * straight to setOnClickListener(), so the listener is cleared once the handler is gone.
         */
        public FinancialClickListener setViewModel(FinancialFragment.ClickHandler value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            // viewModel is non-null here whenever this listener is attached through executeBindings(), because
            // setViewModel returns null otherwise.
            this.viewModel.onClickLimitCredit(arg0);
        }
    }

    /**
     * Same pattern as FinancialClickListener, but it forwards clicks on rlExitSaaS to
     * onClickExitSaaS.
     */
    public static class ExitSaaSClickListener implements View.OnClickListener {
        private FinancialFragment.ClickHandler viewModel;

        public ExitSaaSClickListener setViewModel(FinancialFragment.ClickHandler value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.viewModel.onClickExitSaaS(arg0);
        }
    }
}
