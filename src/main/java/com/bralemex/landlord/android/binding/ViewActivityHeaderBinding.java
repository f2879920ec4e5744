/*
 * Binds a screen header to a BaseDataHandler.UIConfig. The config's flags decide whether the
 * right-hand buttons, the dot row, the search box and the whole header are visible, and its title
 * and search text fill two text views. setConfig stores and observes the config; a whole-object
 * change notice from it sets bit 0x1, invalidateAll sets 0x2, and executeBindings re-applies every
 * bound view when either bit is set. Views without a binding expression are only looked up by id
 * and exposed for callers.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

public class ViewActivityHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 17 are found by id; slots 0 to 7 are the root and the seven bound views, found by
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutBack, 8);
        sViewsWithIds.put(R.id.btnLeft, 9);
        sViewsWithIds.put(R.id.vUnreadPoint, 10);
        sViewsWithIds.put(R.id.layoutCalender, 11);
        sViewsWithIds.put(R.id.tvToday, 12);
        sViewsWithIds.put(R.id.llRight, 13);
        sViewsWithIds.put(R.id.tvRight1, 14);
        sViewsWithIds.put(R.id.layoutSearch, 15);
        sViewsWithIds.put(R.id.imageClose, 16);
        sViewsWithIds.put(R.id.vline, 17);
    }

    public final ImageView btnLeft;
    public final ImageView imageRight1;
    public final ImageView imageRight2;
    public final LinearLayout layoutDot;
    public final EditText editSearch;
    public final ImageView imageClose;
    public final FrameLayout layoutBack;
    public final RelativeLayout layoutCalender;
    public final LinearLayout layoutSearch;
    public final RelativeLayout rootLayout;
    public final LinearLayout llRight;
    public final TextView tvRight1;
    public final TextView rightButton3Text;
    public final TextView titleText;
    public final TextView searchText;
    public final TextView tvToday;
    public final TextView vUnreadPoint;
    public final View vline;
    private BaseDataHandler.UIConfig config;
    /**
     * Bits are 0x1 for a config that was set or changed and 0x2 for a full refresh. The field
     * starts with all bits set, and invalidateAll in the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewActivityHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, 0, which holds the config.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnLeft = (ImageView) bindings[9];
        this.imageRight1 = (ImageView) bindings[1];
        // Each tag-found view has its tag cleared after mapping; the id-found views are not
        // touched.
        this.imageRight1.setTag(null);
        this.imageRight2 = (ImageView) bindings[2];
        this.imageRight2.setTag(null);
        this.layoutDot = (LinearLayout) bindings[7];
        this.layoutDot.setTag(null);
        this.editSearch = (EditText) bindings[4];
        this.editSearch.setTag(null);
        this.imageClose = (ImageView) bindings[16];
        this.layoutBack = (FrameLayout) bindings[8];
        this.layoutCalender = (RelativeLayout) bindings[11];
        this.layoutSearch = (LinearLayout) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llRight = (LinearLayout) bindings[13];
        this.tvRight1 = (TextView) bindings[14];
        this.rightButton3Text = (TextView) bindings[3];
        this.rightButton3Text.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.searchText = (TextView) bindings[6];
        this.searchText.setTag(null);
        this.tvToday = (TextView) bindings[12];
        this.vUnreadPoint = (TextView) bindings[10];
        this.vline = (View) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation re-applies
            // every visibility and text.
            mDirtyFlags = 0x2L;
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

    public void setConfig(BaseDataHandler.UIConfig Config) {
        // Slot 0 moves to the new config, so only the latest config's change notices reach
        // onChangeConfig.
        updateRegistration(0, Config);
        this.config = Config;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 3 to this binding's listeners before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot number returns false.
        switch (localFieldId) {
            case 0:
                return onChangeConfig((BaseDataHandler.UIConfig) object, fieldId);
        }
        return false;
    }

    private boolean onChangeConfig(BaseDataHandler.UIConfig Config, int fieldId) {
        // Only fieldId 0 marks the config dirty. A notice for a single property id returns false,
        // so the header does not refresh until the config is set again or reports a whole-object
        // change.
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
        // The bits are taken and cleared under the lock, so a change that arrives mid-pass sets
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean configShowRightButton3 = false;
        boolean configShowDot = false;
        boolean configShowRightButton2 = false;
        boolean configShowRightButton1 = false;
        boolean configShowEditText = false;
        java.lang.String configSearchText = null;
        int configShowEditTextViewVISIBLEViewGONE = 0;
        int configShowDotViewVISIBLEViewGONE = 0;
        int configShowRightButton3ViewVISIBLEViewGONE = 0;
        int configShowTitleViewVISIBLEViewGONE = 0;
        int configShowRightButton1ViewVISIBLEViewGONE = 0;
        int configShowRightButton2ViewVISIBLEViewGONE = 0;
        boolean configShowTitle = false;
        java.lang.String configTitle = null;
        BaseDataHandler.UIConfig config = this.config;

        // Either bit re-reads every config field at once; there is no per-field mask, so any
        // change re-applies all six visibilities and both texts.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null config every flag stays false and both texts stay null, so all six bound
            // views become GONE and both texts are set to null.
            if (config != null) {
                // read config.showRightButton3
                configShowRightButton3 = config.showRightButton3;
                // read config.showDot
                configShowDot = config.showDot;
                // read config.showRightButton2
                configShowRightButton2 = config.showRightButton2;
                // read config.showRightButton1
                configShowRightButton1 = config.showRightButton1;
                // read config.showEditText
                configShowEditText = config.showEditText;
                // read config.searchText
                configSearchText = config.searchText;
                // read config.showTitle
                configShowTitle = config.showTitle;
                // read config.title
                configTitle = config.title;
            }


            // read config.showRightButton3 ? View.VISIBLE : View.GONE
            configShowRightButton3ViewVISIBLEViewGONE = ((configShowRightButton3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read config.showDot ? View.VISIBLE : View.GONE
            configShowDotViewVISIBLEViewGONE = ((configShowDot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read config.showRightButton2 ? View.VISIBLE : View.GONE
            configShowRightButton2ViewVISIBLEViewGONE = ((configShowRightButton2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read config.showRightButton1 ? View.VISIBLE : View.GONE
            configShowRightButton1ViewVISIBLEViewGONE = ((configShowRightButton1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read config.showEditText ? View.VISIBLE : View.GONE
            configShowEditTextViewVISIBLEViewGONE = ((configShowEditText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read config.showTitle ? View.VISIBLE : View.GONE
            configShowTitleViewVISIBLEViewGONE = ((configShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each flag maps true to VISIBLE and false to GONE, so a hidden view also gives up its
        // space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageRight1.setVisibility(configShowRightButton1ViewVISIBLEViewGONE);
            this.imageRight2.setVisibility(configShowRightButton2ViewVISIBLEViewGONE);
            this.layoutDot.setVisibility(configShowDotViewVISIBLEViewGONE);
            this.editSearch.setVisibility(configShowEditTextViewVISIBLEViewGONE);
            // The root's visibility follows showTitle: when showTitle is false the whole header,
            // including its buttons and search box, is GONE whatever the other flags say.
            this.rootLayout.setVisibility(configShowTitleViewVISIBLEViewGONE);
            this.rightButton3Text.setVisibility(configShowRightButton3ViewVISIBLEViewGONE);
            // The texts are set even when their views are hidden, so they are already in place if
            // the views are shown later.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, configTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, configSearchText);
        }
    }

    /**
     * Every variable id is ignored, so setConfig is the only way to supply the config.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static ViewActivityHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for the view_activity_header layout.
        if (!"layout/view_activity_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewActivityHeaderBinding(bindingComponent, view);
    }
}
