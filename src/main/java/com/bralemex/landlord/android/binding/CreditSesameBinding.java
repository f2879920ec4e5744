/*
 * Binds a form layout with two text views, a terms check box, an authorize button and a revoke
 * text view. The two clickable views are wired to a click handler passed in through
 * setCreditSesame. The setter stores the handler, sets bit 0x2 and asks for a rebind.
 * executeBindings then points two reusable listener wrappers at that handler and installs them on
 * the button and the revoke view. Observed field 0 sets bit 0x1 and invalidateAll sets 0x4, both
 * under the lock on this.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.personal.CreditSesameActivity;
import com.zuwoojia.landlord.android.R;

public class CreditSesameBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final Button btnAuthorize;
    public final CheckBox registrationTermsCheckBox;
    public final TextView cardIdView;
    public final TextView nameView;

    private final LinearLayout rootLayout;
    private final TextView revokeView;

    /**
     * Bits: 0x1 is a handler field change, 0x2 a new click handler and 0x4 a full rebind. All bits
     * start set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private CreditSesameActivity.ZhimaClickHandler mCreditSesame;
    /**
     * The wrappers are created once and reused, and each rebind points them at the current click
     * handler.
     */
    private RevokeClickListener mRevokeListener;
    private AuthorizeClickListener mAuthorizeListener;

    public CreditSesameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // Six slots: 0 is the root, 1 the authorize button and 2 the revoke view, all matched by
        // tag and cleared; slots 3 to 5 are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds);

        this.btnAuthorize = (Button) bindings[1];
        this.btnAuthorize.setTag(null);
        this.registrationTermsCheckBox = (CheckBox) bindings[5];
        this.cardIdView = (TextView) bindings[4];
        this.nameView = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.revokeView = (TextView) bindings[2];
        this.revokeView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object value) { return false; }

    public void setHandler(CreditSesameActivity.DataHandler handler) {
    }

    public void setCreditSesame(CreditSesameActivity.ZhimaClickHandler creditSesame) {
        // The field is written before the flag, so the next executeBindings reads the new handler.
        this.mCreditSesame = creditSesame;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of this binding with id 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHandler((CreditSesameActivity.DataHandler) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(CreditSesameActivity.DataHandler Handler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditSesameActivity.ZhimaClickHandler creditSesame = mCreditSesame;
        AuthorizeClickListener creditsesameVerifyandroidViewViewOnClickListener = null;
        RevokeClickListener creditsesameGuideandroidViewViewOnClickListener = null;

        // Mask 0x6 covers a new click handler or a full rebind, while a change on observed field 0
        // alone (0x1) leaves the listeners untouched. For example, after setCreditSesame(h) the
        // flags are 0x2, 0x2 & 0x6 is nonzero, and both wrappers get h.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null click handler both locals stay null, so the views below have their click
            // listeners removed.
            if (creditSesame != null) {
                if (mRevokeListener == null) {
                    mRevokeListener = new RevokeClickListener();
                }
                creditsesameGuideandroidViewViewOnClickListener = mRevokeListener.withListener(creditSesame);

                if (mAuthorizeListener == null) {
                    mAuthorizeListener = new AuthorizeClickListener();
                }
                creditsesameVerifyandroidViewViewOnClickListener = mAuthorizeListener.withListener(creditSesame);
            }
        }
        // Listeners are set in a separate pass under the same mask, so a null local still clears a
        // view's listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnAuthorize.setOnClickListener(creditsesameVerifyandroidViewViewOnClickListener);
            this.revokeView.setOnClickListener(creditsesameGuideandroidViewViewOnClickListener);
        }
    }

    public static CreditSesameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws before the constructor casts any slot.
        if (!"layout/activity_credit_sesame_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditSesameBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // The name, card id and terms views are matched by resource id into slots 3, 4 and 5.
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.etCardId, 4);
        sViewsWithIds.put(R.id.cbRegistrationTerms, 5);
    }

    public static class AuthorizeClickListener implements View.OnClickListener {
        private CreditSesameActivity.ZhimaClickHandler listener;

        @Override
        public void onClick(View arg0) {
            // The authorize button routes clicks to onVerifyClick; the revoke view's wrapper
            // routes them to onGuideClick.
            listener.onVerifyClick(arg0);
        }

        public AuthorizeClickListener withListener(CreditSesameActivity.ZhimaClickHandler listener) {
            this.listener = listener;
            // Returning null for a null handler lets the result go straight to setOnClickListener
            // and clear the view.
            return this.listener == null ? null : this ;
        }

    }
    public static class RevokeClickListener implements View.OnClickListener {
        private CreditSesameActivity.ZhimaClickHandler listener;

        @Override
        public void onClick(View arg0) {
            listener.onGuideClick(arg0);
        }

        public RevokeClickListener withListener(CreditSesameActivity.ZhimaClickHandler listener) {
            this.listener = listener;
            return this.listener == null ? null : this ;
        }
    }
}
