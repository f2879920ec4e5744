/*
 * Drives the web login screen from a single ObservableInt login mode. setLoginMode registers the
 * value as local field 0 and marks bit 1, and later changes to the int do the same through
 * onChangeLoginMode. executeBindings reads the mode once and derives two views from it. titleText
 * is shown only for mode 2, and loginLabel shows the scan-login string for mode 1 and the plain
 * login string for every other value. A null loginMode is treated as mode 0.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class ActivityWebLoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3-10. Slots 0-2 (the root, loginLabel and titleText) are tagged and
     * have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private ObservableInt loginMode;
    /**
     * Bits: 1 for loginMode, 2 for a full invalidation. The value -1 keeps all bits set until
     * invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout contentLayout;
    private final LinearLayout rootLinerLayout;
    public final TextView webLoginText;
    public final TextView loginLabel;
    public final TextView messageText;
    public final TextView exitText;
    public final ImageView webImage;
    public final RelativeLayout stepLayout;
    public final TextView titleText;
    public final TextView webLoginText2;
    public final TextView descriptionText;

    static {
        // Field names differ from the ids: webImage reads slot 3, the imageWeb view, and
        // stepLayout reads slot 7, layoutTep1.
        sViewsWithIds.put(R.id.imageWeb, 3);
        sViewsWithIds.put(R.id.tvLoginMessage, 4);
        sViewsWithIds.put(R.id.tvSasLoginExit, 5);
        sViewsWithIds.put(R.id.layoutContent1, 6);
        sViewsWithIds.put(R.id.layoutTep1, 7);
        sViewsWithIds.put(R.id.textComLoginWeb, 8);
        sViewsWithIds.put(R.id.tvText1, 9);
        sViewsWithIds.put(R.id.textComLoginWeb2, 10);
    }

    public ActivityWebLoginBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field: slot 0 for loginMode.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.webImage = (ImageView) bindings[3];
        this.contentLayout = (LinearLayout) bindings[6];
        this.rootLinerLayout = (LinearLayout) bindings[0];
        this.rootLinerLayout.setTag(null);
        this.webLoginText = (TextView) bindings[8];
        this.webLoginText2 = (TextView) bindings[10];
        this.stepLayout = (RelativeLayout) bindings[7];
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.loginLabel = (TextView) bindings[1];
        this.loginLabel.setTag(null);
        this.messageText = (TextView) bindings[4];
        this.exitText = (TextView) bindings[5];
        this.descriptionText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is enough because the single mask used in executeBindings, 3, contains it.
            this.mDirtyFlags = 2;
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
     * Returns false for every id; the mode is set through setLoginMode.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setLoginMode(ObservableInt loginMode) {
        // Registering the ObservableInt means a later set on it triggers onFieldChange and a
        // rebind without calling this setter again.
        updateRegistration(0, loginMode);
        this.loginMode = loginMode;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginMode((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoginMode(ObservableInt observableInt, int fieldId) {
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

    @Override
    protected void executeBindings() {
        int loginModeGet = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and clear under the lock, so a mode change arriving afterwards is kept for the
            // next pass.
            this.mDirtyFlags = 0;
        }

        ObservableInt loginMode = this.loginMode;
        boolean loginModeGetViewVISIBLELoginModeGet = false;
        boolean loginLoginScan = false;
        String loginLoginMode = null;
        // Mask 3 is 1 | 2: a new or changed mode, or a full invalidation.
        if ((dirtyFlags & 3) != 0) {
            if (loginMode != null) {
                loginModeGet = loginMode.get();
            }
            // Example: mode 2 sets the first flag and mode 1 the second; mode 0 or any other value
            // sets neither.
            loginModeGetViewVISIBLELoginModeGet = loginModeGet == 2;
            loginLoginScan = loginModeGet == 1;
            if ((3 & dirtyFlags) != 0) {
                if (loginModeGetViewVISIBLELoginModeGet) {
                    // Bits 4/8 and 0x10/0x20 are set only inside this pass, recording which branch
                    // each flag took.
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (loginLoginScan) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
        }

        // the title is only shown in mode 2
        int titleTextVISIBLELoginModeGet = 0;
        if ((3 & dirtyFlags) != 0) {
            // 0 and 8 are View.VISIBLE and View.GONE, so outside mode 2 the title takes no space
            // in the layout.
            titleTextVISIBLELoginModeGet = loginModeGetViewVISIBLELoginModeGet ? 0 : 8;
        }

        if ((3 & dirtyFlags) != 0) {
            // Example: mode 1 shows R.string.saomaLogin; modes 0 and 2 both show R.string.login.
            if (loginLoginScan) {
                loginLoginMode = this.loginLabel.getResources().getString(R.string.saomaLogin);
            } else {
                loginLoginMode = this.loginLabel.getResources().getString(R.string.login);
            }
        }

        if ((3 & dirtyFlags) != 0) {
            this.titleText.setVisibility(titleTextVISIBLELoginModeGet);
            TextViewBindingAdapter.setText(this.loginLabel, loginLoginMode);
        }
    }

    public static ActivityWebLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views that do not carry this layout's root tag, naming the tag found.
        if ("layout/activity_web_login_0".equals(view.getTag())) {
            return new ActivityWebLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
