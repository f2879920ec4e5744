/*
 * Binds the rent-house list item layout. The constructor maps a 20-slot view array into fields,
 * and executeBindings pushes the cover image and rest-day text from mHouse into ivCover and
 * tvDays. The two steps meet through mDirtyFlags, which starts at -1, is set to 4 by
 * invalidateAll, and is read and zeroed under the object's lock at the start of each pass. The
 * house's fields are read and the two views updated only when the flags share a bit with mask 5.
 * bind checks the root's layout tag before it builds the binding.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.model.House;
import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.zuwoojia.landlord.android.R;

public class RentHouseItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0, 1 and 2 have no entry here. Slot 0 is the root, and slots 1 and 2 are ivCover
        // and tvDays, the two views that executeBindings writes to; mapBindings fills them without
        // an id lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTimeContainer, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvHouseType, 5);
        sViewsWithIds.put(R.id.tvPayday, 6);
        sViewsWithIds.put(R.id.tvRentLabel, 7);
        sViewsWithIds.put(R.id.tvRent, 8);
        sViewsWithIds.put(R.id.tvUnit, 9);
        sViewsWithIds.put(R.id.tvRentType, 10);
        sViewsWithIds.put(R.id.tvSex, 11);
        sViewsWithIds.put(R.id.vInfoLine, 12);
        sViewsWithIds.put(R.id.llInfo, 13);
        sViewsWithIds.put(R.id.ivInfo, 14);
        sViewsWithIds.put(R.id.tvInfo, 15);
        sViewsWithIds.put(R.id.tvHouseDeal, 16);
        sViewsWithIds.put(R.id.tvTag, 17);
        sViewsWithIds.put(R.id.ivTimeOut, 18);
        sViewsWithIds.put(R.id.vUnreadPoint, 19);
    }

    public final ImageView ivCover;
    public final ImageView ivInfo;
    public final ImageView ivTimeOut;
    public final LinearLayout llInfo;
    public final LinearLayout llTimeContainer;
    private House mHouse;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView tvDays;
    public final TextView tvHouseDeal;
    public final TextView tvHouseType;
    public final TextView tvInfo;
    public final TextView tvName;
    public final TextView tvPayday;
    public final TextView tvRent;
    public final TextView tvRentLabel;
    public final TextView tvRentType;
    public final TextView tvSex;
    public final TextView tvTag;
    public final TextView tvUnit;
    public final View vInfoLine;
    public final View vUnreadPoint;

    public RentHouseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 20 slots cover indices 0 to 19, and the highest one is vUnreadPoint.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);

        this.ivCover = (ImageView) bindings[1];
        // Only ivCover, tvDays and the root, the three views outside the id table, get their tags
        // cleared after mapping.
        this.ivCover.setTag(null);

        this.ivInfo = (ImageView) bindings[14];
        this.ivTimeOut = (ImageView) bindings[18];
        this.llInfo = (LinearLayout) bindings[13];
        this.llTimeContainer = (LinearLayout) bindings[3];

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.tvDays = (TextView) bindings[2];
        this.tvDays.setTag(null);

        this.tvHouseDeal = (TextView) bindings[16];
        this.tvHouseType = (TextView) bindings[5];
        this.tvInfo = (TextView) bindings[15];
        this.tvName = (TextView) bindings[4];
        this.tvPayday = (TextView) bindings[6];
        this.tvRent = (TextView) bindings[8];
        this.tvRentLabel = (TextView) bindings[7];
        this.tvRentType = (TextView) bindings[10];
        this.tvSex = (TextView) bindings[11];
        this.tvTag = (TextView) bindings[17];
        this.tvUnit = (TextView) bindings[9];
        this.vInfoLine = (View) bindings[12];
        this.vUnreadPoint = (View) bindings[19];

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any other pending bits. Because 4 & 5 = 4, the next pass
            // still rebinds both views.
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
        // The flags are copied and zeroed in one locked step. A flag set while the views are being
        // updated is kept for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The field is read into a local once, so the whole pass works from a single House
        // reference.
        House house = mHouse;
        String coverImgUriAndroid = null;
        String restDayAndroid = null;
        // Mask 5 covers the values 1 and 4. The initial -1 and invalidateAll's 4 both pass it,
        // while flags of 0 skip both the reads and the view writes.
        if ((dirtyFlags & 5) != 0) {


            // With a null house both strings stay null, and resolveUrl is still called with that
            // null cover.
            if (house != null) {
                // read house.coverImg
                coverImgUriAndroid = house.coverImg;
                // read house.restDay
                restDayAndroid = house.restDay;
            }

            coverImgUriAndroid = ApiClient.resolveUrl(coverImgUriAndroid);
        }
        if ((dirtyFlags & 5) != 0) {

            // The cover is loaded from whatever resolveUrl returned, with ic_item_default passed
            // as the fallback drawable. tvDays receives restDay unchanged, which is null when
            // mHouse is null.
            ViewUtils.loadImage(ivCover, coverImgUriAndroid, DynamicUtil.getDrawableFromResource(ivCover, R.drawable.ic_item_default));
            TextViewBindingAdapter.setText(tvDays, restDayAndroid);
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static RentHouseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The same layout-tag guard as the other item bindings: a mismatch throws before any view
        // is mapped.
        if (!"layout/view_item_rent_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new RentHouseItemBinding(bindingComponent, view);
    }

}
