/*
 * Connects the landlord certification layout to its primary and secondary buttons under a root
 * LinearLayout. A click presenter passed to setPresenter is stored and marks bit 2 as dirty. On
 * the next executeBindings pass, two reusable listeners are aimed at it: the primary button
 * forwards to openPrivilege and the secondary button to submitCertification. The dirty bitmask is
 * shared under a lock: bit 1 is the handler, bit 2 the presenter and bit 4 a full rebind; only
 * bits 2 and 4 (mask 6) change the buttons.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bralemex.landlord.android.ui.personal.CertificationLandlordActivity;

public class ActivityCertificationLandlordBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No view in this layout is found by id alone; both buttons carry binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final Button primaryButton;
    public final Button secondaryButton;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    /**
     * Read only inside executeBindings; setting it has no effect on the buttons until that pass
     * runs.
     */
    private CertificationLandlordActivity.ClickHandler presenter;
    /**
     * Created lazily and reused across passes; withPresenter retargets it.
     */
    private SecondaryClickListener secondaryClickListener;
    private PrimaryClickListener primaryClickListener;

    public ActivityCertificationLandlordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root, 1 the primary button and 2 the secondary button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.primaryButton = (Button) bindings[1];
        // Clears the marker tag that mapBindings used to find the button.
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[2];
        this.secondaryButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces the button listeners to be reapplied on the next pass.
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

    public void setHandler(CertificationLandlordActivity.DataHandler Handler) {
    }

    /**
     * Stores the presenter and sets bit 2; the buttons are wired only when executeBindings runs.
     */
    public void setPresenter(CertificationLandlordActivity.ClickHandler presenter) {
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
                return onChangeHandler((CertificationLandlordActivity.DataHandler) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHandler(CertificationLandlordActivity.DataHandler object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 is outside mask 6, so a handler change alone leaves both buttons
                    // untouched.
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
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset under the lock, so a presenter set during this pass sets bit 2
            // again for the next pass.
            this.mDirtyFlags = 0;
        }
        CertificationLandlordActivity.ClickHandler presenter = this.presenter;
        SecondaryClickListener secondaryClickListenerPresenter = null;
        PrimaryClickListener primaryClickListenerPresenter = null;
        // Example: flags 2 after setPresenter give 2 & 6 = 2, so when the presenter is non-null
        // both listeners are built and aimed at it.
        if (!((dirtyFlags & 6) == 0 || presenter == null)) {
            if (this.secondaryClickListener == null) {
                this.secondaryClickListener = new SecondaryClickListener();
            }
            secondaryClickListenerPresenter = this.secondaryClickListener.withPresenter(presenter);
            if (this.primaryClickListener == null) {
                this.primaryClickListener = new PrimaryClickListener();
            }
            // Both listeners share the same presenter but call different methods on it.
            primaryClickListenerPresenter = this.primaryClickListener.withPresenter(presenter);
        }
        // Also runs with a null presenter, so both buttons then get a null listener and their
        // earlier ones are removed.
        if ((dirtyFlags & 6) != 0) {
            // The primary button in slot 1 forwards to openPrivilege.
            this.primaryButton.setOnClickListener(primaryClickListenerPresenter);
            // The secondary button in slot 2 forwards to submitCertification.
            this.secondaryButton.setOnClickListener(secondaryClickListenerPresenter);
        }
    }

    public static ActivityCertificationLandlordBinding bind(View view, DataBindingComponent component) {
        // Requires this layout's root tag; any other tag raises an exception.
        if ("layout/activity_certification_landlord_0".equals(view.getTag())) {
            return new ActivityCertificationLandlordBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Adapts the presenter's openPrivilege method to a standard click listener.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private CertificationLandlordActivity.ClickHandler presenter;

        public PrimaryClickListener withPresenter(CertificationLandlordActivity.ClickHandler presenter) {
            this.presenter = presenter;
            // A null presenter yields null, so the caller installs no listener.
            if (presenter == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Never called with a null presenter, because withPresenter only returns this when the
            // presenter is non-null.
            this.presenter.openPrivilege(arg0);
        }
    }

    /**
     * Adapts the presenter's submitCertification method to a standard click listener.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private CertificationLandlordActivity.ClickHandler presenter;

        public SecondaryClickListener withPresenter(CertificationLandlordActivity.ClickHandler presenter) {
            this.presenter = presenter;
            if (presenter == null) {
                // Returning null here clears the secondary button's listener in executeBindings.
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through to the presenter unchanged.
            this.presenter.submitCertification(arg0);
        }
    }
}
