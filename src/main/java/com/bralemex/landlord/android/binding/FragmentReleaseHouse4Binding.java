/*
 * Keeps a house-release form in step with a data handler and a presenter. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings() later takes and
 * clears those bits under the lock and updates only the view groups whose masks match. The
 * handler's isReward observable is re-registered on every pass and decides both whether the reward
 * amount field is enabled and which colour the reward label gets. The presenter is wrapped by two
 * reusable listener objects: one sends tvCommit clicks to onPublishClick, the other sends tvAction
 * clicks to onChangePhoneClick.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.house.ReleaseHouseActivity;
import com.bralemex.landlord.android.ui.house.fragment.HouseDetailFragment;
import com.bralemex.landlord.android.view.ShSwitchView;
import com.zuwoojia.landlord.android.R;

/**
 * Binds the release-house step 4 layout to a DataHandler and a HouseDetailCallbacks presenter.
 * Dirty bits: 0x1 is the data handler, 0x2 its isReward observable, 0x4 the presenter and 0x8 a
 * full rebind. Bits 0x10 to 0x80 are only set on the local copy inside executeBindings().
 */
public class FragmentReleaseHouse4Binding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings only walks this layout's own views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression; slots 0 to 4 are filled from the views' binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDesc, 6);
        sViewsWithIds.put(R.id.switchView, 7);
        sViewsWithIds.put(R.id.tvPhone, 8);
        sViewsWithIds.put(R.id.tvMessage, 9);
        sViewsWithIds.put(R.id.tvTextCount, 10);
        sViewsWithIds.put(R.id.editOtherMsg, 11);
        sViewsWithIds.put(R.id.cbToShelves, 12);
    }
    // views
    public final TextView tvCommit;
    public final CheckBox cbToShelves;
    public final EditText editOtherMsg;
    public final EditText editRewardAmount;
    /**
     * The root view in slot 0; kept private because binding only clears its tag.
     */
    private final ScrollView scrollView;
    public final ShSwitchView switchView;
    public final TextView tvDesc;
    public final TextView tvMessage;
    public final TextView tvPhone;
    /**
     * Private because only executeBindings() writes to it, setting its text colour from isReward.
     */
    private final TextView tvReward;
    public final TextView tvAction;
    public final TextView tvTextCount;
    public final TextView tvTitle;
    // variables
    private ReleaseHouseActivity.DataHandler dataHandler;
    /**
     * A plain reference, not an observable, so changes inside the presenter never trigger a
     * rebind; only setPresenter marks it dirty.
     */
    private HouseDetailFragment.HouseDetailCallbacks presenter;
    // listeners
    private FragmentReleaseHouse4Binding.DelegatingClickListener commitListener;
    /**
     * Both listeners are created on the first pass with a non-null presenter and reused after
     * that, so rewrapping changes the target of a listener a view already holds.
     */
    private FragmentReleaseHouse4Binding.DelegatingClickListener2 actionListener;
    /**
     * Starts as -1 so every bit is set; the constructor's invalidateAll() call then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentReleaseHouse4Binding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The 2 matches the two local field ids handled in onFieldChange(int, Object, int): 0 for dataHandler
        // and 1 for isReward.
        super(bindingComponent, view, 2);
        // 13 is the number of views, filling slots 0 to 12; every index read below lies in that
        // range.
        final Object[] bindings = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
        // initialize fields
        this.tvCommit = (TextView) bindings[4];
        // Clears the binding tag once the view has been mapped into its slot.
        this.tvCommit.setTag(null);
        this.cbToShelves = (CheckBox) bindings[12];
        this.editOtherMsg = (EditText) bindings[11];
        this.editRewardAmount = (EditText) bindings[2];
        this.editRewardAmount.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvReward = (TextView) bindings[1];
        this.tvReward.setTag(null);
        this.switchView = (ShSwitchView) bindings[7];
        this.tvDesc = (TextView) bindings[6];
        this.tvMessage = (TextView) bindings[9];
        this.tvPhone = (TextView) bindings[8];
        this.tvAction = (TextView) bindings[3];
        this.tvAction.setTag(null);
        this.tvTextCount = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[5];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(view);
        // Schedules the first full pass, so the views get values even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Sets only 0x8, which lies inside both masks used in executeBindings() (0xb and 0xc), so the reward views
     * and both click listeners are all recomputed.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Posts a pass rather than running it now, so several changes in a row collapse into one
        // executeBindings() call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, an observable callback
            // or invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setDataHandler(ReleaseHouseActivity.DataHandler dataHandler) {
        // Local field id 0 is the id that onFieldChange(int, Object, int) routes to onChangeDataHandler.
        updateRegistration(0, dataHandler);
        this.dataHandler = dataHandler;
        synchronized(this) {
            // 0x1 falls inside mask 0xb only, so a new handler refreshes the reward views but
            // leaves the click listeners alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public ReleaseHouseActivity.DataHandler getDataHandler() {
        return dataHandler;
    }
    public void setPresenter(HouseDetailFragment.HouseDetailCallbacks presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x4 falls inside mask 0xc only, so a new presenter rewires the listeners without
            // touching the reward views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable can be set by id; callers must use setDataHandler or setPresenter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDataHandler((ReleaseHouseActivity.DataHandler) object, fieldId);
            case 1 :
                return onChangeRewardEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHandler(ReleaseHouseActivity.DataHandler dataHandler, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole handler changed; notifications with any other field id
            // return false and are dropped.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRewardEnabled(ObservableBoolean rewardEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 lies inside mask 0xb, so a flip of isReward reruns the reward branch
                        // on the next pass.
                        mDirtyFlags |= 0x2L;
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
            // Copying and then clearing under the lock means a change that arrives while the views
            // are being updated sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dataHandler
        ReleaseHouseActivity.DataHandler dataHandler = this.dataHandler;
        // presenter
        HouseDetailFragment.HouseDetailCallbacks presenter = this.presenter;
        // dataHandler.isReward
        ObservableBoolean dataHandlerRewardEnabled = null;
        // dataHandler.isReward.get()
        boolean dataHandlerRewardEnabled1 = false;
        // dataHandler.isReward.get() ? @color/houst_list_title : @color/gray_divider
        int dataHandlerRewardEnabledTvRewardAndroidColorRedLineTvRewardAndroidColorGrayDivider = 0;
        // click listener for tvCommit
        DelegatingClickListener presenterCAndroidWidgetCheckBoxInBooleanInAndroidWidgetCheckBoxBooleanPresenterOnClickComBralemexLandlordAndroidUiHouseFragmentHouseDetailFragmentHouseDetailCallbacksPresenterOnChangePhoneClickComAndroidDatabindingAObservablePresenterCPresenterOnClick2ComAndroidDatabindingAViewDataBindingIddoublePresenterCPresenterOnClickComAndroidDatabindingAObservableDataBoolean = null;
        // click listener for tvAction
        DelegatingClickListener2 presenterCPresenterOnChangePhone3ComAndroidDatabindingAViewDataBindingIddoublePresenterCPresenterOnChangePhoneClickComAndroidDatabindingAObservableAndroidWidgetCheckBoxInBooleanInAndroidWidgetCheckBoxBooleanPresenterOnClickComBralemexLandlordAndroidUiHouseFragmentHouseDetailFragmentHouseDetailCallbacksPresenterOnChangePhoneClick = null;

        // 0xb is 0x1 | 0x2 | 0x8. Example: a lone isReward change gives flags 0x2; 0x2 & 0xb =
        // 0x2, so this branch runs, while 0x2 & 0xc = 0 skips the listener branch.
        if ((dirtyFlags & 0xbL) != 0) {


                if (dataHandler != null) {
                    // read dataHandler.isReward
                    dataHandlerRewardEnabled = dataHandler.isReward;
                }
                // Runs even when the handler is null: a null argument drops the old isReward
                // listener, and a new handler's isReward replaces the previous one in slot 1.
                updateRegistration(1, dataHandlerRewardEnabled);
                // With no handler or no isReward the value stays false, so the amount field ends
                // up disabled and the label takes the gray_divider colour.
                if (dataHandlerRewardEnabled != null) {
                    // read dataHandler.isReward.get()
                    dataHandlerRewardEnabled1 = dataHandlerRewardEnabled.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(dataHandlerRewardEnabled1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read dataHandler.isReward.get() ? @color/houst_list_title : @color/gray_divider
                dataHandlerRewardEnabledTvRewardAndroidColorRedLineTvRewardAndroidColorGrayDivider = ((dataHandlerRewardEnabled1) ? (android.databinding.DynamicUtil.getColorFromResource(tvReward, R.color.houst_list_title)) : (android.databinding.DynamicUtil.getColorFromResource(tvReward, R.color.gray_divider)));
        }
        // 0xc is 0x4 | 0x8, so only a new presenter or a full rebind rewires the listeners.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null presenter both locals stay null, and the views below get null
                // listeners, which removes any earlier ones.
                if (presenter != null) {
                    // wrap presenter::onPublishClick
                    presenterCAndroidWidgetCheckBoxInBooleanInAndroidWidgetCheckBoxBooleanPresenterOnClickComBralemexLandlordAndroidUiHouseFragmentHouseDetailFragmentHouseDetailCallbacksPresenterOnChangePhoneClickComAndroidDatabindingAObservablePresenterCPresenterOnClick2ComAndroidDatabindingAViewDataBindingIddoublePresenterCPresenterOnClickComAndroidDatabindingAObservableDataBoolean = (((((commitListener == null) ? (commitListener = new DelegatingClickListener()) : commitListener).wrap(presenter))));
                    // wrap presenter::onChangePhoneClick
                    presenterCPresenterOnChangePhone3ComAndroidDatabindingAViewDataBindingIddoublePresenterCPresenterOnChangePhoneClickComAndroidDatabindingAObservableAndroidWidgetCheckBoxInBooleanInAndroidWidgetCheckBoxBooleanPresenterOnClickComBralemexLandlordAndroidUiHouseFragmentHouseDetailFragmentHouseDetailCallbacksPresenterOnChangePhoneClick = (((((actionListener == null) ? (actionListener = new DelegatingClickListener2()) : actionListener).wrap(presenter))));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvCommit.setOnClickListener(presenterCAndroidWidgetCheckBoxInBooleanInAndroidWidgetCheckBoxBooleanPresenterOnClickComBralemexLandlordAndroidUiHouseFragmentHouseDetailFragmentHouseDetailCallbacksPresenterOnChangePhoneClickComAndroidDatabindingAObservablePresenterCPresenterOnClick2ComAndroidDatabindingAViewDataBindingIddoublePresenterCPresenterOnClickComAndroidDatabindingAObservableDataBoolean);
            this.tvAction.setOnClickListener(presenterCPresenterOnChangePhone3ComAndroidDatabindingAViewDataBindingIddoublePresenterCPresenterOnChangePhoneClickComAndroidDatabindingAObservableAndroidWidgetCheckBoxInBooleanInAndroidWidgetCheckBoxBooleanPresenterOnClickComBralemexLandlordAndroidUiHouseFragmentHouseDetailFragmentHouseDetailCallbacksPresenterOnChangePhoneClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The enabled state and the label colour come from the same isReward read, so the two
            // always agree after a pass.
            this.editRewardAmount.setEnabled(dataHandlerRewardEnabled1);
            this.tvReward.setTextColor(dataHandlerRewardEnabledTvRewardAndroidColorRedLineTvRewardAndroidColorGrayDivider);
        }
    }

    /**
     * Listener class for onPublishClick
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        private HouseDetailFragment.HouseDetailCallbacks presenter;
        /**
         * Returns null for a null presenter so the view is left without a listener; otherwise it
         * returns the same instance each time.
         */
        public DelegatingClickListener wrap(HouseDetailFragment.HouseDetailCallbacks value) {
            this.presenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reads the presenter at click time, so the latest wrap decides which presenter
            // handles the click.
            this.presenter.onPublishClick(arg0);
        }
    }
    /**
     * Listener class for onChangePhoneClick
     */
    public static class DelegatingClickListener2 implements View.OnClickListener {
        private HouseDetailFragment.HouseDetailCallbacks presenter;
        /**
         * Same contract as DelegatingClickListener.wrap: null in gives null out, otherwise this
         * shared instance.
         */
        public DelegatingClickListener2 wrap(HouseDetailFragment.HouseDetailCallbacks value) {
            this.presenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Dispatches to the presenter stored by the most recent wrap.
            this.presenter.onChangePhoneClick(arg0);
        }
    }
    public static FragmentReleaseHouse4Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here, before
        // the constructor casts its children.
        if (!"layout/fragment_release_house4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReleaseHouse4Binding(bindingComponent, view);
    }
}
