/*
 * Binds the report screen, whose only bound behavior is the submit click. setPresenter stores a
 * ReportPresenter and sets bit 2, and executeBindings wraps the presenter in a cached listener on
 * tvSubmit. The check boxes, text field and reason label are exposed as final fields for the
 * activity to use directly. The dirty bits are read and written under synchronized(this).
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.house.ReportActivity;
import com.zuwoojia.landlord.android.R;

public class ReportActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private ReportSubmitClickListener mPresenterReSubmitClick;
    /**
     * Bits: 1 is a DataHandler change notice, 2 the presenter, 4 invalidate all. The field starts
     * at -1 until the constructor's invalidateAll call sets it to 4.
     */
    private long mDirtyFlags = -1;
    public final TextView tvSubmit;
    private ReportActivity.ReportPresenter mPresenter;
    public final CheckBox cbReport1;
    public final CheckBox cbReport2;
    public final CheckBox cbReport3;
    public final CheckBox cbReport4;
    public final EditText etReport;
    private final RelativeLayout rootLayout;
    public final TextView tvReportReason;

    public ReportActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, which onFieldChange dispatches to onChangeDataHandler.
        super(bindingComponent, root, 1);
        // 8 views: slots 0 and 1 are the root and tvSubmit, whose tags are cleared; slots 2 to 7
        // are found by id through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.tvSubmit = (TextView) bindings[1];
        this.tvSubmit.setTag(null);
        this.cbReport1 = (CheckBox) bindings[3];
        this.cbReport2 = (CheckBox) bindings[4];
        this.cbReport3 = (CheckBox) bindings[5];
        this.cbReport4 = (CheckBox) bindings[6];
        this.etReport = (EditText) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReportReason = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataHandler((ReportActivity.DataHandler) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDataHandler(ReportActivity.DataHandler DataHandler, int fieldId) {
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

    public void setDataHandler(ReportActivity.DataHandler DataHandler) {
    }

    /**
     * Bit 2 makes the next pass rebuild the submit listener; the presenter itself is not observed.
     */
    public void setPresenter(ReportActivity.ReportPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so changes that arrive during the pass set bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReportActivity.ReportPresenter presenter = this.mPresenter;
        ReportSubmitClickListener presenterReSubmitClickAndroidViewViewCustomer = null;
        // 6 is 4|2. The listener object is created once and repointed at the current presenter on
        // later passes.
        if ((6 & dirtyFlags) != 0 && presenter != null) {
            ReportSubmitClickListener innerPresenterReSubmitClick;
            if (this.mPresenterReSubmitClick == null) {
                innerPresenterReSubmitClick = new ReportSubmitClickListener();
                this.mPresenterReSubmitClick = innerPresenterReSubmitClick;
            } else {
                innerPresenterReSubmitClick = this.mPresenterReSubmitClick;
            }
            presenterReSubmitClickAndroidViewViewCustomer = innerPresenterReSubmitClick.setPresenter(presenter);
        }
        // A null presenter leaves the listener null, which removes tvSubmit's click handling.
        if ((6 & dirtyFlags) != 0) {
            this.tvSubmit.setOnClickListener(presenterReSubmitClickAndroidViewViewCustomer);
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static ReportActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag; any other view throws
        // RuntimeException.
        if ("layout/activity_report_0".equals(view.getTag())) {
            return new ReportActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards a click on tvSubmit to onClickSubmit; setPresenter returns this, or null when given
     * null.
     */
    public static class ReportSubmitClickListener implements View.OnClickListener {
        private ReportActivity.ReportPresenter value;

        public ReportSubmitClickListener setPresenter(ReportActivity.ReportPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClickSubmit(arg0);
        }
    }

    static {
        // Slots 2 to 7 are for views that the layout gives ids but no binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReportReason, 2);
        sViewsWithIds.put(R.id.cbReport1, 3);
        sViewsWithIds.put(R.id.cbReport2, 4);
        sViewsWithIds.put(R.id.cbReport3, 5);
        sViewsWithIds.put(R.id.cbReport4, 6);
        sViewsWithIds.put(R.id.etReport, 7);
    }
}
