/*
 * Binds the function configuration screen. Three TextViews show the cost, house and bill mode
 * strings from DataHandler, a fourth shows the open or close string chosen by its isOpen flag, and
 * a row click calls PhoneConfigClickHandler.openPhoneConfigList. Five observed objects (the
 * handler and its four fields) each own a bit in mDirtyFlags from 0x1 to 0x10, plus 0x20 for the
 * listener and 0x40 for a full refresh. executeBindings() reads and clears these under
 * synchronized(this), refreshes only views whose mask overlaps them, and re-registers each field
 * it reads.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.house.FunctionConfigActivity.DataHandler;
import com.bralemex.landlord.android.ui.house.FunctionConfigActivity.PhoneConfigClickHandler;
import com.bralemex.landlord.android.view.ShSwitchView;
import com.zuwoojia.landlord.android.R;

public class FunctionConfigActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Only the compile image, sound switch and house config layout are found by id. Slots 1 to 5
     * are tagged views, and the constructor clears their tags after lookup.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivToCompile, 6);
        sViewsWithIds.put(R.id.switchSound, 7);
        sViewsWithIds.put(R.id.llHouseConfig, 8);
    }
    // views
    public final TextView billModeText;
    public final RelativeLayout configRow;
    public final TextView costModeText;
    public final ImageView compileImage;
    public final LinearLayout houseConfigLayout;
    public final TextView houseModeText;
    public final ShSwitchView soundSwitch;
    private final LinearLayout rootLayout;
    private final TextView openCloseTextView;
    // variables
    private DataHandler dataHandler;
    private PhoneConfigClickHandler listener;
    // listeners
    private ClickListener clickListener;
    /**
     * Starts with every bit set until invalidateAll() in the constructor sets 0x40.
     */
    private long mDirtyFlags = -1L;

    public FunctionConfigActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 matches localFieldId cases 0 to 4 in onFieldChange(int, Object, int).
        super(bindingComponent, root, 5);
        // 9 slots: root at 0, config row at 1, open/close text at 2, house, bill and cost mode
        // texts at 3 to 5, and the id-mapped views at 6 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, sViewsWithIds);
        this.compileImage = (ImageView) bindings[6];
        this.houseConfigLayout = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openCloseTextView = (TextView) bindings[2];
        this.openCloseTextView.setTag(null);
        this.configRow = (RelativeLayout) bindings[1];
        this.configRow.setTag(null);
        this.soundSwitch = (ShSwitchView) bindings[7];
        this.billModeText = (TextView) bindings[4];
        this.billModeText.setTag(null);
        this.costModeText = (TextView) bindings[5];
        this.costModeText.setTag(null);
        this.houseModeText = (TextView) bindings[3];
        this.houseModeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask in executeBindings(), so a full refresh reapplies all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setDataHandler(DataHandler dataHandler) {
        // Registering slot 0 lets a change notification on the handler itself set bit 0x1.
        updateRegistration(0, dataHandler);
        this.dataHandler = dataHandler;
        synchronized(this) {
            // 0x1 is part of every field mask (0x43, 0x45, 0x49, 0x51), so a new handler makes all
            // four fields be re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setListener(PhoneConfigClickHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // 0x20 appears only in the 0x60 mask, so only the row's click listener is rewired.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Slot order is 0 handler, 1 costMode, 2 houseMode, 3 isOpen, 4 billMode, each with its own
     * bit doubling from 0x1 to 0x10. This order must match the slot numbers passed in executeBindings().
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered for that slot in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeDataHandler((DataHandler) object, fieldId);
            case 1 :
                return onChangeCostMode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeHouseMode((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeIsOpen((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeBillMode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHandler(DataHandler dataHandler, int fieldId) {
        // Each of these handlers reacts only to fieldId 0 and returns false for any other id, so
        // such reports set no bit.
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
    private boolean onChangeCostMode(ObservableField<String> costMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x2 overlaps only 0x43 among the view masks, so only the cost mode text is
                    // refreshed.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHouseMode(ObservableField<String> houseMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x4 overlaps only 0x45, so only the house mode text is refreshed.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsOpen(ObservableBoolean isOpen, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x8 overlaps only 0x49, so only the open/close text is refreshed.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBillMode(ObservableField<String> billMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x10 overlaps only 0x51, so only the bill mode text is refreshed.
                    mDirtyFlags |= 0x10L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String costModeText = null;
        String dataHandlerBillModeGet = null;
        String dataHandlerIsOpenTrueButtonOpenCloseTextViewAndroidStringOpen = null;
        ObservableField<String> costMode = null;
        String houseModeText = null;
        DataHandler dataHandler = this.dataHandler;
        boolean dataHandlerIsOpenGet = false;
        ObservableBoolean isOpen = null;
        ClickListener clickListener = null;
        ObservableField<String> houseMode = null;
        PhoneConfigClickHandler listener = this.listener;
        ObservableField<String> billMode = null;

        // 0x5f is the union of the four field masks, which is every bit except the listener's
        // 0x20. When only 0x20 is set, no field is read.
        if ((dirtyFlags & 0x5fL) != 0) {


                // 0x43 = full refresh 0x40, costMode 0x2 and handler 0x1. Example: flags 0x4 from
                // a houseMode change give 0x4 & 0x43 = 0, so costMode is neither read nor
                // re-registered.
                if ((dirtyFlags & 0x43L) != 0) {
                        if (dataHandler != null) {
                            // read dataHandler.costMode
                            costMode = dataHandler.costMode;
                        }
                        // Re-registers slot 1 on the current costMode, so a handler swap moves
                        // observation to the new field and a null field drops it.
                        updateRegistration(1, costMode);


                        if (costMode != null) {
                            // read dataHandler.costMode.get()
                            costModeText = costMode.get();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                        if (dataHandler != null) {
                            // read dataHandler.houseMode
                            houseMode = dataHandler.houseMode;
                        }
                        updateRegistration(2, houseMode);


                        if (houseMode != null) {
                            // read dataHandler.houseMode.get()
                            houseModeText = houseMode.get();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (dataHandler != null) {
                            // read dataHandler.isOpen
                            isOpen = dataHandler.isOpen;
                        }
                        // Slot 3 is registered as an ObservableBoolean, which matches the cast in
                        // onFieldChange().
                        updateRegistration(3, isOpen);


                        // A null handler or null isOpen leaves dataHandlerIsOpenGet false, so the
                        // text below becomes R.string.close.
                        if (isOpen != null) {
                            // read dataHandler.isOpen.get()
                            dataHandlerIsOpenGet = isOpen.get();
                        }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(dataHandlerIsOpenGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read dataHandler.isOpen.get() ? @string/open : @string/close
                        dataHandlerIsOpenTrueButtonOpenCloseTextViewAndroidStringOpen = dataHandlerIsOpenGet ? this.openCloseTextView.getResources().getString(R.string.open) : this.openCloseTextView.getResources().getString(R.string.close);
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (dataHandler != null) {
                            // read dataHandler.billMode
                            billMode = dataHandler.billMode;
                        }
                        updateRegistration(4, billMode);


                        if (billMode != null) {
                            // read dataHandler.billMode.get()
                            dataHandlerBillModeGet = billMode.get();
                        }
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {


                if (listener != null) {
                    // read listener::openPhoneConfigList
                    if (this.clickListener == null) {
                        this.clickListener = new ClickListener();
                    }
                    clickListener = this.clickListener.setListener(listener);
                }
        }
        // Each setText runs under the same mask that computed its value, so a view is written only
        // when its value was freshly read in this pass. Otherwise it would receive an unread null
        // local.
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.openCloseTextView, dataHandlerIsOpenTrueButtonOpenCloseTextViewAndroidStringOpen);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null listener leaves clickListener null, which clears the row's listener.
            this.configRow.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.billModeText, dataHandlerBillModeGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.costModeText, costModeText);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.houseModeText, houseModeText);
        }
    }

    public static FunctionConfigActivityBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Throws before any view lookup if the root's tag does not name this layout.
        if (!"layout/activity_function_config_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FunctionConfigActivityBinding(bindingComponent, root);
    }

    public static class ClickListener implements View.OnClickListener {
        private PhoneConfigClickHandler listener;

        public ClickListener setListener(PhoneConfigClickHandler listener) {
            this.listener = listener;
            // Returns null for a null handler so the row gets no listener whose onClick would
            // dereference null.
            return listener == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.listener.openPhoneConfigList(arg0);
        }
    }
}
