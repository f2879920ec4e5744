/*
 * Drives a search-condition row from one Boolean, mSelected. executeBindings turns that value into
 * a title text color and a divider visibility, and applies both when the dirty flags meet mask 3.
 * The id table is null, so all three slots (root, divider and title) are mapped without an id
 * lookup, and each has its tag cleared. invalidateAll sets the flags to 2, which passes the mask.
 * hasPendingBindings reports true until a pass zeroes the flags.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class SearchConditionItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private Boolean mSelected;
    // views
    private final RelativeLayout rootLayout;
    private final View vDivider;
    private final TextView tvTitle;

    private long mDirtyFlags = -1L;

    public SearchConditionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the RelativeLayout root, 1 is the divider and 2 is the title.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.vDivider = (View) bindings[1];
        this.vDivider.setTag(null);

        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);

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
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static SearchConditionItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_item_search_condition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new SearchConditionItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // mSelected is read into a local once, so the color and the visibility both come from the
        // same value.
        Boolean selected = mSelected;

        // A null mSelected leaves these defaults. tvTitle then gets the raw color 0 and vDivider
        // gets visibility 0, which is View.VISIBLE.
        int colorTint = 0;
        int visible = 0;
        if ((dirtyFlags & 3L) != 0) {
            if ((dirtyFlags & 3L) != 0) {
                if (selected != null && selected) {
                    // These extra bits all lie above the low two bits, so the later & 3 test is
                    // unaffected.
                    dirtyFlags |= 8 | 32;
                } else {
                    dirtyFlags |= 4 | 16;
                }
            }
            if (selected != null) {
                final boolean selectedJava = selected.booleanValue();
                // Trace: true gives red_main and keeps visible at 0. false gives hint_text and
                // visible 8, which is View.GONE and hides the divider.
                if (selectedJava) {
                    colorTint = DynamicUtil.getColorFromResource(tvTitle, R.color.red_main);
                } else {
                    colorTint = DynamicUtil.getColorFromResource(tvTitle, R.color.hint_text);
                }
                if (!selectedJava) visible = 8;
            }
        }

        // Flags of 2 from invalidateAll pass here because 2 & 3 = 2. With no flags set, neither
        // view is touched.
        if ((dirtyFlags & 3) != 0) {
            this.vDivider.setVisibility(visible);
            this.tvTitle.setTextColor(colorTint);
        }
    }
}
