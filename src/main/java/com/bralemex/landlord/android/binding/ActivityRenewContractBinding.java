/*
 * Binds the renew-contract layout to a RenewContractData model and a RenewContractHandler
 * presenter. Setters and observed-field callbacks only set bits in dirtyFlags under the object
 * lock and request a rebind. executeBindings later snapshots and clears those bits and updates
 * just the views whose inputs changed. The bits are 0x1 contract, 0x2 contract.startDateText, 0x4
 * contract.endDateText, 0x8 presenter and 0x10 full invalidation. The two date fields are
 * re-registered as observed slots 1 and 2 whenever they are read, so their later changes come back
 * through onFieldChange. Three cached listeners forward clicks on the renew row, the action text
 * and the end-time row to the presenter.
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

import com.bralemex.landlord.android.ui.signed.RenewContractActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityRenewContractBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Gives binding-array indexes 7 to 16 to views that are found by id rather than by binding
     * tag. It is filled in the static block.
     */
    private static final SparseIntArray viewsWithIds;

    public final EditText editOtherMsg;
    public final EditText etRentMoney;
    public final LinearLayout layoutContent;
    private final RelativeLayout rlContainer;
    private final RelativeLayout rlRenewClick;
    private final RelativeLayout rlEndTimeClick;
    private final TextView tvEndTimeHint;
    private final TextView tvRenewLabel;
    private final TextView tvEndTime;
    public final TextView tvRenewAction;
    public final TextView tvLease;
    public final TextView tvMoney;
    public final TextView tvMoneyLab;
    public final TextView tvTextCount;
    public final RelativeLayout rlStartTime;
    public final RelativeLayout rlStopTime;
    public final View vLine;

    /**
     * These hold the last values passed to setContract and setPresenter. executeBindings reads
     * each one once into a local.
     */
    private RenewContractActivity.RenewContractData contract;
    private RenewContractActivity.RenewContractHandler presenter;
    /**
     * Starts with every bit set until the constructor's invalidateAll call replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    /**
     * Each listener is created on the first pass that has a non-null presenter and is reused
     * afterwards. Every later pass swaps in the current presenter through withPresenter.
     */
    private FirstClickListener firstListener;
    private SecondClickListener secondListener;
    private ThirdClickListener thirdListener;


    public ActivityRenewContractBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 is the contract, 1 is its startDateText and 2 is its
        // endDateText, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);

        // The array has 17 entries. Indexes 0 to 6 are views matched by binding tag, and 7 to 16
        // come from viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);

        this.editOtherMsg = (EditText) bindings[16];
        this.etRentMoney = (EditText) bindings[12];
        this.layoutContent = (LinearLayout) bindings[14];
        this.rlContainer = (RelativeLayout) bindings[0];
        // Clears the binding tags on views 0 to 6 once mapBindings has used them to find the
        // views.
        this.rlContainer.setTag(null);
        this.rlRenewClick = (RelativeLayout) bindings[1];
        this.rlRenewClick.setTag(null);
        this.tvRenewLabel = (TextView) bindings[2];
        this.tvRenewLabel.setTag(null);

        rlEndTimeClick = (RelativeLayout) bindings[3];
        rlEndTimeClick.setTag(null);
        tvEndTime = (TextView) bindings[4];
        tvEndTime.setTag(null);
        tvEndTimeHint = (TextView) bindings[5];
        tvEndTimeHint.setTag(null);

        // These views come from viewsWithIds by id. No expression updates them, so only the public
        // fields give access to them.
        this.rlStartTime = (RelativeLayout) bindings[8];
        this.rlStopTime = (RelativeLayout) bindings[9];
        this.tvRenewAction = (TextView) bindings[6];
        this.tvRenewAction.setTag(null);
        this.tvLease = (TextView) bindings[7];
        this.tvMoney = (TextView) bindings[10];
        this.tvMoneyLab = (TextView) bindings[11];
        this.tvTextCount = (TextView) bindings[15];
        this.vLine = (View) bindings[13];

        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is inside every mask executeBindings tests (0x17, 0x13, 0x15 and 0x18). A full
     * invalidation therefore rewrites both labels, sets the hint visibility and re-wires all three
     * click listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, so the model and presenter can only be supplied through
     * setContract and setPresenter.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setContract(RenewContractActivity.RenewContractData contract) {
        // Makes slot 0 observe the new contract in place of whatever it observed before, so
        // changes reported for this object reach onChangeContract.
        updateRegistration(0, contract);

        this.contract = contract;
        synchronized (this) {
            // The contract bit matches masks 0x13 and 0x15 but not 0x18. For example, dirty 0x1
            // refreshes both date texts and the hint but leaves the click listeners as they are.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setPresenter(RenewContractActivity.RenewContractHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // The presenter is not observed, so only this setter marks it dirty. 0x8 is matched
            // only by mask 0x18, so the pass re-wires the listeners and rewrites no text.
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int branch = localFieldId;

        // localFieldId is the slot index given to updateRegistration. A true result tells the base
        // class that a rebind is needed.
        switch (branch) {
            case 0 :
                return onChangeContract((RenewContractActivity.RenewContractData) object, fieldId);
            case 1 :
                return onChangeStartTime((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeEndTime((ObservableField<String>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeContract(RenewContractActivity.RenewContractData contract, int fieldId) {
        int branch = fieldId;
        switch (branch) {
            // Only fieldId 0 marks the contract dirty. Any other id reports no change and causes
            // no rebind.
            case 0 :

                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;

        }
        return false;
    }

    private boolean onChangeStartTime(ObservableField<String> startTime, int fieldId) {
        int branch = fieldId;
        switch (branch) {
            // A start-text change sets 0x2, which only mask 0x13 matches, so only tvRenewLabel is
            // rewritten.
            case 0 :

                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }

                return true;
        }

        return false;
    }

    private boolean onChangeEndTime(ObservableField<String> endTime, int fieldId) {
        int branch = fieldId;

        switch (branch) {
            // An end-text change sets 0x4, which only mask 0x15 matches, so tvEndTime is rewritten
            // and tvEndTimeHint's visibility is reset.
            case 0 :

                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }

                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty = 0;
        String endDateTextGetAndRenewSettingTimeJava = null;
        int endDateTextGetAndRenewSettingTimeJavaViewGONEViewVISIBLE = 0;
        String startDateTextGetAndRenewCancelJava = null;
        RenewContractActivity.RenewContractData contract = null;
        boolean startDateTextGetAndRenewCancelJavaNull = false;
        ObservableField<String> startDateText = null;
        RenewContractActivity.RenewContractHandler presenter = null;
        ObservableField<String> endDateText = null;
        boolean endDateTextGetAndRenewSettingTimeJavaNull = false;
        String endDateTextGet = null;
        String startDateTextGet = null;
        FirstClickListener firstListener_data = null;
        FirstClickListener firstListener_setValue = null;
        SecondClickListener secondListener_data = null;
        SecondClickListener secondListener_setValue = null;
        ThirdClickListener thirdListener_data = null;
        ThirdClickListener thirdListener_setValue = null;

        // Snapshot and clear under the lock. A setter that runs after this point sets fresh bits
        // and requests another pass instead of having its change dropped.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0x0L;
        }

        // Copied into locals so every step of this pass works with the same model and presenter.
        contract = this.contract;
        presenter = this.presenter;

        // 0x17 covers the contract, the start text, the end text and full invalidation. These are
        // the only inputs of the two date texts.
        if ((dirty & 0x17L) != 0) {
            if ((dirty & 0x13L) != 0) {

                // With a null contract, startDateText stays null. Slot 1 then observes nothing,
                // and the label falls back to the no_string resource.
                if (contract != null) {
                    // read contract.startDateText
                    startDateText = contract.startDateText;
                }
                // Re-registering on each pass keeps slot 1 observing the ObservableField held by
                // the current contract, even after the contract has been replaced.
                updateRegistration(1, startDateText);


                if (startDateText != null) {
                    // read contract.startDateText.get()
                    startDateTextGet = startDateText.get();
                }


                startDateTextGetAndRenewCancelJavaNull = (startDateTextGet) == (null);
                // The null check is recorded as bit 0x100 (null) or 0x80 (non-null) in the local
                // copy only. dirtyFlags itself is not changed here.
                if ((dirty & 0x13L) != 0) {
                    if (startDateTextGetAndRenewCancelJavaNull) {
                        dirty |= 0x100L;
                    } else {
                        dirty |= 0x80L;
                    }
                }


                // read startDateTextGet == null
                startDateTextGetAndRenewCancelJavaNull = (startDateTextGet) == (null);
            }

            // 0x15 covers the contract, the end text and full invalidation. It applies the same
            // re-registration to slot 2.
            if ((dirty & 0x15L) != 0) {
                if (contract != null) {
                    // read contract.endDateText
                    endDateText = contract.endDateText;
                }
                updateRegistration(2, endDateText);


                if (endDateText != null) {
                    // read contract.endDateText.get()
                    endDateTextGet = endDateText.get();
                }


                endDateTextGetAndRenewSettingTimeJavaNull = (endDateTextGet) == (null);
                // Records a null end text as 0x40 and 0x400, or a non-null one as 0x20 and 0x200,
                // again only in the local copy.
                if ((dirty & 0x15L) != 0) {
                    if (endDateTextGetAndRenewSettingTimeJavaNull) {
                        dirty |= 0x40L;
                        dirty |= 0x400L;
                    } else {
                        dirty |= 0x20L;
                        dirty |= 0x200L;
                    }
                }


                // read endDateTextGet == null
                endDateTextGetAndRenewSettingTimeJavaNull = (endDateTextGet) == (null);
                // read endDateTextGet == null ? View.GONE : View.VISIBLE
                endDateTextGetAndRenewSettingTimeJavaViewGONEViewVISIBLE = ((endDateTextGetAndRenewSettingTimeJavaNull) ? (View.GONE) : (View.VISIBLE));
            }
        }

        // 0x18 covers the presenter and full invalidation. With a null presenter, all three
        // setValue locals stay null.
        if ((dirty & 0x18L) != 0) {

            if (presenter != null) {
                // read presenter::onRenewClick
                if (firstListener == null) {
                    firstListener_data = new FirstClickListener();
                    firstListener = firstListener_data;
                } else {
                    firstListener_data = firstListener;
                }

                // withPresenter stores the presenter on the cached listener and returns that same
                // listener, so one object stays attached across rebinds.
                firstListener_setValue = firstListener_data.withPresenter(presenter);

                // read presenter::onRenewActionClick
                if (secondListener == null) {
                    secondListener_data = new SecondClickListener();
                    secondListener = secondListener_data;
                } else {
                    secondListener_data = secondListener;
                }

                secondListener_setValue = secondListener_data.withPresenter(presenter);

                // read presenter::onEndTimeClick
                if (thirdListener == null) {
                    thirdListener_data = new ThirdClickListener();
                    thirdListener = thirdListener_data;
                } else {
                    thirdListener_data = thirdListener;
                }

                thirdListener_setValue = thirdListener_data.withPresenter(presenter);
            }
        }
        // batch finished

        if ((dirty & 0x15L) != 0) {

            // read endDateTextGet == null ? @string/setting_end_time : endDateTextGet
            endDateTextGetAndRenewSettingTimeJava = ((endDateTextGetAndRenewSettingTimeJavaNull) ? (tvEndTime.getResources().getString(R.string.setting_end_time)) : (endDateTextGet));
        }

        // A null start text shows the no_string resource. Any non-null text, even an empty string,
        // is shown unchanged.
        if ((dirty & 0x13L) != 0) {

            // read startDateTextGet == null ? @string/no_string : startDateTextGet
            startDateTextGetAndRenewCancelJava = ((startDateTextGetAndRenewCancelJavaNull) ? (tvRenewLabel.getResources().getString(R.string.no_string)) : (startDateTextGet));
        }

        if ((dirty & 0x18L) != 0) {

            // Receives null whenever the presenter is null, which removes the click listener from
            // all three views.
            this.rlRenewClick.setOnClickListener(firstListener_setValue);
            this.rlEndTimeClick.setOnClickListener(thirdListener_setValue);
            this.tvRenewAction.setOnClickListener(secondListener_setValue);
        }

        if ((dirty & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.tvRenewLabel, startDateTextGetAndRenewCancelJava);
        }

        // A null end date shows the setting_end_time resource in tvEndTime and hides tvEndTimeHint
        // with GONE. A non-null date is shown as it is, with the hint VISIBLE.
        if ((dirty & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tvEndTime, endDateTextGetAndRenewSettingTimeJava);
            this.tvEndTimeHint.setVisibility(endDateTextGetAndRenewSettingTimeJavaViewGONEViewVISIBLE);
        }
    }

    public static ActivityRenewContractBinding bind(View root, DataBindingComponent bindingComponent) {

        // Rejects roots inflated from any other layout, throwing with the tag that was found, for
        // example "view tag isn't correct on view:null".
        if ("layout/activity_renew_contract_0".equals(root.getTag())) {
            return new ActivityRenewContractBinding(bindingComponent, root);
        }

        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    static {
        // Each entry pairs a layout id with its slot in the 17-entry bindings array. These views
        // carry no binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvLease, 7);
        viewsWithIds.put(R.id.rlStartTime, 8);
        viewsWithIds.put(R.id.rlStopTime, 9);
        viewsWithIds.put(R.id.tvMoney, 10);
        viewsWithIds.put(R.id.tvMoneyLab, 11);
        viewsWithIds.put(R.id.etRentMoney, 12);
        viewsWithIds.put(R.id.vLine, 13);
        viewsWithIds.put(R.id.layoutContent, 14);
        viewsWithIds.put(R.id.tvTextCount, 15);
        viewsWithIds.put(R.id.editOtherMsg, 16);
    }

    /**
     * Forwards clicks on rlRenewClick to onRenewClick. withPresenter returns null for a null
     * presenter, so its result can go straight to setOnClickListener. onClick relies on the
     * presenter being non-null, which holds because the listener is only attached after
     * withPresenter returned this.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private RenewContractActivity.RenewContractHandler presenter;

        public FirstClickListener withPresenter(RenewContractActivity.RenewContractHandler presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRenewClick(arg0);
        }
    }

    /**
     * Forwards clicks on tvRenewAction to onRenewActionClick. It follows the same null rule as
     * FirstClickListener.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private RenewContractActivity.RenewContractHandler presenter;

        public SecondClickListener withPresenter(RenewContractActivity.RenewContractHandler presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onRenewActionClick(arg0);
        }
    }

    /**
     * Forwards clicks on rlEndTimeClick to onEndTimeClick. It follows the same null rule as
     * FirstClickListener.
     */
    public static class ThirdClickListener implements View.OnClickListener {
        private RenewContractActivity.RenewContractHandler presenter;

        public ThirdClickListener withPresenter(RenewContractActivity.RenewContractHandler presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onEndTimeClick(arg0);
        }
    }
}
