/*
 * Holds references to a calendar screen's views: a vertical view pager, a back text, a "more"
 * image, two share images and a save text, all under a root RelativeLayout. No binding expression
 * drives these views, so the binding only exposes them as public fields and tracks dirty bits. Bit
 * 1 comes from handler changes on observable slot 0 and bit 2 from invalidateAll; executeBindings
 * just clears them.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.calendar.CalenderActivity;
import com.bralemex.landlord.android.ui.calendar.view.AlphaImageView;
import com.bralemex.landlord.android.ui.calendar.view.VerticalViewPager;
import com.zuwoojia.landlord.android.R;

public class ActivityCalenderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds slots 1 to 6 for the views that have ids; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mViewPager, 1);
        sViewsWithIds.put(R.id.tvBack, 2);
        sViewsWithIds.put(R.id.imageMore, 3);
        sViewsWithIds.put(R.id.imageShareToFe, 4);
        sViewsWithIds.put(R.id.imageShareToWc, 5);
        sViewsWithIds.put(R.id.tvSaveMakePic, 6);
    }

    /**
     * An AlphaImageView, unlike the two share images, which are plain ImageView instances.
     */
    public final AlphaImageView moreImage;
    public final ImageView shareToFeImage;
    public final ImageView shareToWcImage;
    public final VerticalViewPager viewPager;
    public final TextView backText;
    public final TextView saveMakePicText;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivityCalenderBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves observable slot 0, which onFieldChange routes to onChangeHandler.
        super(bindingComponent, root, 1);
        // Seven slots: the root and the six views that have ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.moreImage = (AlphaImageView) bindings[3];
        this.shareToFeImage = (ImageView) bindings[4];
        this.shareToWcImage = (ImageView) bindings[5];
        this.viewPager = (VerticalViewPager) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root carries a marker tag to clear; the others are located by id.
        this.rootLayout.setTag(null);
        this.backText = (TextView) bindings[2];
        this.saveMakePicText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit; it replaces any earlier bits because every pass rebinds everything
            // anyway.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every variable id, so no variable can be set by id.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setHandler(CalenderActivity.DataHandler Handler) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is cast to the calendar activity's handler type before its change is
                // recorded.
                return onChangeHandler((CalenderActivity.DataHandler) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHandler(CalenderActivity.DataHandler object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Marks the binding as pending; executeBindings applies nothing for this bit.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags are cleared under the lock, which also guards the
        // setters and hasPendingBindings.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityCalenderBinding bind(View view, DataBindingComponent component) {
        // Accepts only the root view of this layout; a wrong tag raises an exception.
        if ("layout/activity_calender_0".equals(view.getTag())) {
            return new ActivityCalenderBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
