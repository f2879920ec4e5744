/*
 * Binds the zk-house list item layout and loads the cover picture from a HouseInfoEntity.
 * setHouseInfo stores the entity, sets flag bit 1 and requests a rebind. executeBindings then
 * copies and clears the flags under the object's lock. If they meet mask 5, it resolves
 * houseInfo.pic through ApiClient and loads it into ivCover with a default drawable. invalidateAll
 * sets the flags to 4, which also meets the mask. The constructor maps 17 slots into fields, and
 * bind guards it with a layout-tag check.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.model.HouseInfoEntity;
import com.bralemex.landlord.android.model.e.HouseListType;
import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.zuwoojia.landlord.android.R;

public class ZkHouseItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The table starts at slot 2. Slot 0 is the root and slot 1 is ivCover, the view that
        // executeBindings loads; neither has an id entry.
        sViewsWithIds.put(R.id.tvDays, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvHouseType, 4);
        sViewsWithIds.put(R.id.tvPayday, 5);
        sViewsWithIds.put(R.id.tvRent, 6);
        sViewsWithIds.put(R.id.tvSex, 7);
        sViewsWithIds.put(R.id.tvRentType, 8);
        sViewsWithIds.put(R.id.vInfoLine, 9);
        sViewsWithIds.put(R.id.llInfo, 10);
        sViewsWithIds.put(R.id.ivInfo, 11);
        sViewsWithIds.put(R.id.tvInfo, 12);
        sViewsWithIds.put(R.id.tvHouseDeal, 13);
        sViewsWithIds.put(R.id.tvTagPloidy, 14);
        sViewsWithIds.put(R.id.ivTimeOut, 15);
        sViewsWithIds.put(R.id.vUnreadPoint, 16);
    }

    public final ImageView ivCover;
    public final ImageView ivInfo;
    public final ImageView ivTimeOut;
    public final LinearLayout llInfo;
    private final RelativeLayout rootLayout;
    public final TextView tvDays;
    public final TextView tvHouseDeal;
    public final TextView tvHouseType;
    public final TextView tvInfo;
    public final TextView tvName;
    public final TextView tvPayday;
    public final TextView tvRent;
    public final TextView tvRentType;
    public final TextView tvSex;
    public final TextView tvTagPloidy;
    public final View vInfoLine;
    public final View vUnreadPoint;

    /**
     * This field is written by setHouseInfo and read once per pass. A null value leaves the
     * picture url null.
     */
    private HouseInfoEntity mHouseInfo;
    private long mDirtyFlags = -1L;


    public ZkHouseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 17 spans indices 0 to 16, and vUnreadPoint is the highest.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);

        this.ivCover = (ImageView) bindings[1];
        // ivCover and the root, the two views outside the id table, have their tags cleared after
        // mapping.
        this.ivCover.setTag(null);

        this.ivInfo = (ImageView) bindings[11];
        this.ivTimeOut = (ImageView) bindings[15];
        this.llInfo = (LinearLayout) bindings[10];

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.tvDays = (TextView) bindings[2];
        this.tvHouseDeal = (TextView) bindings[13];
        this.tvHouseType = (TextView) bindings[4];
        this.tvInfo = (TextView) bindings[12];
        this.tvName = (TextView) bindings[3];
        this.tvPayday = (TextView) bindings[5];
        this.tvRent = (TextView) bindings[6];
        this.tvRentType = (TextView) bindings[8];
        this.tvSex = (TextView) bindings[7];
        this.tvTagPloidy = (TextView) bindings[14];
        this.vInfoLine = (View) bindings[9];
        this.vUnreadPoint = (View) bindings[16];

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits. Because 4 & 5 = 4, the next pass still
            // loads the cover.
            this.mDirtyFlags = 4;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The entity is read into a local once, so a concurrent setHouseInfo cannot swap it
        // partway through the pass.
        HouseInfoEntity houseInfo = mHouseInfo;

        String pictureAndroid = null;
        // Mask 5 admits bit 1 from setHouseInfo and bit 4 from invalidateAll. Trace: after the
        // constructor the flags are 4, and setHouseInfo ORs in 1 to give 5; one pass then loads
        // the picture. A later setHouseInfo alone gives 1 & 5 = 1 and loads again.
        if ((dirtyFlags & 5L) != 0) {

            // With a null houseInfo, pic stays null and resolveUrl is still called with null.
            if (houseInfo != null) {
                pictureAndroid = houseInfo.pic;
            }
            pictureAndroid = ApiClient.resolveUrl(pictureAndroid);
        }
        if ((dirtyFlags & 5L) != 0) {

            // ic_item_default is handed to ViewUtils.loadImage as the fallback drawable for the
            // resolved url.
            ViewUtils.loadImage(ivCover, pictureAndroid, DynamicUtil.getDrawableFromResource(ivCover, R.drawable.ic_item_default));
        }
    }

    public void setListType(HouseListType type) {

    }

    public void setHouseInfo(HouseInfoEntity houseInfo) {

        // The field is assigned before the flag bit is set, so the pass requested below reads the
        // new entity.
        this.mHouseInfo = houseInfo;
        synchronized (this) {
            // OR keeps any bits already pending, such as the 4 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }

        // Listeners are notified with property id 5. requestRebind then asks for the pass that
        // applies bit 1.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static ZkHouseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found unless the view is a view_item_zk_house
        // root.
        if (!"layout/view_item_zk_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ZkHouseItemBinding(bindingComponent, view);
    }
}
