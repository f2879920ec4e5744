/*
 * Holds typed references to the web page screen's views: a WebView from com.tencent.smtt.sdk, its
 * parent layout and two progress bars. The constructor finds them once through mapBindings.
 * Nothing in the layout is driven by data, since executeBindings only takes and clears the dirty
 * flags. As a result, invalidateAll and change notifications alter no view, and callers work with
 * the public view fields directly.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.smtt.sdk.WebView;
import com.bralemex.landlord.android.ui.personal.WebViewActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityWebviewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1-4; only slot 0, the root layout, is a tagged view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 for a dataHandler change, 2 for a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final ProgressBar loadingbar;
    public final LinearLayout mViewParent;
    public final ProgressBar pbLoading;
    public final WebView webView;

    static {
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.mViewParent, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.pbLoading, 4);
    }

    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot, 0, matching onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mViewParent = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // loadingbar reads slot 4, the view with id pbLoading. pbLoading reads slot 3, the view
        // with id progressBar.
        this.loadingbar = (ProgressBar) bindings[4];
        this.pbLoading = (ProgressBar) bindings[3];
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
     * Returns false for every id.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setDataHandler(WebViewActivity.DataHandler dataHandler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataHandler((WebViewActivity.DataHandler) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets bit 1 on a whole-object change. executeBindings reads no bits, so this only makes
     * hasPendingBindings report true until the next pass.
     */
    private boolean onChangeDataHandler(WebViewActivity.DataHandler dataHandler, int fieldId) {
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
        // Clearing the flags is the whole bind here, after which hasPendingBindings returns false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, naming the tag found.
        if ("layout/activity_webview_0".equals(view.getTag())) {
            return new ActivityWebviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
