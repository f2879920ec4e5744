/*
 * Binds the base activity layout: a root LinearLayout holding an included header binding, a
 * content FrameLayout, and loading and no-data overlays. A BaseDataHandler.UIConfig passed to
 * setUiConfig is observed, and both the setter and the config's change notification set a dirty
 * bit and request a rebind. executeBindings then reads showNoData and isShowLoading to show or
 * hide the two overlays, hands the config to the header and flushes the header's own pending
 * bindings. bind checks the root view's tag before building an instance.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

/**
 * activity base UI
 */
public class ActivityBaseBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // One include sits at the root (index 0): the view_activity_header layout, whose binding
        // lands in slot 3 of the bindings array.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"view_activity_header"}, new int[]{3}, new int[]{R.layout.view_activity_header});
        // These views are looked up by id and mapped to slots 4 to 7; slots 0 to 2 (root, no-data
        // and loading layouts) are found by tag, as their setTag(null) calls below show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flContentLayout, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
        sViewsWithIds.put(R.id.pbLoading, 6);
        sViewsWithIds.put(R.id.tvLoading, 7);
    }

    public final ViewActivityHeaderBinding header;
    public final FrameLayout contentLayout;
    public final LinearLayout rootLayout;
    public final ProgressBar loadingProgress;
    public final RelativeLayout loadingLayout;
    public final RelativeLayout noDataLayout;
    public final TextView loadingText;
    public final TextView noDataText;
    private BaseDataHandler.UIConfig uiConfig;
    /**
     * Bit 0x1 marks a new or changed uiConfig, 0x2 a header change and 0x4 a full invalidate; the
     * initial -1 is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseBinding(DataBindingComponent bindingComponent, View view) {
        // The 2 is the count of observed local fields: id 0 is uiConfig and id 1 is the header,
        // matching the cases in onFieldChange.
        super(bindingComponent, view, 2);
        // The casts below must match the slot each view was mapped to in this 8-slot array.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.header = (ViewActivityHeaderBinding) bindings[3];
        this.contentLayout = (FrameLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[6];
        this.loadingLayout = (RelativeLayout) bindings[2];
        this.loadingLayout.setTag(null);
        this.noDataLayout = (RelativeLayout) bindings[1];
        this.noDataLayout.setTag(null);
        this.loadingText = (TextView) bindings[7];
        this.noDataText = (TextView) bindings[5];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x4 falls inside the 0x5 mask in executeBindings, so
            // the next pass recomputes everything. The header keeps its own flags and is
            // invalidated separately.
            mDirtyFlags = 0x4L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, because executeBindings
        // flushes it.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is accepted through the generic setter, so the config can only be given via
     * setUiConfig.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setUiConfig(BaseDataHandler.UIConfig uiConfig) {
        // This registers the config as local field 0, so its later change notifications reach
        // onFieldChange.
        updateRegistration(0, uiConfig);
        this.uiConfig = uiConfig;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUiConfig((BaseDataHandler.UIConfig) object, fieldId);
            case 1:
                return onChangeHeader((ViewActivityHeaderBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the config dirty; any other id returns false and triggers no rebind.
     */
    private boolean onChangeUiConfig(BaseDataHandler.UIConfig uiConfig, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * A header change sets 0x2, which no mask in executeBindings tests; the header's
     * executePendingBindings call at the end of each pass applies it.
     */
    private boolean onChangeHeader(ViewActivityHeaderBinding header, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int dataHandlerShowNoData = 0;
        int dataHandlerNoDataLayoutVISIBLEDataHandlerLoadingLayoutVISIBLE = 0;
        boolean dataHandlerIsShowLoading = false;
        boolean dataHandlerShowNoData1 = false;
        long dirtyFlags = 0;

        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseDataHandler.UIConfig dataHandler = this.uiConfig;

        // The 0x5 mask means the config changed (0x1) or everything was invalidated (0x4). A null
        // config leaves both booleans false, so both overlays end up GONE.
        if ((dirtyFlags & 0x5) != 0) {
            if (dataHandler != null) {
                dataHandlerShowNoData1 = dataHandler.showNoData;
                dataHandlerIsShowLoading = dataHandler.isShowLoading();
            }
            if ((dirtyFlags & 0x5) != 0)
                dirtyFlags |= (dataHandlerShowNoData1) ? 0x10L : 0x8L;
            if ((dirtyFlags & 0x5) != 0)
                dirtyFlags |= (dataHandlerIsShowLoading) ? 0x40L : 0x20L;

            // The long-named value follows showNoData and drives noDataLayout, while
            // dataHandlerShowNoData follows isShowLoading and drives loadingLayout. For example,
            // showNoData true and loading false make noDataLayout VISIBLE and loadingLayout GONE.
            dataHandlerNoDataLayoutVISIBLEDataHandlerLoadingLayoutVISIBLE = (dataHandlerShowNoData1) ? View.VISIBLE : View.GONE;
            dataHandlerShowNoData = (dataHandlerIsShowLoading) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5) != 0) {
            // The header receives the same config object, null included.
            this.header.setConfig(dataHandler);
            this.loadingLayout.setVisibility(dataHandlerShowNoData);
            this.noDataLayout.setVisibility(dataHandlerNoDataLayoutVISIBLEDataHandlerLoadingLayoutVISIBLE);
        }
        // This runs on every pass, outside any mask, so header changes are applied even when only
        // 0x2 was set.
        this.header.executePendingBindings();
    }

    public static ActivityBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // This rejects any view whose tag differs from the one on the root of the activity_base
        // layout.
        if (!"layout/activity_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseBinding(bindingComponent, view);
    }
}
