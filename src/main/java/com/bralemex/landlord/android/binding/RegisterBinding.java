/*
 * Drives a screen that works either as a registration form or as a password-reset form. It takes
 * values from a DataHandler of observable fields and click callbacks from an ActionHandler. The
 * setters and the field-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots the bits, reads only the handler values whose masks match,
 * registers observers on the handler's current fields and writes the results to the views. The
 * handler's isRegister flag chooses the button text, the password hint and which field groups are
 * visible, while countDownSec chooses the verify-code button text. The write order at the end
 * keeps mOldPhone one step behind the phone text.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.bralemex.landlord.android.ui.personal.RegisterActivity;
import com.zuwoojia.landlord.android.R;

public class RegisterBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only views without bound values are listed, in slots 10 to 14. Slots 1 to 9 hold the views
     * that executeBindings updates, and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivPhone, 10);
        sViewsWithIds.put(R.id.tvHintPhone, 11);
        sViewsWithIds.put(R.id.ivPassword, 12);
        sViewsWithIds.put(R.id.etVerifyCode, 13);
        sViewsWithIds.put(R.id.tvTerms, 14);
    }
    // views
    public final Button btnVerifyCode;
    public final Button btnRegister;
    public final CheckBox cbTerms;
    public final EditText etPhone;
    public final EditText etAgainPassword;
    public final EditText etPassword;
    public final EditText etVerifyCode;
    public final ImageView ivPassword;
    public final ImageView ivPhone;
    private final LinearLayout rootLayout;
    private final View vBackground;
    private final LinearLayout layoutResetFields;
    private final LinearLayout layoutRegisterFields;
    public final TextView tvHintPhone;
    public final TextView tvTerms;
    // variables
    private RegisterActivity.DataHandler mHandler;
    private RegisterActivity.ActionHandler mListener;
    // listeners
    private RegisterBinding.SubmitClickListener mSubmitClickListener;
    private RegisterBinding.VerifyCodeClickListener mVerifyCodeClickListener;
    // phone text last passed to the phone field, used to skip redundant updates
    private String mOldPhone;
    /**
     * Bits 0x1 to 0x40 mark the handler and its password, phone, countDownSec, isEnable, cbTerms
     * and againpassword fields. 0x80 marks the listener and 0x100 a full invalidation. Higher bits
     * are only ever set in the local copy during a pass.
     */
    private long mDirtyFlags = -1L;

    public RegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven observed local fields, with ids 0 to 6, matching the seven cases in onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnVerifyCode = (Button) bindings[6];
        this.btnVerifyCode.setTag(null);
        this.btnRegister = (Button) bindings[9];
        this.btnRegister.setTag(null);
        this.cbTerms = (CheckBox) bindings[8];
        this.cbTerms.setTag(null);
        this.etPhone = (EditText) bindings[1];
        this.etPhone.setTag(null);
        this.etAgainPassword = (EditText) bindings[5];
        this.etAgainPassword.setTag(null);
        this.etPassword = (EditText) bindings[2];
        this.etPassword.setTag(null);
        this.etVerifyCode = (EditText) bindings[13];
        this.ivPassword = (ImageView) bindings[12];
        this.ivPhone = (ImageView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vBackground = (View) bindings[3];
        this.vBackground.setTag(null);
        this.layoutResetFields = (LinearLayout) bindings[4];
        this.layoutResetFields.setTag(null);
        this.layoutRegisterFields = (LinearLayout) bindings[7];
        this.layoutRegisterFields.setTag(null);
        this.tvHintPhone = (TextView) bindings[11];
        this.tvTerms = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all binding expressions as dirty.
     */
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is part of every mask tested in executeBindings (0x17f, 0x180 and each 0x1xx),
            // so a full invalidation recomputes every bound value.
            mDirtyFlags = 0x100L;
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

    public void setHandler(RegisterActivity.DataHandler handler) {
        // Observes the handler object itself under local id 0, replacing any earlier registration.
        // A later change notification from it then sets bit 0x1 through onChangeHandler.
        updateRegistration(0, handler);
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setListener(RegisterActivity.ActionHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x80 appears only in mask 0x180. A new listener therefore rebinds the two click
            // listeners without rereading any text, hint or visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches an updateRegistration call in executeBindings (1 password, 2
        // phone, 3 countDownSec, 4 isEnable, 5 cbTerms, 6 againpassword). Each handler sets a
        // single bit for field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((RegisterActivity.DataHandler) object, fieldId);
            case 1 :
                return onChangePassword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCountDown((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeIsEnable((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeCbTerms((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeAgainPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(RegisterActivity.DataHandler handler, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePassword(ObservableField<String> Password, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePhone(ObservableField<String> Phone, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCountDown(ObservableField<Integer> CountDown, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIsEnable(ObservableField<Boolean> IsEnable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCbTerms(ObservableBoolean CbTerms, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAgainPassword(ObservableField<String> AgainPassword, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means that changes arriving while views are being
            // written set new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEnableGet = null;
        RegisterActivity.DataHandler Handler = mHandler;
        boolean cbTermsHandlerCbTermsGet = false;
        ObservableField<java.lang.String> PasswordGet = null;
        java.lang.String PasswordGetJavaLangObject = null;
        RegisterActivity.ActionHandler Listener = mListener;
        java.lang.String PhoneGetJavaLangObject = null;
        java.lang.Integer CountDownGetJavaLangObjectNull = null;
        boolean boolTrueFalseHandlerCountDownSecGetInt = false;
        java.lang.String AgainPasswordGetJavaLangObject = null;
        boolean isRegister = false;
        int resetVisibility = 0;
        int registerVisibility = 0;
        java.lang.String buttonText = null;
        RegisterBinding.VerifyCodeClickListener HandlerClickSendCodeRegisterActivityActionHandler = null;
        RegisterBinding.SubmitClickListener HandlerClickSubmitRegisterActivityActionHandler = null;

        // 0x17f is every handler-side bit plus 0x100. A change to the listener alone (0x80) skips
        // all handler reads.
        if ((dirtyFlags & 0x17fL) != 0) {
                // Each block rereads its field when the handler (0x1), that field's own bit or the
                // full bit (0x100) is set. For example, a password change leaves 0x2: 0x2 & 0x103
                // is nonzero but 0x2 & 0x105 is zero, so only the password is reread.
                if ((dirtyFlags & 0x103L) != 0) {
                        // read Handler.password
                        PasswordGet = (Handler != null) ? Handler.password : null;
                        // Registering with whatever field the current handler holds moves the
                        // observer to that handler's field after setHandler. A null handler passes
                        // null here.
                        updateRegistration(1, PasswordGet);
                        // read Handler.password.get()
                        PasswordGetJavaLangObject = (PasswordGet != null) ? PasswordGet.get() : null;
                }
                if ((dirtyFlags & 0x105L) != 0) {
                        // read Handler.phone
                        ObservableField<java.lang.String> PhoneGet = (Handler != null) ? Handler.phone : null;
                        updateRegistration(2, PhoneGet);
                        // read Handler.phone.get()
                        PhoneGetJavaLangObject = (PhoneGet != null) ? PhoneGet.get() : null;
                }
                if ((dirtyFlags & 0x109L) != 0) {
                        // read Handler.countDownSec
                        ObservableField<java.lang.Integer> CountDownGet = (Handler != null) ? Handler.countDownSec : null;
                        updateRegistration(3, CountDownGet);
                        // read Handler.countDownSec.get()
                        CountDownGetJavaLangObjectNull = (CountDownGet != null) ? CountDownGet.get() : null;
                        // read (Handler.countDownSec.get()) == (0)
                        boolTrueFalseHandlerCountDownSecGetInt = CountDownGetJavaLangObjectNull.intValue() == 0;
                        // 0x400 (countdown is zero) and 0x200 (countdown is nonzero) go only into
                        // the local copy. They choose the button text later in this same pass and
                        // are never stored back.
                        if((dirtyFlags & 0x109L) != 0) {
                            if(boolTrueFalseHandlerCountDownSecGetInt) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {
                        // read Handler.isEnable
                        ObservableField<java.lang.Boolean> IsEnableGet = (Handler != null) ? Handler.isEnable : null;
                        updateRegistration(4, IsEnableGet);
                        // read Handler.isEnable.get()
                        isEnableGet = (IsEnableGet != null) ? IsEnableGet.get() : null;
                }
                if ((dirtyFlags & 0x121L) != 0) {
                        // read Handler.cbTerms
                        ObservableBoolean cbTermsHandlerCbTerms = (Handler != null) ? Handler.cbTerms : null;
                        updateRegistration(5, cbTermsHandlerCbTerms);
                        // read Handler.cbTerms.get()
                        cbTermsHandlerCbTermsGet = (cbTermsHandlerCbTerms != null) ? cbTermsHandlerCbTerms.get() : false;
                }
                if ((dirtyFlags & 0x141L) != 0) {
                        // read Handler.againpassword
                        ObservableField<java.lang.String> AgainPasswordGet = (Handler != null) ? Handler.againpassword : null;
                        updateRegistration(6, AgainPasswordGet);
                        // read Handler.againpassword.get()
                        AgainPasswordGetJavaLangObject = (AgainPasswordGet != null) ? AgainPasswordGet.get() : null;
                }
                // isRegister is a plain field, not an observable, so it is reread only when the
                // handler itself or everything is dirty.
                if ((dirtyFlags & 0x101L) != 0) {
                        // read Handler.isRegister
                        isRegister = (Handler != null) ? Handler.isRegister : false;
                        if((dirtyFlags & 0x101L) != 0) {
                            // The branch bits record the mode for the rest of the pass. Later,
                            // 0x10000 allows reading registerHint in register mode and 0x8000
                            // allows reading resetHint otherwise.
                            if(isRegister) {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        // read (Handler.isRegister) ? (View.GONE) : (View.VISIBLE)
                        resetVisibility = isRegister ? View.GONE : View.VISIBLE;
                        // read (Handler.isRegister) ? (View.VISIBLE) : (View.GONE)
                        registerVisibility = isRegister ? View.VISIBLE : View.GONE;
                        // Resources are taken from btnRegister's context, giving the register
                        // label in register mode and the OK label in reset mode.
                        buttonText = isRegister ? btnRegister.getResources().getString(R.string.btn_register)
                                : btnRegister.getResources().getString(R.string.btn_ok);
                }
        }

        // Click listeners are built only for a non-null Listener. Each wrapper instance is created
        // once and reused, with only its handler replaced.
        if ((dirtyFlags & 0x180L) != 0 && Listener != null) {
                // read Listener.onClickSendCode
                HandlerClickSendCodeRegisterActivityActionHandler = ((mVerifyCodeClickListener == null) ? (mVerifyCodeClickListener = new RegisterBinding.VerifyCodeClickListener()) : mVerifyCodeClickListener).setHandler(Listener);
                // read Listener.onClickSubmit
                HandlerClickSubmitRegisterActivityActionHandler = ((mSubmitClickListener == null) ? (mSubmitClickListener = new RegisterBinding.SubmitClickListener()) : mSubmitClickListener).setHandler(Listener);
        }
        java.lang.String verifyCodeWaitText = null;
        // Formatting happens only for a nonzero countdown. For example, countDownSec 30 makes the
        // zero test false and sets 0x200, so getVerifyCodeWait is formatted with "30". A countdown
        // of 0 sets 0x400 and the plain getVerifyCode string is used instead.
        if ((dirtyFlags & 0x200L) != 0) {
            verifyCodeWaitText = btnVerifyCode.getResources().getString(R.string.getVerifyCodeWait, "" + CountDownGetJavaLangObjectNull);
        }
        // Only the hint of the current mode is read from the handler. The other one stays null.
        java.lang.String resetHint = ((dirtyFlags & 0x8000L) != 0 && Handler != null) ? Handler.resetHint : null;
        java.lang.String registerHint = ((dirtyFlags & 0x10000L) != 0 && Handler != null) ? Handler.registerHint : null;
        java.lang.String CountDownGetString = ((dirtyFlags & 0x109L) != 0)
                ? (boolTrueFalseHandlerCountDownSecGetInt ? btnVerifyCode.getResources().getString(R.string.getVerifyCode) : verifyCodeWaitText)
                : null;
        // A null hint here goes unused, because setHint below is guarded by the same 0x101 mask.
        java.lang.String hint = ((dirtyFlags & 0x101L) != 0) ? (isRegister ? registerHint : resetHint) : null;

        if ((dirtyFlags & 0x180L) != 0) {
            // If Listener is null, both wrapper variables stay null and these calls remove earlier
            // click listeners.
            this.btnVerifyCode.setOnClickListener(HandlerClickSendCodeRegisterActivityActionHandler);
            this.btnRegister.setOnClickListener(HandlerClickSubmitRegisterActivityActionHandler);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnVerifyCode, CountDownGetString);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // The button's enabled state follows the handler's isEnable value, reread whenever
            // that field, the handler or everything is dirty.
            this.btnVerifyCode.setEnabled(isEnableGet);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnRegister, buttonText);
            this.etPassword.setHint(hint);
            // In register mode vBackground and layoutResetFields are hidden and
            // layoutRegisterFields is shown; in reset mode it is the reverse.
            this.vBackground.setVisibility(resetVisibility);
            this.layoutResetFields.setVisibility(resetVisibility);
            this.layoutRegisterFields.setVisibility(registerVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // The terms checkbox follows cbTerms. A null handler or field gives false, so the box
            // is unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTerms, cbTermsHandlerCbTermsGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // The ViewUtils helper gets both the previous and the new phone text, not just the new
            // value.
            ViewUtils.setTextAndSelectEnd(this.etPhone, mOldPhone, PhoneGetJavaLangObject);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAgainPassword, AgainPasswordGetJavaLangObject);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, PasswordGetJavaLangObject);
        }

        // mOldPhone is updated only after the write above, so each call sees the value passed in
        // the previous pass.
        if ((dirtyFlags & 0x105L) != 0) {
            mOldPhone = PhoneGetJavaLangObject;
        }
    }
    /**
     * Returns false for every id, so the handler and listener can be set only through setHandler
     * and setListener.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static RegisterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout tag must match exactly, or construction stops before the constructor's casts
        // are tried.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterBinding(bindingComponent, view);
    }
    /**
     * Forwards button clicks to onClickSubmit of the current ActionHandler. One instance is reused
     * across rebinds.
     */
    public static class SubmitClickListener implements View.OnClickListener{
        private RegisterActivity.ActionHandler handler;
        public RegisterBinding.SubmitClickListener setHandler(RegisterActivity.ActionHandler handler) {
            this.handler = handler;
            // Returns null for a null handler, so an installed instance always holds a non-null
            // handler.
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.handler.onClickSubmit(arg0);
        }
    }
    /**
     * Forwards clicks on the verify-code button to onClickSendCode. It follows the same reuse and
     * null rule as SubmitClickListener.
     */
    public static class VerifyCodeClickListener implements View.OnClickListener{
        private RegisterActivity.ActionHandler handler;
        public RegisterBinding.VerifyCodeClickListener setHandler(RegisterActivity.ActionHandler handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.handler.onClickSendCode(arg0);
        }
    }
}
