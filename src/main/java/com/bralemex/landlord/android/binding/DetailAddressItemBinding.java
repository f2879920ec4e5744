/*
 * Fills an address row from a map POI item and shows an icon when the row is selected. setPoiItem
 * and setIsSelected each store their value, set one dirty bit and request a rebind.
 * executeBindings then snapshots and clears the bits under the lock and updates only the views
 * whose inputs changed. Bit 0x1 marks the POI item, 0x2 the selection and 0x4 a full rebind, so
 * mask 0x5 guards the two text views and mask 0x6 guards the icon.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

public class DetailAddressItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because all four views are found through their binding tags rather than by id. That is
     * why each one has its tag cleared after lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public final ImageView ivIcon;
    public final RelativeLayout layoutRoot;
    public final TextView tvAddress;
    public final TextView tvTitle;
    private PoiItem poiItem;
    private Boolean selected;

    public DetailAddressItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[3];
        this.ivIcon.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvAddress = (TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-rebind bit, which both masks 0x5 and 0x6 include, so the next
                // pass refreshes every view.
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

    /**
     * Returns false for any id. The two inputs are set only through the typed setters below.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Stores the flag under bit 0x2 and schedules a rebind that touches only the icon.
     */
    public void setIsSelected(Boolean isSelected) {
        this.selected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int 	fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String poiItemCityName = null;
        int isSelectedViewVISIBLEViewGONE = 0;
        java.lang.Boolean isSelected = this.selected;
        java.lang.String cityAdName = null;
        java.lang.String poiItemTitle = null;
        java.lang.String poiItemSnippet = null;
        java.lang.String fullAddress = null;
        java.lang.String cityAdNameDirection = null;
        com.amap.api.services.core.PoiItem poiItem = this.poiItem;
        java.lang.String poiItemAdName = null;
        java.lang.String poiItemDirection = null;

        // Entered when the selection or a full rebind is dirty. The 0x10 and 0x8 bits added here
        // go only to the local copy, and no later mask in this pass reads them.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(isSelected != null && isSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                if (isSelected != null) {
                    // read isSelected ? View.VISIBLE : View.GONE
                    isSelectedViewVISIBLEViewGONE = isSelected ? View.VISIBLE : View.GONE;
                }
        }
        // Entered when the POI item or a full rebind is dirty. For example, city A, district B,
        // direction C and snippet D give ABCD with no separators. A null part, including all four
        // when the item is null, is appended as the literal text null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (poiItem != null) {
                    // read poiItem.cityName
                    poiItemCityName = poiItem.getCityName();
                    // read poiItem.snippet
                    poiItemSnippet = poiItem.getSnippet();
                    // read poiItem.direction
                    poiItemDirection = poiItem.getDirection();
                    // read poiItem.adName
                    poiItemAdName = poiItem.getAdName();
                    // read poiItem.title
                    poiItemTitle = poiItem.getTitle();
                }


                // read (poiItem.cityName) + (poiItem.adName)
                cityAdName = ((poiItemCityName) + (poiItemAdName));
                // read ((poiItem.cityName) + (poiItem.adName)) + (poiItem.direction)
                cityAdNameDirection = ((cityAdName) + (poiItemDirection));
                // read (((poiItem.cityName) + (poiItem.adName)) + (poiItem.direction)) + (poiItem.snippet)
                fullAddress = ((cityAdNameDirection) + (poiItemSnippet));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null selection leaves the default 0 here, which is View.VISIBLE.
            this.ivIcon.setVisibility(isSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvAddress, fullAddress);
            TextViewBindingAdapter.setText(this.tvTitle, poiItemTitle);
        }
    }

    public static DetailAddressItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted, and anything else throws.
        if (!"layout/view_detail_address_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailAddressItemBinding(bindingComponent, view);
    }
}
