/*
 * Drives a service terms screen: it shows or hides a progress bar from a loading flag and routes
 * taps on the agree text to a click handler. setReadState registers the data object under local id
 * 0. Each pass that reads it registers its loading ObservableBoolean under local id 1, so a change
 * to either sets a dirty bit through onFieldChange. executeBindings() takes and clears the bits,
 * sets progressBar to VISIBLE or GONE, and attaches a reused ServiceProvisionClickListener to
 * tvReadAgree. bind(View, DataBindingComponent) checks the root's tag first.
 */
package com.bralemex.landlord.android.binding;

import android.view.View;

import com.zuwoojia.landlord.android.R;

/**
 * Binds the service provision layout. Dirty bits: 0x1 is readState itself, 0x2 is its loading
 * value, 0x4 is clickHandler, and 0x8 is a full rebind. executeBindings() uses 0xb for the progress bar and 0xc
 * for the click listener.
 */
public class ServiceProvisionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only wvProvision comes from the table, at index 3. Indexes 0 to 2 are the views whose
        // tags the constructor resets.
        sViewsWithIds.put(R.id.wvProvision, 3);
    }
    // views
    public final android.widget.TextView tvReadAgree;
    private final android.widget.LinearLayout layoutRoot;
    public final android.widget.ProgressBar progressBar;
    public final android.webkit.WebView wvProvision;
    // variables
    private com.bralemex.landlord.android.binding.ServiceProvisionBinding.ServiceProvisionClickListener listener;
    private com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity.ServiceProvisionData readState;
    private com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity.ServiceProvisionClickHandler clickHandler;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ServiceProvisionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: local id 0 for readState and 1 for its loading field.
        super(bindingComponent, root, 2);
        // 4 array slots, indexes 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvReadAgree = (android.widget.TextView) bindings[2];
        this.tvReadAgree.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.wvProvision = (android.webkit.WebView) bindings[3];
        setRootTag(root);
        // invalidate all to trigger first binding.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 reaches both blocks of executeBindings(): 0x8 & 0xb = 0x8 and 0x8 & 0xc =
                // 0x8.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setReadState(com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity.ServiceProvisionData ReadState) {
        // The local id 0 must stay equal to case 0 in onFieldChange(int, Object, int), which routes changes to
        // onChangeReadState.
        updateRegistration(0, ReadState);
        this.readState = ReadState;
        synchronized(this) {
            // 0x1 lies inside 0xb only, so a new readState refreshes the progress bar and leaves
            // the click listener alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setClickHandler(com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity.ServiceProvisionClickHandler ClickHandler) {
        // clickHandler is not registered as observable. Only calling this setter again changes the
        // listener.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReadState((com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity.ServiceProvisionData) object, fieldId);
            case 1 :
                // Local id 1 is registered inside executeBindings(), not in a setter. It is routed
                // here like the other id.
                return onChangeReadStateValue((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReadState(com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity.ServiceProvisionData ReadState, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            // 0x1 lies inside 0xb, so a whole-object change on readState makes the
                            // next pass read loading again and register it again.
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeReadStateValue(android.databinding.ObservableBoolean ReadStateValue, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            // ObservableBoolean.set reports field id 0, so each new loading value
                            // sets 0x2. That bit lies inside 0xb and updates the progress bar.
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter racing with this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity.ServiceProvisionData readState = this.readState;
        com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity.ServiceProvisionClickHandler clickHandler = this.clickHandler;
        int readStateReadStateValueViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean readStateReadStateValue = null;
        com.bralemex.landlord.android.binding.ServiceProvisionBinding.ServiceProvisionClickListener clickHandlerPreventClickAndroidViewViewOnClickInterface = null;

        // 0xb is 0x1 | 0x2 | 0x8: a new readState, a new loading value, or a full rebind.
        if ((dirtyFlags & 0xbL) != 0) {


                if (readState != null) {
                    // read readState.loading
                    readStateReadStateValue = readState.loading;
                }
                // Runs on every pass through this block, so slot 1 follows whatever loading object
                // readState holds now, even after readState is replaced.
                updateRegistration(1, readStateReadStateValue);


                // Example: loading true gives visibility 0 (View.VISIBLE); false, a null readState
                // or a null loading gives 8 (View.GONE).
                boolean readStateReadStateValueBoolean0 = false;
                if (readStateReadStateValue != null) {
                    // read readState.loading.value
                    readStateReadStateValueBoolean0 = readStateReadStateValue.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(readStateReadStateValueBoolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read readState.loading.value ? View.VISIBLE : View.GONE
                readStateReadStateValueViewVISIBLEViewGONE = readStateReadStateValueBoolean0 ? 0 : 8;
        }

        // 0xc is 0x4 | 0x8. A null clickHandler skips this block, so the later setOnClickListener
        // call receives null and tvReadAgree loses any earlier listener.
        if (((dirtyFlags & 0xcL) != 0) && (clickHandler != null)) {

                if (this.listener == null) {
                    // Made on first need and reused; later passes only swap the handler inside it.
                    this.listener = new ServiceProvisionClickListener();
                }
                clickHandlerPreventClickAndroidViewViewOnClickInterface = this.listener.setListener(clickHandler);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvReadAgree.setOnClickListener(clickHandlerPreventClickAndroidViewViewOnClickInterface);
        }
        // The progress bar is written last, and only when 0xb had a bit; otherwise it keeps its
        // current visibility.
        if ((dirtyFlags & 0xbL) != 0) {

            this.progressBar.setVisibility(readStateReadStateValueViewVISIBLEViewGONE);
        }
    }
    /**
     * Returns false for every id; values go in only through setReadState and setClickHandler.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static com.bralemex.landlord.android.binding.ServiceProvisionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag on the root, including none, throws a RuntimeException.
        if (!"layout/activity_service_provision_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bralemex.landlord.android.binding.ServiceProvisionBinding(bindingComponent, view);
    }
    /**
     * Forwards a tap on tvReadAgree to onClickReadAgree of the stored handler, passing the tapped
     * view.
     */
    public static class ServiceProvisionClickListener implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity.ServiceProvisionClickHandler handler;
        public ServiceProvisionClickListener setListener(com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity.ServiceProvisionClickHandler handler) {
            this.handler = handler;
            // Null in gives null out, so no listener is attached. executeBindings() calls this
            // only with a non-null handler.
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onClickReadAgree(arg0);
        }
    }
}
