/*
 * Holds references to the grant screen's views: a WebView with its parent and progress bar, grant
 * and not-grant panels with their to, from, id and serial number texts, and a bottom bar with a
 * checkbox and a confirm button. The constructor finds every non-root view by id through
 * mapBindings() and hands them out as public fields, so callers fill in and show or hide each view
 * themselves. mDirtyFlags only records whether invalidateAll() has run since the last
 * executeBindings().
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.zuwoojia.landlord.android.R;

/**
 * Binding with no variables: it exposes the views, and executeBindings() has nothing to apply.
 */
public class GrantWebviewActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Every view except the root is mapped by id into slots 1 to 13; the root in slot 0 is found
     * by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.svLayout, 1);
        sViewsWithIds.put(R.id.llNotGrant, 2);
        sViewsWithIds.put(R.id.llGrant, 3);
        sViewsWithIds.put(R.id.tvTo, 4);
        sViewsWithIds.put(R.id.tvFrom, 5);
        sViewsWithIds.put(R.id.tvId, 6);
        sViewsWithIds.put(R.id.tvSerialNo, 7);
        sViewsWithIds.put(R.id.webView, 8);
        sViewsWithIds.put(R.id.mViewParent, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.llBottom, 11);
        sViewsWithIds.put(R.id.cbView, 12);
        sViewsWithIds.put(R.id.tvConfirm, 13);
    }
    // views
    public final TextView confirmButton;
    public final CheckBox agreeCheckBox;
    public final TextView fromText;
    public final LinearLayout bottomLayout;
    public final LinearLayout grantLayout;
    public final TextView idText;
    public final LinearLayout notGrantLayout;
    public final ProgressBar progressBar;
    public final ScrollView scrollLayout;
    public final TextView serialNoText;
    public final TextView toText;
    public final LinearLayout viewParent;
    private final RelativeLayout rootLayout;
    public final WebView webView;
    /**
     * Starts with every bit set, so hasPendingBindings() reports true until the first pass; the
     * constructor's invalidateAll() then sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public GrantWebviewActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields, and onFieldChange(int, Object, int) returns false for every report
        // to match.
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0 and the thirteen id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, sViewsWithIds);
        this.agreeCheckBox = (CheckBox) bindings[12];
        this.bottomLayout = (LinearLayout) bindings[11];
        this.grantLayout = (LinearLayout) bindings[3];
        this.notGrantLayout = (LinearLayout) bindings[2];
        this.viewParent = (LinearLayout) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's lookup tag is cleared, since it is the one tagged view. setRootTag(root)
        // below then records this binding on it.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.scrollLayout = (ScrollView) bindings[1];
        this.confirmButton = (TextView) bindings[13];
        this.fromText = (TextView) bindings[5];
        this.idText = (TextView) bindings[6];
        this.serialNoText = (TextView) bindings[7];
        this.toText = (TextView) bindings[4];
        this.webView = (WebView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Apart from the initial -1 and the 0 left by executeBindings(), this is the only
                // value mDirtyFlags ever takes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True between invalidateAll and the next executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; no view is read or written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static GrantWebviewActivityBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Throws before any view lookup if the root was not inflated from this layout.
        if (!"layout/activity_grant_webview_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new GrantWebviewActivityBinding(bindingComponent, root);
    }
}
