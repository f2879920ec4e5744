/*
 * Binds a scrollable layout of three rows, CalendarMonth, LeaseStart and RentDay, each holding a
 * title text, an image and a content text, and exposes the thirteen views as fields. No variables
 * are bound, so the binding's only state is the pending flag. The constructor sets it through
 * invalidateAll(), and executeBindings() clears it without writing to any view. bind() checks the
 * root tag before building an instance.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class FragmentLandlordConfig2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView ivCalendarMonth;
    public final ImageView ivLeaseStart;
    public final ImageView ivRentDay;
    /**
     * Private because only the constructor uses it, to clear its tag.
     */
    private final ScrollView rootScrollView;
    public final RelativeLayout rlCalendarMonth;
    public final RelativeLayout rlLeaseStart;
    public final RelativeLayout rlRentDay;
    public final TextView tvCalendarMonth;
    public final TextView tvCalendarMonthTitleContent;
    public final TextView tvLeaseStartContent;
    public final TextView tvLeaseStartTitleContent;
    public final TextView tvRentDayContent;
    public final TextView tvRentDayTitleContent;
    private long mDirtyFlags = -1;

    static {
        // Each row uses four consecutive slots in the order container, title, image, content: 1-4,
        // 5-8 and 9-12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlCalendarMonth, 1);
        sViewsWithIds.put(R.id.tvCalendarMonthTitleContent, 2);
        sViewsWithIds.put(R.id.ivCalendarMonth, 3);
        sViewsWithIds.put(R.id.tvCalendarMonth, 4);
        sViewsWithIds.put(R.id.rlLeaseStart, 5);
        sViewsWithIds.put(R.id.tvLeaseStartTitleContent, 6);
        sViewsWithIds.put(R.id.ivLeaseStart, 7);
        sViewsWithIds.put(R.id.tvLeaseStartContent, 8);
        sViewsWithIds.put(R.id.rlRentDay, 9);
        sViewsWithIds.put(R.id.tvRentDayTitleContent, 10);
        sViewsWithIds.put(R.id.ivRentDay, 11);
        sViewsWithIds.put(R.id.tvRentDayContent, 12);
    }

    public FragmentLandlordConfig2Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange() below always returns false.
        super(bindingComponent, root, 0);
        // Thirteen slots: the root at 0 plus twelve id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivCalendarMonth = (ImageView) bindings[3];
        this.ivLeaseStart = (ImageView) bindings[7];
        this.ivRentDay = (ImageView) bindings[11];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.rlCalendarMonth = (RelativeLayout) bindings[1];
        this.rlLeaseStart = (RelativeLayout) bindings[5];
        this.rlRentDay = (RelativeLayout) bindings[9];
        this.tvCalendarMonth = (TextView) bindings[4];
        this.tvCalendarMonthTitleContent = (TextView) bindings[2];
        this.tvLeaseStartContent = (TextView) bindings[8];
        this.tvLeaseStartTitleContent = (TextView) bindings[6];
        this.tvRentDayContent = (TextView) bindings[12];
        this.tvRentDayTitleContent = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag used, so invalidateAll and the initial -1 both count as pending
            // in hasPendingBindings().
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Synchronized on this, the same lock the writers use, so the read sees the latest flag.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids exist for this layout, so every call reports the id as not handled.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // After this reset, hasPendingBindings() returns false until invalidateAll() runs
            // again.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentLandlordConfig2Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment2_landlord_config_0".equals(view.getTag())) {
            return new FragmentLandlordConfig2Binding(bindingComponent, view);
        }
        // The message includes the tag the view actually has, which shows which layout it belongs
        // to.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
