/*
 * Binds the account management layout. The constructor maps the root, a clickable row and the
 * phone number view, and executeBindings attaches a click listener that calls the presenter's
 * onResetPasswordClick. mDirtyFlags uses 0x1 for a data handler change, 0x2 for a new presenter
 * and 0x4 for a full invalidate. executeBindings copies and clears the flags under the lock and
 * acts only on 0x2 or 0x4. setVariable and setDataHandler change nothing, so setPresenter is the
 * only input that reaches the views.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.personal.AccountManagementActivity;
import com.zuwoojia.landlord.android.R;

public class AccountManagementBinding extends ViewDataBinding  {
    private static final IncludedLayouts sIncludes = null;
    /**
     * tvPhoneNumber has an id but no expression, so this entry puts it at slot 2 of the mapped
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvPhoneNumber, 2);
    }
    // views
    private final LinearLayout containerLayout;
    private final RelativeLayout clickableLayout;
    // variables
    private ClickListener clickListener;
    private AccountManagementActivity.ClickHandler presenter;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public AccountManagementBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, local id 0, which onFieldChange routes to onChangeDataHandler.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root LinearLayout, 1 is the clickable RelativeLayout and 2 is the
        // phone TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.clickableLayout = (RelativeLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.phoneNumber = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so earlier pending bits are dropped. 0x4 alone still
            // matches the 0x6 mask in executeBindings().
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1, which executeBindings clears without changing a
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object value) { return false; }

    public void setDataHandler(AccountManagementActivity.DataHandler DataHandler) {
    }

    public void setPresenter(AccountManagementActivity.ClickHandler presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x2 is ORed in, so it adds to bits already pending instead of replacing them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataHandler((AccountManagementActivity.DataHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHandler(AccountManagementActivity.DataHandler DataHandler, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountManagementActivity.ClickHandler presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        ClickListener presenterPresenterOnClickAndroidViewViewClickListener = null;

        presenterJavaLangObjectNull = (presenter) != (null);
        // Example: after setPresenter(null), flag 0x2 passes the mask but the null check fails, so
        // the listener variable stays null and the row's click handler is removed.
        if ((dirtyFlags & 0x6L) != 0 && presenterJavaLangObjectNull) {

            // One ClickListener is created lazily and reused; each rebind only swaps its
            // presenter.
            if (clickListener == null) {
                clickListener = new ClickListener();
            }
            presenterPresenterOnClickAndroidViewViewClickListener = clickListener.setPresenter(presenter);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.clickableLayout.setOnClickListener(presenterPresenterOnClickAndroidViewViewClickListener);
        }
    }
    public final TextView phoneNumber;
    public static AccountManagementBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws, because equals on the literal never matches null.
        if (!"layout/activity_account_management_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountManagementBinding(bindingComponent, view);
    }
    public static class ClickListener implements android.view.View.OnClickListener{
        private AccountManagementActivity.ClickHandler value;

        public ClickListener setPresenter(AccountManagementActivity.ClickHandler value) {
            this.value = value;
            // Returns null for a null presenter, so the row gets no listener rather than one
            // holding null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onResetPasswordClick(view);

        }
    }
}
