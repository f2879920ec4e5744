/*
 * Binds a two-grid release step so that taps on tvNext reach the presenter's onStep3Click.
 * setPresenter marks bit 0x2 and requests a rebind. executeBindings() then wraps the presenter in
 * one reused listener and installs it on tvNext. The fee and device grids are exposed as public
 * fields and get no values from binding.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.house.ReleaseHouseActivity;
import com.bralemex.landlord.android.ui.house.fragment.FeeDeviceFragment;
import com.bralemex.landlord.android.view.RentDeviceGridView;
import com.zuwoojia.landlord.android.R;

public class FragmentReleaseStep2Binding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two grids are found by id into slots 2 and 3; slots 0 and 1 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feeGridView, 2);
        sViewsWithIds.put(R.id.deviceGridView, 3);
    }
    // views
    public final RentDeviceGridView deviceGridView;
    public final RentDeviceGridView feeGridView;
    /**
     * Root view in slot 0; binding only clears its tag.
     */
    private final ScrollView scrollView;
    public final TextView tvNext;
    // variables
    private FeeDeviceFragment.FeeDeviceCallbacks presenter;
    // listeners
    private FragmentReleaseStep2Binding.DelegatingClickListener listener;
    /**
     * -1 sets every bit until the constructor's invalidateAll() narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentReleaseStep2Binding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // One local field id, 0, is handled in onFieldChange(int, Object, int).
        super(bindingComponent, view, 1);
        // 4 views fill slots 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        // initialize fields
        this.deviceGridView = (RentDeviceGridView) bindings[3];
        this.feeGridView = (RentDeviceGridView) bindings[2];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvNext = (TextView) bindings[1];
        this.tvNext.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * 0x4 lies inside the mask 0x6 checked in executeBindings(), so the tvNext listener is recomputed.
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
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setDataHandler(ReleaseHouseActivity.DataHandler dataHandler) {
        // nothing in this layout is bound to the data handler
    }
    public void setPresenter(FeeDeviceFragment.FeeDeviceCallbacks presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x2 lies inside mask 0x6, so the listener is rebuilt on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable can be set by id; callers use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataHandler((ReleaseHouseActivity.DataHandler) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-object change, sets 0x1. That bit lies outside mask 0x6, so on its
     * own it changes no view.
     */
    private boolean onChangeDataHandler(ReleaseHouseActivity.DataHandler dataHandler, int fieldId) {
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
            // Copy and clear under the lock, so a change that arrives during the pass sets a fresh
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        FeeDeviceFragment.FeeDeviceCallbacks presenter = this.presenter;
        // click listener for tvNext
        DelegatingClickListener presenterCAndroidViewViewOnClickComBralemexLandlordAndroidUiHouseFragmentFeeDeviceFragmentFeeDeviceCallbacksPresenterOnClickComAndroidDatabindingAViewDataBindingIddoublePresenterCAndroidViewViewOnClickComAndroidDatabindingAObservablePresenter = null;

        // 0x6 is 0x2 | 0x4. Example: after setPresenter the flags are 0x2; 0x2 & 0x6 = 0x2, so
        // this branch runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null presenter the local stays null, and tvNext's listener is cleared
                // below.
                if (presenter != null) {
                    // wrap presenter::onStep3Click
                    presenterCAndroidViewViewOnClickComBralemexLandlordAndroidUiHouseFragmentFeeDeviceFragmentFeeDeviceCallbacksPresenterOnClickComAndroidDatabindingAViewDataBindingIddoublePresenterCAndroidViewViewOnClickComAndroidDatabindingAObservablePresenter = (((((listener == null) ? (listener = new DelegatingClickListener()) : listener).wrap(presenter))));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvNext.setOnClickListener(presenterCAndroidViewViewOnClickComBralemexLandlordAndroidUiHouseFragmentFeeDeviceFragmentFeeDeviceCallbacksPresenterOnClickComAndroidDatabindingAViewDataBindingIddoublePresenterCAndroidViewViewOnClickComAndroidDatabindingAObservablePresenter);
        }
    }

    /**
     * Listener class for onStep3Click
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        private FeeDeviceFragment.FeeDeviceCallbacks presenter;
        public DelegatingClickListener wrap(FeeDeviceFragment.FeeDeviceCallbacks value) {
            this.presenter = value;
            // Returns null for a null presenter; otherwise it returns this shared instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reads the presenter at click time, so the latest wrap decides the target.
            this.presenter.onStep3Click(arg0);
        }
    }
    public static FragmentReleaseStep2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that does not carry this layout's tag before the constructor casts its
        // children.
        if (!"layout/fragment_release_step2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReleaseStep2Binding(bindingComponent, view);
    }
}
