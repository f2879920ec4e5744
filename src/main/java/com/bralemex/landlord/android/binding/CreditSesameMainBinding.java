/*
 * Binds a layout with an image view, a rating text view and two container layouts, and makes
 * rootLayout clickable through a handler set with setCreditSesameMain. The setter stores the
 * handler, sets bit 0x2 and requests a rebind. executeBindings then points one reusable wrapper at
 * the handler and installs it on rootLayout. Observed field 0 sets bit 0x1 and invalidateAll sets
 * 0x4, under the same lock on this that executeBindings uses to take and clear the bits.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.personal.CreditSesameMainActivity;
import com.zuwoojia.landlord.android.R;

public class CreditSesameMainBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView creditImage;
    public final LinearLayout ratingContainer;
    public final TextView ratingView;

    private final RelativeLayout rootLayout;

    /**
     * Bit 0x1 is a handler field change, 0x2 a new click handler and 0x4 a full rebind. All bits
     * start set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Created on first need and kept, so repeated rebinds reuse one listener object.
     */
    private MainClickListener mMainListener;
    private CreditSesameMainActivity.MainClickHandler mCreditSesameMain;

    public CreditSesameMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is routed to onChangeHandler.
        super(bindingComponent, root, 1);

        // Four slots: 0 and 1 are the two layouts, matched by tag and cleared; 2 and 3 are the
        // image and rating views, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);

        this.creditImage = (ImageView) bindings[2];
        this.ratingContainer = (LinearLayout) bindings[0];
        this.ratingContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.ratingView = (TextView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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

    public boolean setVariable(int variableId, Object value) { return false; }

    public void setHandler(CreditSesameMainActivity.DataHandler handler) {
    }

    public void setCreditSesameMain(CreditSesameMainActivity.MainClickHandler creditSesameMain) {
        // Stored before the flag is raised, so the rebind reads this handler.
        this.mCreditSesameMain = creditSesameMain;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 2 on this binding before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHandler((CreditSesameMainActivity.DataHandler) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(CreditSesameMainActivity.DataHandler Handler, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and requests a rebind; any other id is ignored.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditSesameMainActivity.MainClickHandler creditSesameMain = mCreditSesameMain;
        MainClickListener creditsesamemainSubmitandroidViewViewOnClickListener = null;

        // If only observed field 0 changed, the flags are 0x1 and 0x1 & 0x6 is 0, so the listener
        // is left alone. After setCreditSesameMain they are 0x2, which passes.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null handler leaves the local null, so the assignment below removes the click
            // listener.
            if (creditSesameMain != null) {
                if (mMainListener == null) {
                    mMainListener = new MainClickListener();
                }
                creditsesamemainSubmitandroidViewViewOnClickListener = mMainListener.withListener(creditSesameMain);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The whole rootLayout view is the click target.
            this.rootLayout.setOnClickListener(creditsesamemainSubmitandroidViewViewOnClickListener);
        }
    }

    public static CreditSesameMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws before the constructor casts any slot.
        if (!"layout/activity_credit_sesame_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditSesameMainBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // ivCreditImg and tvRating fill slots 2 and 3.
        sViewsWithIds.put(R.id.ivCreditImg, 2);
        sViewsWithIds.put(R.id.tvRating, 3);
    }

    public static class MainClickListener implements View.OnClickListener {
        private CreditSesameMainActivity.MainClickHandler listener;

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view unchanged to the handler's onClick.
            listener.onClick(arg0);
        }

        public MainClickListener withListener(CreditSesameMainActivity.MainClickHandler listener) {
            this.listener = listener;
            // Returns null for a null handler so that setOnClickListener clears the view instead
            // of installing an empty wrapper.
            return this.listener == null ? null : this ;
        }

    }
}
