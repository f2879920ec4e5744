/*
 * Connects the tenant information screen to an InputTenantInformationActivity.SmsVerifyHandler and
 * TenantInfoClickHandler. The screen has an account field, an SMS code field, a get-code button
 * and a submit button. The handler's countdownSeconds and sendEnabled observables are registered
 * as local fields 1 and 2, and their changes, like the two setters, set bits in mDirtyFlags and
 * schedule a rebind. executeBindings takes and clears those bits, then sets the get-code button's
 * enabled state from sendEnabled. It sets the button's text from countdownSeconds: a plain prompt
 * at zero and a formatted wait message otherwise. One TenantInfoClickHandler serves both buttons
 * through two reused wrappers, one calling onClickGetCode and the other onClickSubmit.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bralemex.landlord.android.ui.signed.InputTenantInformationActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityInputTenantInformationBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 3-5. Slots 0-2 (the root and the two buttons) are tagged
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText accountEdit;
    /**
     * Created once on the first bind with a listener and reused afterwards, like submitListener.
     */
    private VerifyCodeClickListener verifyCodeListener;
    private InputTenantInformationActivity.TenantInfoClickHandler listener;
    private SubmitClickListener submitListener;
    public final EditText verifyCodeEdit;
    private InputTenantInformationActivity.SmsVerifyHandler dataHandler;
    public final Button verifyCodeButton;
    public final LinearLayout verifyLayout;
    // 1: dataHandler, 2: countdown, 4: send enabled, 8: listener, 16: everything
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final Button submitButton;

    public static class SubmitClickListener implements View.OnClickListener {
        private InputTenantInformationActivity.TenantInfoClickHandler listener;

        public SubmitClickListener setListener(InputTenantInformationActivity.TenantInfoClickHandler listener) {
            this.listener = listener;
            // Returns null for a null handler so executeBindings can hand the result to
            // setOnClickListener and detach the button's listener.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClickSubmit(view);
        }
    }

    /**
     * Same pattern as SubmitClickListener but forwards to onClickGetCode, so each button reaches
     * its own callback on the shared handler.
     */
    public static class VerifyCodeClickListener implements View.OnClickListener {
        private InputTenantInformationActivity.TenantInfoClickHandler listener;

        public VerifyCodeClickListener setListener(InputTenantInformationActivity.TenantInfoClickHandler listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClickGetCode(view);
        }
    }

    static {
        // The field verifyLayout reads slot 3, the view with id llVertifyTenant.
        sViewsWithIds.put(R.id.llVertifyTenant, 3);
        sViewsWithIds.put(R.id.etAccount, 4);
        sViewsWithIds.put(R.id.etVerifyCode, 5);
    }

    public ActivityInputTenantInformationBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable local fields: 0 dataHandler, 1 countdownSeconds and 2 sendEnabled,
        // matching onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.verifyCodeButton = (Button) bindings[1];
        this.verifyCodeButton.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.accountEdit = (EditText) bindings[4];
        this.verifyCodeEdit = (EditText) bindings[5];
        this.verifyLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough because every mask used in executeBindings (23, 19, 21 and
            // 24) contains it. A full invalidation therefore refreshes the button text, the
            // enabled state and both click listeners.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Returns false for every id; variables are set only through the typed setters.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setDataHandler(InputTenantInformationActivity.SmsVerifyHandler dataHandler) {
        // Observing dataHandler as local field 0 means a whole-object change notification from it
        // sets bit 1 through onChangeDataHandler.
        updateRegistration(0, dataHandler);
        this.dataHandler = dataHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setListener(InputTenantInformationActivity.TenantInfoClickHandler listener) {
        // The listener is not observed; only another call here changes the click targets.
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataHandler((InputTenantInformationActivity.SmsVerifyHandler) object, fieldId);
            case 1:
                return onChangeCountdown((ObservableField) object, fieldId);
            case 2:
                return onChangeEnabled((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDataHandler(InputTenantInformationActivity.SmsVerifyHandler smsVerifyHandler, int fieldId) {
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

    /**
     * Sets bit 2 when the countdown value changes, which masks 19 and 23 pick up to redo the
     * button text.
     */
    private boolean onChangeCountdown(ObservableField<Integer> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets bit 4 when sendEnabled changes, which masks 21 and 23 pick up to redo the enabled
     * state.
     */
    private boolean onChangeEnabled(ObservableField<Boolean> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        boolean dataHandlerCountdownSecondsNull = false;
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step keeps any bit set after this point for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InputTenantInformationActivity.SmsVerifyHandler dataHandler = this.dataHandler;
        InputTenantInformationActivity.TenantInfoClickHandler listener = this.listener;
        Boolean dataHandlerSendEnabledGet = null;
        Integer dataHandlerCountdownSecondsGet = null;
        // Mask 23 is 1 | 2 | 4 | 16, the union of the text mask 19 and the enabled mask 21.
        // Neither observable is read when only the listener changed.
        if ((23 & dirtyFlags) != 0) {
            ObservableField<Boolean> sendEnabled = null;
            // Mask 19 is 1 | 2 | 16: a new handler, a changed countdown, or a full invalidation.
            if ((19 & dirtyFlags) != 0) {
                ObservableField<Integer> countdownSeconds = null;
                if (dataHandler != null) {
                    countdownSeconds = dataHandler.countdownSeconds;
                }
                // Points local field 1 at the current handler's countdownSeconds, so later ticks
                // are observed on the right object.
                updateRegistration(1, countdownSeconds);
                dataHandlerCountdownSecondsGet = countdownSeconds != null ? countdownSeconds.get() : null;
                // Zero seconds selects the plain prompt; any other value selects the wait text
                // below.
                if (dataHandlerCountdownSecondsGet.intValue() == 0) {
                    dataHandlerCountdownSecondsNull = true;
                }
                if ((19 & dirtyFlags) != 0) {
                    if (dataHandlerCountdownSecondsNull) {
                        // Bits 64 and 32 exist only inside this pass. Bit 64 marks the zero case
                        // and bit 32 the counting case, and the formatted string lookup further
                        // down keys off bit 32.
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
            }
            // Mask 21 is 1 | 4 | 16: a new handler, a changed sendEnabled, or a full invalidation.
            if ((21 & dirtyFlags) != 0) {
                if (dataHandler != null) {
                    sendEnabled = dataHandler.sendEnabled;
                }
                // Points local field 2 at the current handler's sendEnabled observable.
                updateRegistration(2, sendEnabled);
                if (sendEnabled != null) {
                    dataHandlerSendEnabledGet = sendEnabled.get();
                }
            }
        }
        VerifyCodeClickListener verifyCodeListenerAndroidDatabindingAdaptersViewOnClickAndroidViewViewOnClickListener = null;
        SubmitClickListener submitListenerAndroidDatabindingAdaptersViewOnClickAndroidViewViewOnClickListener = null;
        // Mask 24 is 8 | 16: a new listener or a full invalidation. Both wrappers are pointed at
        // the same handler.
        if ((24 & dirtyFlags) != 0 && listener != null) {
            if (this.verifyCodeListener == null) {
                this.verifyCodeListener = new VerifyCodeClickListener();
            }
            verifyCodeListenerAndroidDatabindingAdaptersViewOnClickAndroidViewViewOnClickListener = this.verifyCodeListener.setListener(listener);
            if (this.submitListener == null) {
                this.submitListener = new SubmitClickListener();
            }
            submitListenerAndroidDatabindingAdaptersViewOnClickAndroidViewViewOnClickListener = this.submitListener.setListener(listener);
        }
        String verifyCodeButtonAndroidStringResVerifyCodeButton2 = null;
        if ((32 & dirtyFlags) != 0) {
            // Example: countdownSeconds holding 45 sets bit 32, so getVerifyCodeWait is formatted
            // with 45 as its argument.
            verifyCodeButtonAndroidStringResVerifyCodeButton2 = this.verifyCodeButton.getResources().getString(R.string.getVerifyCodeWait, new Object[]{dataHandlerCountdownSecondsGet});
        }
        String verifyCodeButtonAndroidStringResVerifyCodeButton = null;
        if ((19 & dirtyFlags) != 0) {
            if (dataHandlerCountdownSecondsNull) {
                verifyCodeButtonAndroidStringResVerifyCodeButton = this.verifyCodeButton.getResources().getString(R.string.getVerifyCode);
            }
        }
        String verifyCodeButtonAndroidStringResVerifyCodeButton3 = null;
        if ((19 & dirtyFlags) != 0) {
            // Picks the final text: the getVerifyCode string at 0, otherwise the formatted wait
            // string computed above.
            verifyCodeButtonAndroidStringResVerifyCodeButton3 = dataHandlerCountdownSecondsNull ? verifyCodeButtonAndroidStringResVerifyCodeButton : verifyCodeButtonAndroidStringResVerifyCodeButton2;
        }
        if ((21 & dirtyFlags) != 0) {
            // Runs whenever mask 21 matches, so the enabled state follows sendEnabled
            // independently of the countdown text.
            this.verifyCodeButton.setEnabled(dataHandlerSendEnabledGet);
        }
        if ((24 & dirtyFlags) != 0) {
            // Runs even with a null listener, in which case both buttons get a null click
            // listener.
            this.verifyCodeButton.setOnClickListener(verifyCodeListenerAndroidDatabindingAdaptersViewOnClickAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(submitListenerAndroidDatabindingAdaptersViewOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 19) != 0) {
            TextViewBindingAdapter.setText(this.verifyCodeButton, verifyCodeButtonAndroidStringResVerifyCodeButton3);
        }
    }

    public static ActivityInputTenantInformationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted. Any other view, including an
        // untagged one, causes a RuntimeException that names the tag found.
        if ("layout/activity_tenant_information_0".equals(view.getTag())) {
            return new ActivityInputTenantInformationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
