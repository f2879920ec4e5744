/*
 * Maps the signed-house item layout onto nineteen public view fields and a private root. The
 * constructor casts each of the 20 slots returned by mapBindings. The root is slot 0, and every
 * other view is looked up through the id table. Dirty flags start at -1, invalidateAll sets them
 * to 1, and executeBindings zeroes them under the object's lock; hasPendingBindings reads that
 * state. bind is the checked way in, and it requires the root's tag to name
 * view_item_signed_house.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class SignedHouseItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 19 are all taken by ids, with no gaps. For example, tvTagPloidy sits in slot
        // 19 and is read as bindings[19]. Adding a view means taking slot 20 and raising the count
        // passed to mapBindings.
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvDays, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvDistrict, 4);
        sViewsWithIds.put(R.id.tvRentLabel, 5);
        sViewsWithIds.put(R.id.tvRent, 6);
        sViewsWithIds.put(R.id.layoutTags, 7);
        sViewsWithIds.put(R.id.tvSex, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
        sViewsWithIds.put(R.id.llInfo, 10);
        sViewsWithIds.put(R.id.imageStatus, 11);
        sViewsWithIds.put(R.id.tvHouseStatus, 12);
        sViewsWithIds.put(R.id.tvHouseDeal1, 13);
        sViewsWithIds.put(R.id.vUnreadPoint1, 14);
        sViewsWithIds.put(R.id.tvHouseDeal2, 15);
        sViewsWithIds.put(R.id.vUnreadPoint2, 16);
        sViewsWithIds.put(R.id.tvHouseDeal3, 17);
        sViewsWithIds.put(R.id.vUnreadPoint, 18);
        sViewsWithIds.put(R.id.tvTagPloidy, 19);
    }

    public final ImageView imageStatus;
    public final ImageView ivIcon;
    public final LinearLayout layoutTags;
    public final LinearLayout llInfo;
    private final LinearLayout rootLayout;
    public final TextView tvDays;
    public final TextView tvDistrict;
    public final TextView tvHouseDeal1;
    public final TextView tvHouseDeal2;
    public final TextView tvHouseDeal3;
    public final TextView tvHouseStatus;
    public final TextView tvName;
    public final TextView tvRent;
    public final TextView tvRentLabel;
    public final TextView tvSex;
    public final TextView tvTagPloidy;
    /**
     * The three unread-point fields are typed as TextView. Their casts throw ClassCastException if
     * the layout declares them as another widget.
     */
    public final TextView vUnreadPoint;
    public final TextView vUnreadPoint1;
    public final TextView vUnreadPoint2;
    public final View viewLine;

    private long mDirtyFlags = -1L;

    public SignedHouseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 20 covers indices 0 to 19.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);

        this.imageStatus = (ImageView) bindings[11];
        this.ivIcon = (ImageView) bindings[1];
        this.layoutTags = (LinearLayout) bindings[7];
        this.llInfo = (LinearLayout) bindings[10];

        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view outside the id table, and its tag is cleared after mapping.
        this.rootLayout.setTag(null);

        this.tvDays = (TextView) bindings[2];
        this.tvDistrict = (TextView) bindings[4];
        this.tvHouseDeal1 = (TextView) bindings[13];
        this.tvHouseDeal2 = (TextView) bindings[15];
        this.tvHouseDeal3 = (TextView) bindings[17];
        this.tvHouseStatus = (TextView) bindings[12];
        this.tvName = (TextView) bindings[3];
        this.tvRent = (TextView) bindings[6];
        this.tvRentLabel = (TextView) bindings[5];
        this.tvSex = (TextView) bindings[8];
        this.tvTagPloidy = (TextView) bindings[19];
        this.vUnreadPoint = (TextView) bindings[18];
        this.vUnreadPoint1 = (TextView) bindings[14];
        this.vUnreadPoint2 = (TextView) bindings[16];
        this.viewLine = (View) bindings[9];

        setRootTag(root);
        // The binding is born dirty, so a rebind is queued before any caller touches the views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any other pending bits are replaced by the single value 1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until a pass runs, because the flags only start at -1
            // or are set to 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // The read and clear happen inside one lock, so a concurrent invalidateAll lands
            // either before the clear or after it.
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static SignedHouseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view is not a
        // view_item_signed_house root.
        if (!"layout/view_item_signed_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new SignedHouseItemBinding(bindingComponent, view);
    }
}
