/*
 * Holds the views of the location layout: a root FrameLayout, a map view and an image view. The
 * layout has no bound variables, so the binding only keeps view references. The constructor reads
 * the views from mapBindings and marks the binding dirty. executeBindings() only clears that flag,
 * so a rebind changes no view.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps2d.MapView;
import com.zuwoojia.landlord.android.R;

/**
 * Binding with no variables. invalidateAll sets bit 1, and executeBindings() only clears the flags without
 * touching any view.
 */
public class LocationBinding extends ViewDataBinding {
    public final ImageView locationImage;
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    public final MapView mvMapView;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 holds the map view and slot 2 holds the view with id imageLocation, which is stored
     * in locationImage. Slot 0 is the tagged root FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mvMapView, 1);
        sViewsWithIds.put(R.id.imageLocation, 2);
    }

    public LocationBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // Three slots, for indices 0 to 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.locationImage = (ImageView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mvMapView = (MapView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings() has run once after construction or invalidateAll.
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding only for a view tagged as the fragment_location layout, and otherwise
     * throws a RuntimeException that includes the tag.
     */
    public static LocationBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_location_0".equals(view.getTag())) {
            return new LocationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
