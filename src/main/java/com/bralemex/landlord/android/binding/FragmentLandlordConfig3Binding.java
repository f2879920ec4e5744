/*
 * Binds a scrollable layout of two rows, CalendarMonthRent and FixationMonthRent, each made of a
 * container, a title text, an image and a content text, exposed as public fields. It declares no
 * variables. invalidateAll() raises a single dirty bit, executeBindings() clears it, and
 * hasPendingBindings() reports it. bind() allows construction only when the root carries this
 * layout's tag.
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

public class FragmentLandlordConfig3Binding extends ViewDataBinding {

    /**
     * No includes, so no child bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView ivCalendarMonthRent;
    public final ImageView ivFixationMonthRent;
    private final ScrollView rootScrollView;
    public final RelativeLayout rlCalendarMonthRent;
    public final RelativeLayout rlFixationMonthRent;
    public final TextView tvCalendarMonthRentContent;
    public final TextView tvCalendarMonthRentTitleContent;
    public final TextView tvFixationMonthRentContent;
    public final TextView tvFixationMonthRentTitleContent;
    /**
     * -1 sets all bits until the constructor's invalidateAll() replaces it with 1.
     */
    private long mDirtyFlags = -1;

    static {
        // The rows take slots 1-4 and 5-8 in container, title, image, content order. The casts in
        // the constructor use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlCalendarMonthRent, 1);
        sViewsWithIds.put(R.id.tvCalendarMonthRentTitleContent, 2);
        sViewsWithIds.put(R.id.ivCalendarMonthRent, 3);
        sViewsWithIds.put(R.id.tvCalendarMonthRentContent, 4);
        sViewsWithIds.put(R.id.rlFixationMonthRent, 5);
        sViewsWithIds.put(R.id.tvFixationMonthRentTitleContent, 6);
        sViewsWithIds.put(R.id.ivFixationMonthRent, 7);
        sViewsWithIds.put(R.id.tvFixationMonthRentContent, 8);
    }

    public FragmentLandlordConfig3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the eight ids.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCalendarMonthRent = (ImageView) bindings[3];
        this.ivFixationMonthRent = (ImageView) bindings[7];
        this.rootScrollView = (ScrollView) bindings[0];
        // Drops the layout tag from the root. setRootTag() then ties the root to this binding.
        this.rootScrollView.setTag(null);
        this.rlCalendarMonthRent = (RelativeLayout) bindings[1];
        this.rlFixationMonthRent = (RelativeLayout) bindings[5];
        this.tvCalendarMonthRentContent = (TextView) bindings[4];
        this.tvCalendarMonthRentTitleContent = (TextView) bindings[2];
        this.tvFixationMonthRentContent = (TextView) bindings[8];
        this.tvFixationMonthRentTitleContent = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Nonzero flags make hasPendingBindings() report work. The constructor calls this, so a new binding
            // starts pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since the constructor passes 0, so there is nothing to
        // react to.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        // Resets the flag under the lock. No view value is written because the layout binds no
        // expressions.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentLandlordConfig3Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment3_landlord_config_0".equals(view.getTag())) {
            return new FragmentLandlordConfig3Binding(bindingComponent, view);
        }
        // Also thrown when the view has no tag, since equals() with null returns false.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
