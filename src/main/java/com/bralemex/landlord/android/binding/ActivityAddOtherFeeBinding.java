/*
 * Binds the add-other-fee screen's views to a data handler that holds the start and stop dates,
 * and to a presenter that handles clicks. Setters and observable changes in the handler, its
 * showStartTime field or its showStopTime field each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings then takes the bits and clears them under the lock, reads values only
 * for the masks that are hit, and writes hints, texts, hint visibility and click listeners. Bits
 * are 0x1 handler, 0x2 start-time field, 0x4 stop-time field, 0x8 presenter and 0x10 full rebind.
 * Instances come from bind or the constructor, which maps the view tree and schedules a full
 * rebind.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.bill.AddOtherFeeActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityAddOtherFeeBinding extends ViewDataBinding    
     {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Maps view ids to their slots in the bindings array. Slots 0 to 7 are the views whose tags
     * the constructor clears; slots 8 to 11 are found only by these ids.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFeeName, 8);
        sViewsWithIds.put(R.id.textMoneyLab, 9);
        sViewsWithIds.put(R.id.etMoney, 10);
        sViewsWithIds.put(R.id.rlStartTime, 11);
    }
    // views
    public final EditText etMoney;
    /**
     * Gets the select-click listener in executeBindings.
     */
    public final RelativeLayout rlFeeType;
    /**
     * Gets the start-date click listener in executeBindings.
     */
    private final RelativeLayout rlFeeName;
    /**
     * Its text is showStartTime's value, or R.string.no_string when that value is null. Its hint
     * is the handler's currentStartTime.
     */
    private final TextView tvStartTime;
    /**
     * Visible only while showStartTime holds null, and gone otherwise.
     */
    private final TextView tvStartTimeHint;
    /**
     * Gets the end-date click listener in executeBindings.
     */
    private final RelativeLayout rlEndTime;
    private final TextView tvEndTime;
    private final TextView tvEndTimeHint;
    public final LinearLayout llRoot;
    public final RelativeLayout rlStartTime;
    public final TextView textMoneyLab;
    public final TextView tvFeeName;
    // variables
    private AddOtherFeeActivity.ActionHandler mPresenter;
    private AddOtherFeeActivity.DataHandler mDataHandler;
    /**
     * Cached listener instances. Each is created on the first pass with a non-null presenter, then
     * pointed at whichever presenter a later pass sees.
     */
    private StartDateClickListener mPresenterOnStartDateClickAndroidViewViewOnClickListener;
    private SelectClickListener mPresenterOnSelectClickAndroidViewViewOnClickListener;
    private EndDateClickListener mPresenterOnEndDateClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddOtherFeeBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observables tracked by local id: the handler, showStartTime and
        // showStopTime.
        super(bindingComponent, root, 3);
        // 12 is the size of the bindings array, which covers slots 0 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etMoney = (EditText) bindings[10];
        this.rlFeeType = (RelativeLayout) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.rlFeeType.setTag(null);
        this.rlFeeName = (RelativeLayout) bindings[2];
        this.rlFeeName.setTag(null);
        this.tvStartTime = (TextView) bindings[3];
        this.tvStartTime.setTag(null);
        this.tvStartTimeHint = (TextView) bindings[4];
        this.tvStartTimeHint.setTag(null);
        this.rlEndTime = (RelativeLayout) bindings[5];
        this.rlEndTime.setTag(null);
        this.tvEndTime = (TextView) bindings[6];
        this.tvEndTime.setTag(null);
        this.tvEndTimeHint = (TextView) bindings[7];
        this.tvEndTimeHint.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlStartTime = (RelativeLayout) bindings[11];
        this.textMoneyLab = (TextView) bindings[9];
        this.tvFeeName = (TextView) bindings[8];
        
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x10 matches every mask in executeBindings() (0x11, 0x13, 0x15, 0x18), so a full rebind refreshes
            // every view.
            mDirtyFlags = 0x10l;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    // reports whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including one set by a setter whose pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false because no variable can be set by id. Callers must use setDataHandler
     * and setPresenter.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setDataHandler(AddOtherFeeActivity.DataHandler DataHandler) {
        // Points local id 0 at the new handler, so its property changes reach onFieldChange
        // through onChangeDataHandler.
        updateRegistration(0, DataHandler);
        this.mDataHandler = DataHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * The presenter is not registered as an observable. Only this setter marks 0x8, so changes
     * inside an ActionHandler never cause a rebind on their own.
     */
    public void setPresenter(AddOtherFeeActivity.ActionHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids must match the updateRegistration calls: 0 in setDataHandler, 1 and 2 in
        // executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeDataHandler((AddOtherFeeActivity.DataHandler) object, fieldId);
            case 1 :
                return onChangeShowStartTime((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeShowStopTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1 and returns true. Any other property id returns false and asks for
     * no rebind.
     */
    private boolean onChangeDataHandler(AddOtherFeeActivity.DataHandler DataHandler, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is inside mask 0x13 only. A start-time change therefore refreshes tvStartTime's text
     * and the hint's visibility, and nothing else.
     */
    private boolean onChangeShowStartTime(ObservableField<String> showStartTime, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is inside mask 0x15 only, so a stop-time change touches just tvEndTime and
     * tvEndTimeHint.
     */
    private boolean onChangeShowStopTime(ObservableField<String> showStopTime, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
        }
        return false;
    }

    // applies the pending bindings
    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock means a setter that runs during this
        // pass sets fresh bits. Those bits cause another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every write in this pass uses the same handler
        // and presenter.
        AddOtherFeeActivity.DataHandler dataHandler = mDataHandler;
        java.lang.String dataHandlerShowStopTimeGet = null;
        boolean dataHandlerShowStopTimeIsNull = false;
        java.lang.String dataHandlerCurrentStartTime = null;
        java.lang.String dataHandlerShowStartTimeGet = null;
        java.lang.String dataHandlerCurrentStopTime = null;
        boolean dataHandlerShowStartTimeIsNull = false;
        ObservableField<String> dataHandlerShowStartTime = null;
        AddOtherFeeActivity.ActionHandler presenter = mPresenter;
        java.lang.String dataHandlerShowStartTimeText = null;
        ObservableField<String> dataHandlerShowStopTime = null;
        StartDateClickListener presenterOnStartDateClickAndroidViewViewOnClickListener = null;
        SelectClickListener presenterOnSelectClickAndroidViewViewOnClickListener = null;
        int dataHandlerShowStartTimeTvStartTimeHintAndroidViewVISIBLEViewGONE = 0;
        EndDateClickListener presenterOnEndDateClickAndroidViewViewOnClickListener = null;
        int dataHandlerShowStopTimeTvEndTimeHintAndroidViewVISIBLEViewGONE = 0;
        java.lang.String dataHandlerShowStopTimeText = null;

        // 0x11 means the handler changed (0x1) or a full rebind (0x10). currentStartTime and
        // currentStopTime are plain fields that nothing observes, so they are re-read only here.
        if ((dirtyFlags & 0x11l) != 0) {

                if (dataHandler != null) {
                    // read dataHandler.currentStopTime
                    dataHandlerCurrentStopTime = dataHandler.currentStopTime;
                    // read dataHandler.currentStartTime
                    dataHandlerCurrentStartTime = dataHandler.currentStartTime;
                }
        }
        // 0x13 adds 0x2. For example, dirtyFlags 0x2 gives 0x2 & 0x13 = 0x2, so this block runs,
        // while 0x2 & 0x11 = 0 leaves the hints from the block above untouched.
        if ((dirtyFlags & 0x13l) != 0) {

                if (dataHandler != null) {
                    // read dataHandler.showStartTime
                    dataHandlerShowStartTime = dataHandler.showStartTime;
                }
                // Called even when the field is null, so local id 1 stops following a field that
                // belonged to an earlier handler.
                updateRegistration(1, dataHandlerShowStartTime);


                if (dataHandlerShowStartTime != null) {
                    // read dataHandler.showStartTime.get()
                    dataHandlerShowStartTimeGet = dataHandlerShowStartTime.get();
                }


                // read dataHandler.showStartTime.get() == null
                dataHandlerShowStartTimeIsNull = (dataHandlerShowStartTimeGet) == null;
            // These bits go only into the local copy and never back to mDirtyFlags, so they cannot
            // make hasPendingBindings() report pending work.
            if((dirtyFlags & 0x13l) != 0) {
                if(dataHandlerShowStartTimeIsNull) {
                        dirtyFlags |= 0x400l;
                        dirtyFlags |= 0x1000l;
                }
                else {
                        dirtyFlags |= 0x200l;
                        dirtyFlags |= 0x800l;
                }
            }


                // read dataHandler.showStartTime.get() == null ? View.VISIBLE : View.GONE
                dataHandlerShowStartTimeTvStartTimeHintAndroidViewVISIBLEViewGONE = ((dataHandlerShowStartTimeIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same steps as the start-time block, for the stop time, using bit 0x4 and local id 2.
        if ((dirtyFlags & 0x15l) != 0) {

                if (dataHandler != null) {
                    // read dataHandler.showStopTime
                    dataHandlerShowStopTime = dataHandler.showStopTime;
                }
                // Registers showStopTime under local id 2, which onFieldChange routes to
                // onChangeShowStopTime.
                updateRegistration(2, dataHandlerShowStopTime);


                if (dataHandlerShowStopTime != null) {
                    // read dataHandler.showStopTime.get()
                    dataHandlerShowStopTimeGet = dataHandlerShowStopTime.get();
                }


                // read dataHandler.showStopTime.get() == null
                dataHandlerShowStopTimeIsNull = (dataHandlerShowStopTimeGet) == null;
            if((dirtyFlags & 0x15l) != 0) {
                if(dataHandlerShowStopTimeIsNull) {
                        dirtyFlags |= 0x40l;
                        dirtyFlags |= 0x100l;
                }
                else {
                        dirtyFlags |= 0x20l;
                        dirtyFlags |= 0x80l;
                }
            }


                // read dataHandler.showStopTime.get() == null ? View.VISIBLE : View.GONE
                dataHandlerShowStopTimeTvEndTimeHintAndroidViewVISIBLEViewGONE = ((dataHandlerShowStopTimeIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 means the presenter changed (0x8) or a full rebind.
        if ((dirtyFlags & 0x18l) != 0) {

                // With a null presenter all three listeners stay null, so the writes below remove
                // any listeners attached earlier.
                if (presenter != null) {
                    // read presenter::onStartDateClick
                    presenterOnStartDateClickAndroidViewViewOnClickListener = (((mPresenterOnStartDateClickAndroidViewViewOnClickListener == null) ? (mPresenterOnStartDateClickAndroidViewViewOnClickListener = new StartDateClickListener()) : mPresenterOnStartDateClickAndroidViewViewOnClickListener).setPresenter(presenter));
                    // read presenter::onSelectClick
                    presenterOnSelectClickAndroidViewViewOnClickListener = (((mPresenterOnSelectClickAndroidViewViewOnClickListener == null) ? (mPresenterOnSelectClickAndroidViewViewOnClickListener = new SelectClickListener()) : mPresenterOnSelectClickAndroidViewViewOnClickListener).setPresenter(presenter));
                    // read presenter::onEndDateClick
                    presenterOnEndDateClickAndroidViewViewOnClickListener = (((mPresenterOnEndDateClickAndroidViewViewOnClickListener == null) ? (mPresenterOnEndDateClickAndroidViewViewOnClickListener = new EndDateClickListener()) : mPresenterOnEndDateClickAndroidViewViewOnClickListener).setPresenter(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15l) != 0) {

                // read dataHandler.showStopTime.get() == null ? @string/no_string : dataHandler.showStopTime.get()
                dataHandlerShowStopTimeText = ((dataHandlerShowStopTimeIsNull) ? (tvEndTime.getResources().getString(R.string.no_string)) : (dataHandlerShowStopTimeGet));
        }
        // A null start time falls back to R.string.no_string, read through tvStartTime's
        // resources. The stop-time text above uses the same rule.
        if ((dirtyFlags & 0x13l) != 0) {

                // read dataHandler.showStartTime.get() == null ? @string/no_string : dataHandler.showStartTime.get()
                dataHandlerShowStartTimeText = ((dataHandlerShowStartTimeIsNull) ? (tvStartTime.getResources().getString(R.string.no_string)) : (dataHandlerShowStartTimeGet));
        }
        // Attaches the listeners: select to rlFeeType, start date to rlFeeName, end date to
        // rlEndTime.
        if ((dirtyFlags & 0x18l) != 0) {

            this.rlFeeType.setOnClickListener(presenterOnSelectClickAndroidViewViewOnClickListener);
            this.rlFeeName.setOnClickListener(presenterOnStartDateClickAndroidViewViewOnClickListener);
            this.rlEndTime.setOnClickListener(presenterOnEndDateClickAndroidViewViewOnClickListener);
        }
        // When the handler is null, both date locals stay null, so both hints are cleared.
        if ((dirtyFlags & 0x11l) != 0) {

            this.tvStartTime.setHint(dataHandlerCurrentStartTime);
            this.tvEndTime.setHint(dataHandlerCurrentStopTime);
        }
        if ((dirtyFlags & 0x13l) != 0) {

            // Text and hint visibility come from the same get() result, so they always change
            // together.
            TextViewBindingAdapter.setText(this.tvStartTime, dataHandlerShowStartTimeText);
            this.tvStartTimeHint.setVisibility(dataHandlerShowStartTimeTvStartTimeHintAndroidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15l) != 0) {

            TextViewBindingAdapter.setText(this.tvEndTime, dataHandlerShowStopTimeText);
            this.tvEndTimeHint.setVisibility(dataHandlerShowStopTimeTvEndTimeHintAndroidViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class StartDateClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that onClick forwards to. It is set by setPresenter before this listener
         * is attached.
         */
        private AddOtherFeeActivity.ActionHandler value;
        /**
         * Returns null for a null presenter, so executeBindings() never attaches a listener with nothing to
         * call. The one cached instance is reused across passes.
         */
        public StartDateClickListener setPresenter(AddOtherFeeActivity.ActionHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter's onStartDateClick.
            this.value.onStartDateClick(arg0); 
        }
    }
    public static class SelectClickListener implements android.view.View.OnClickListener{
        private AddOtherFeeActivity.ActionHandler value;
        /**
         * Same rule as StartDateClickListener: returns null for a null presenter, otherwise this
         * instance.
         */
        public SelectClickListener setPresenter(AddOtherFeeActivity.ActionHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter's onSelectClick.
            this.value.onSelectClick(arg0); 
        }
    }
    public static class EndDateClickListener implements android.view.View.OnClickListener{
        private AddOtherFeeActivity.ActionHandler value;
        public EndDateClickListener setPresenter(AddOtherFeeActivity.ActionHandler value) {
            this.value = value;
            // Returning null for a null presenter lets executeBindings detach the end-date
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter's onEndDateClick.
            this.value.onEndDateClick(arg0); 
        }
    }

    /**
     * The root's tag must equal this layout's tag. Any other tag, including null, throws a
     * RuntimeException before the constructor runs.
     */
    public static ActivityAddOtherFeeBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // check tag
        if (!"layout/activity_add_other_fee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddOtherFeeBinding(bindingComponent, view);
    }

}
