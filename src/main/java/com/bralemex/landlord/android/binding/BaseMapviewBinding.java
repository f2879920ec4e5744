/*
 * Binds a layout that holds a map view and an image view. The constructor finds both views by
 * resource id through mapBindings, stores this binding on the root and schedules a first rebind.
 * The layout binds no variables, so setVariable accepts nothing and executeBindings only takes and
 * clears the dirty flags under the object lock.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.maps2d.MapView;
import com.zuwoojia.landlord.android.R;

public class BaseMapviewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the map
     * view lands in slot 1 and the image view in slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to
     * the single full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public final ImageView ivMaket;
    public final MapView mvMap;
    private final RelativeLayout rootLayout;
    static {
        sViewsWithIds.put(R.id.mvMap, 1);
        sViewsWithIds.put(R.id.ivMaket, 2);
    }

    public BaseMapviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivMaket = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked. setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.mvMap = (MapView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, Object value) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int 	fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static BaseMapviewBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, so no other layout's
        // views are cast into these fields. A null tag also fails the equals check.
        if (!"layout/view_base_mapview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseMapviewBinding(bindingComponent, view);
    }
}
