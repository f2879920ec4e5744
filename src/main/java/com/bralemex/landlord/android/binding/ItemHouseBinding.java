/*
 * Binds a house list row whose fifteen child views are exposed as fields; the house picture is the
 * only one filled from data. executeBindings snapshots and clears the dirty flags. When bit 0x1 or
 * the full-rebind bit 0x4 is set, it resolves the entity's picture path through
 * ApiClient.resolveUrl and hands the result to ViewUtils.loadImage with a default drawable.
 * Callers set the other views through the public fields.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.model.HouseInfoEntity;
import com.bralemex.landlord.android.model.e.HouseListType;
import com.zuwoojia.landlord.android.R;

public class ItemHouseBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to indexes 2 to 15. Index 1 is left to the picture view, which is found by its
     * binding tag and then has that tag cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private HouseInfoEntity houseInfo;
    private long mDirtyFlags = -1;

    public final ImageView ivHouse;
    public final ImageView ivInfo;
    public final ImageView ivTimeOut;
    public final LinearLayout llInfo;
    private final RelativeLayout rootLayout;
    public final TextView tvDays;
    public final TextView tvHouseDeal;
    public final TextView tvHouseType;
    public final TextView tvInfo;
    public final TextView tvName;
    public final TextView tvRent;
    public final TextView tvRentType;
    public final TextView tvSex;
    public final TextView tvTagPloidy;
    public final View vInfoLine;
    public final View vUnreadPoint;
    static {
        sViewsWithIds.put(R.id.tvDays, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvHouseType, 4);
        sViewsWithIds.put(R.id.tvRent, 5);
        sViewsWithIds.put(R.id.tvSex, 6);
        sViewsWithIds.put(R.id.tvRentType, 7);
        sViewsWithIds.put(R.id.vInfoLine, 8);
        sViewsWithIds.put(R.id.llInfo, 9);
        sViewsWithIds.put(R.id.ivInfo, 10);
        sViewsWithIds.put(R.id.tvInfo, 11);
        sViewsWithIds.put(R.id.tvHouseDeal, 12);
        sViewsWithIds.put(R.id.tvTagPloidy, 13);
        sViewsWithIds.put(R.id.ivTimeOut, 14);
        sViewsWithIds.put(R.id.vUnreadPoint, 15);
    }

    public ItemHouseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: the root, the tagged picture view and the fourteen views registered by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivHouse = (ImageView) bindings[1];
        this.ivHouse.setTag(null);
        this.ivInfo = (ImageView) bindings[10];
        this.ivTimeOut = (ImageView) bindings[14];
        this.llInfo = (LinearLayout) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDays = (TextView) bindings[2];
        this.tvHouseDeal = (TextView) bindings[12];
        this.tvHouseType = (TextView) bindings[4];
        this.tvInfo = (TextView) bindings[11];
        this.tvName = (TextView) bindings[3];
        this.tvRent = (TextView) bindings[5];
        this.tvRentType = (TextView) bindings[7];
        this.tvSex = (TextView) bindings[6];
        this.tvTagPloidy = (TextView) bindings[13];
        this.vInfoLine = (View) bindings[8];
        this.vUnreadPoint = (View) bindings[15];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is the full-rebind bit. The picture update checks mask 0x5, so it runs
                // on a full rebind as well as when bit 0x1 is set.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int 	fieldId) {
        return false;
    }

    public void setHouseListType(HouseListType houseListType) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String houseInfoPic = null;
        java.lang.String resolveUrlhouseInfopic = null;
        com.bralemex.landlord.android.model.HouseInfoEntity houseInfo = this.houseInfo;


        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves the path null, and that null is still passed to resolveUrl.
                if (houseInfo != null) {
                    // read houseInfo.pic
                    houseInfoPic = houseInfo.pic;
                }


                // read com.bralemex.landlord.android.api.ApiClient.resolveUrl(houseInfo.pic)
                resolveUrlhouseInfopic = com.bralemex.landlord.android.api.ApiClient.resolveUrl(houseInfoPic);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The ic_item_default drawable is looked up from the image view's resources on each
            // pass and passed along with the resolved URL.
            com.bralemex.landlord.android.ui.base.ViewUtils.loadImage(this.ivHouse, resolveUrlhouseInfopic, android.databinding.DynamicUtil.getDrawableFromResource(ivHouse, R.drawable.ic_item_default));
        }
    }

    public static ItemHouseBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted, and any other tag, null
        // included, throws.
        if (!"layout/view_item_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHouseBinding(bindingComponent, view);
    }
}
