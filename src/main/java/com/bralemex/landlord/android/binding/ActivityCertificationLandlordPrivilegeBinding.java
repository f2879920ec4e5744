/*
 * Connects the certification-privilege layout to a progress bar, an agree button and a provision
 * WebView under a root LinearLayout. A view model given through setViewModel is observed, and so
 * is its isLoading ObservableBoolean, which is registered during each pass. When either changes,
 * onFieldChange sets a dirty bit and the next executeBindings recomputes the progress bar's
 * visibility. A presenter from setPresenter is wrapped in a reusable ClickListener that makes the
 * agree button call submitCertification. The dirty bits are 1 for the view model, 2 for isLoading,
 * 4 for the presenter and 8 for a full rebind, and they are shared under a lock.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bralemex.landlord.android.ui.personal.CertificationLandlordPrivilegeActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityCertificationLandlordPrivilegeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the WebView is found by id (slot 3); the progress bar and button carry binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button agreeButton;
    public final ProgressBar progressBar;
    public final WebView provisionWebView;
    private final LinearLayout rootLayout;
    /**
     * Bit 1 is the view model, 2 its isLoading, 4 the presenter and 8 a full rebind.
     */
    private long mDirtyFlags = -1;
    private CertificationLandlordPrivilegeActivity.DataHandler viewModel;
    private CertificationLandlordPrivilegeActivity.ClickHandler presenter;
    private ClickListener clickListener;

    public ActivityCertificationLandlordPrivilegeBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model and 1 for its isLoading field.
        super(bindingComponent, root, 2);
        // Four slots: 0 is the root, 1 the progress bar, 2 the agree button and 3 the WebView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.agreeButton = (Button) bindings[2];
        this.agreeButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.provisionWebView = (WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, 11 and 12, so a full rebind refreshes the visibility and the
            // listener.
            this.mDirtyFlags = 8;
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

    public void setViewModel(CertificationLandlordPrivilegeActivity.DataHandler ViewModel) {
        // Registers the new view model on slot 0 so its change notices reach onFieldChange; it is
        // done before the field is stored.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setPresenter(CertificationLandlordPrivilegeActivity.ClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 4 is checked only by mask 12, so a presenter change leaves the progress bar
            // alone.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CertificationLandlordPrivilegeActivity.DataHandler) object, fieldId);
            case 1:
                // Slot 1 is the isLoading ObservableBoolean registered inside executeBindings.
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(CertificationLandlordPrivilegeActivity.DataHandler object, int fieldId) {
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

    private boolean onChangeViewModelIsLoading(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 2 falls in mask 11, so a flip of isLoading updates the progress bar on
                    // the next pass.
                    this.mDirtyFlags |= 2;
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
            // Snapshot and reset under the lock; bits set during this pass wait for the next one.
            this.mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        CertificationLandlordPrivilegeActivity.DataHandler viewModel = this.viewModel;
        CertificationLandlordPrivilegeActivity.ClickHandler presenter = this.presenter;
        boolean viewModelIsLoadingGet = false;
        ObservableBoolean viewModelIsLoading = null;
        // Mask 11 is bits 1, 2 and 8: a new view model, a change in isLoading, or a full rebind.
        if ((dirtyFlags & 11) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading;
            }
            // Re-registers slot 1 on the current isLoading, or on null when there is no view
            // model, so that a replaced view model's field stops being observed.
            updateRegistration(1, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                // With a null view model or field, loading stays false and the bar is hidden.
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if ((dirtyFlags & 11) != 0) {
                if (viewModelIsLoadingGet) {
                    // Bits 32 and 16 record which branch was taken in the local copy only; they
                    // are never stored back into mDirtyFlags.
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // progress bar is visible only while loading
            viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoadingGet ? 0 : 8;
        }
        ClickListener clickListenerPresenter = null;
        // Mask 12 is bits 4 and 8; the listener is built only when a presenter exists.
        if (!((dirtyFlags & 12) == 0 || presenter == null)) {
            if (this.clickListener == null) {
                this.clickListener = new ClickListener();
            }
            clickListenerPresenter = this.clickListener.withPresenter(presenter);
        }
        if ((dirtyFlags & 12) != 0) {
            // Also runs with a null presenter, so the agree button's listener is cleared.
            this.agreeButton.setOnClickListener(clickListenerPresenter);
        }
        if ((dirtyFlags & 11) != 0) {
            // Uses the visibility value computed above: 0 is View.VISIBLE and 8 is View.GONE.
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The WebView has an id and no expression, so it is given slot 3.
        sViewsWithIds.put(R.id.wvProvision, 3);
    }

    public static ActivityCertificationLandlordPrivilegeBinding bind(View view, DataBindingComponent component) {
        // Requires this layout's root tag; any other tag raises an exception.
        if ("layout/activity_certification_landlord_privilege_0".equals(view.getTag())) {
            return new ActivityCertificationLandlordPrivilegeBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Adapts the presenter's submitCertification method to the agree button's click.
     */
    public static class ClickListener implements View.OnClickListener {
        private CertificationLandlordPrivilegeActivity.ClickHandler presenter;

        public ClickListener withPresenter(CertificationLandlordPrivilegeActivity.ClickHandler presenter) {
            this.presenter = presenter;
            // A null presenter yields null, so the agree button gets no listener.
            if (presenter == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to submitCertification; the presenter is non-null whenever
            // this listener is installed.
            this.presenter.submitCertification(arg0);
        }
    }
}
