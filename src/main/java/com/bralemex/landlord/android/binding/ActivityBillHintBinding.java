/*
 * Connects a bill-hint screen layout to its views: a root LinearLayout, a hint TextView and a logo
 * ImageView, held in the slots that mapBindings fills at 0, 1 and 2. A click presenter given
 * through setPresenter is stored and marked dirty, and a rebind is requested. On the next
 * executeBindings pass, the hint text gets a reusable ClickListener that forwards clicks to the
 * presenter's onListClick. The dirty bitmask is shared under a lock between setters, field-change
 * callbacks and executeBindings: bit 1 is the handler, bit 2 the presenter and bit 4 a full
 * rebind.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.bill.BillHintActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityBillHintBinding extends ViewDataBinding {

    /**
     * No include tags in this layout, so mapBindings gets null for included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView logo;
    private final LinearLayout rootLayout;
    private final TextView hintText;
    /**
     * Pending-change bitmask; the constructor's invalidateAll replaces this initial all-ones value
     * with 4.
     */
    private long mDirtyFlags = -1;
    private BillHintActivity.ListClickHandler presenter;
    private ClickListener clickListener;

    public ActivityBillHintBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument reserves one observable slot, local field 0, which onFieldChange
        // routes to onChangeHandler.
        super(bindingComponent, root, 1);
        // Fills three slots: 0 is the root layout, 1 the hint text, and 2 the logo, found through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.logo = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, leaving the tag free for
        // other uses.
        this.rootLayout.setTag(null);
        this.hintText = (TextView) bindings[1];
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: 4 is the full-rebind bit and falls inside the mask 6 that
            // executeBindings tests, so the hint listener is reapplied.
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

    public boolean setVariable(int variableId, Object value) { return false; }

    public void setHandler(BillHintActivity.DataHandler Handler) {
    }

    /**
     * Stores the presenter and sets bit 2, so the next pass rebuilds the hint's click listener;
     * the rebind is only scheduled here, not run.
     */
    public void setPresenter(BillHintActivity.ListClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHandler((BillHintActivity.DataHandler) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHandler(BillHintActivity.DataHandler object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 is outside mask 6, so it marks the binding as pending without changing
                    // any view.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BillHintActivity.ListClickHandler presenter = this.presenter;
        ClickListener clickListenerPresenter = null;
        // Example: right after construction the flags are 4 and 4 & 6 is 4, so a listener is built
        // only if a presenter has already been set.
        if (!((dirtyFlags & 6) == 0 || presenter == null)) {
            // One ClickListener is created lazily and reused; withPresenter retargets it on every
            // pass.
            if (this.clickListener == null) {
                this.clickListener = new ClickListener();
            }
            clickListenerPresenter = this.clickListener.withPresenter(presenter);
        }
        if ((dirtyFlags & 6) != 0) {
            // Also runs when the presenter is null, so the hint text's earlier listener is
            // replaced with null.
            this.hintText.setOnClickListener(clickListenerPresenter);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 2);
    }

    public static ActivityBillHintBinding bind(View view, DataBindingComponent component) {
        // Accepts only views inflated from this layout, which the root tag identifies; any other
        // tag raises a RuntimeException that includes it.
        if ("layout/activity_bill_hint_0".equals(view.getTag())) {
            return new ActivityBillHintBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class ClickListener implements View.OnClickListener {
        private BillHintActivity.ListClickHandler presenter;

        public ClickListener withPresenter(BillHintActivity.ListClickHandler presenter) {
            this.presenter = presenter;
            // Returning null means the caller installs no listener at all.
            if (presenter == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // withPresenter returns this listener only when the presenter is non-null, so an
            // installed listener always has a presenter to forward to.
            this.presenter.onListClick(arg0);
        }
    }
}
