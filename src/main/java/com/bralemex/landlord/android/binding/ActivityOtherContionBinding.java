/*
 * Binds the other-terms screen: a text field for the terms and a save button inside a ScrollView.
 * setPresenter stores a SaveTermsHandler, sets its dirty bit and asks for a rebind. The next pass
 * then wires btnSave to a cached ClickListener that forwards clicks to the presenter's
 * saveAndFinish. Until a non-null presenter has been set and a pass has run, btnSave has no
 * listener from this binding.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.bralemex.landlord.android.ui.signed.OtherContionActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityOtherContionBinding extends ViewDataBinding    
     {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Only editOtherMsg is found by id. btnSave sits in tagged slot 1 and the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editOtherMsg, 2);
    }
    // views
    public final Button btnSave;
    /**
     * Read by callers directly; no binding writes to it.
     */
    public final EditText editOtherMsg;
    private final ScrollView rootLayout;
    // variables
    private OtherContionActivity.SaveTermsHandler mPresenter;
    /**
     * Created on the first pass that sees a non-null presenter, then reused and pointed at later
     * presenters.
     */
    private ClickListener mPresenterSaveAndFinishAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 data handler, 0x2 presenter, 0x4 full rebind. The mask 0x6 in executeBindings() covers the last
     * two.
     */
    private long mDirtyFlags = -1L;

    public ActivityOtherContionBinding(DataBindingComponent bindingComponent, View root) {
        // One observable is tracked, under local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[1];
        // Clears the tag that mapBindings used to locate the button.
        this.btnSave.setTag(null);
        this.editOtherMsg = (EditText) bindings[2];
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The constructor calls this before any presenter can be set. The first pass therefore
            // finds a null presenter and sets btnSave's listener to null.
            mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    // reports whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, so the presenter can be supplied only through setPresenter.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    /**
     * The presenter is not registered as an observable. Only this setter's bit 0x2 brings a new
     * listener.
     */
    public void setPresenter(OtherContionActivity.SaveTermsHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is cast to OtherContionActivity.DataHandler and routed to
        // onChangeDataHandler.
        switch (localFieldId) {
            case 0 :
                return onChangeDataHandler((OtherContionActivity.DataHandler) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 falls outside mask 0x6: 0x1 & 0x6 = 0. A data-handler change alone therefore
     * triggers a pass that writes nothing.
     */
    private boolean onChangeDataHandler(OtherContionActivity.DataHandler DataHandler, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }

    // applies the pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps bits set by a concurrent
            // setPresenter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once so the listener and the write below use the same instance.
        OtherContionActivity.SaveTermsHandler presenter = mPresenter;
        ClickListener presenterSaveAndFinishAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6l) != 0) {

                // A null presenter leaves the listener local null, which removes any listener
                // btnSave had.
                if (presenter != null) {
                    // read presenter::saveAndFinish
                    presenterSaveAndFinishAndroidViewViewOnClickListener = (((mPresenterSaveAndFinishAndroidViewViewOnClickListener == null) ? (mPresenterSaveAndFinishAndroidViewViewOnClickListener = new ClickListener()) : mPresenterSaveAndFinishAndroidViewViewOnClickListener).setPresenter(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6l) != 0) {

            // Runs for a presenter change (0x2) or a full rebind (0x4).
            this.btnSave.setOnClickListener(presenterSaveAndFinishAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        private OtherContionActivity.SaveTermsHandler value;
        /**
         * Returns null for a null presenter, so executeBindings() never attaches a listener with nothing to
         * call. The one cached instance is reused across passes.
         */
        public ClickListener setPresenter(OtherContionActivity.SaveTermsHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter's saveAndFinish.
            this.value.saveAndFinish(arg0); 
        }
    }

    /**
     * The root's tag must be this layout's tag. Otherwise, including when there is no tag, a
     * RuntimeException is thrown.
     */
    public static ActivityOtherContionBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // check tag
        if (!"layout/activity_other_contion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOtherContionBinding(bindingComponent, view);
    }

}
