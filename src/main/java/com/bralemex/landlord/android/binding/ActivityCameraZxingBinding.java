/*
 * Exposes the camera scanning screen's FrameLayout container and its root RelativeLayout to the
 * capture activity. There are no binding expressions, so views are reached only through the public
 * field; dirty bits (1 for handler changes, 4 for a full rebind) serve only to answer
 * hasPendingBindings until executeBindings clears them.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bralemex.landlord.android.ui.CaptureActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityCameraZxingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container has an id and no expression, so it is given slot 1.
        sViewsWithIds.put(R.id.fl_zxing_container, 1);
    }

    /**
     * A public reference, so the activity can place its scanning views inside this container.
     */
    public final FrameLayout zxingContainer;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivityCameraZxingBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local field 0, for the capture activity's data handler.
        super(bindingComponent, root, 1);
        // Two slots: 0 is the root and 1 the container.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.zxingContainer = (FrameLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit; assigned rather than OR-ed, so it replaces any earlier bits.
            this.mDirtyFlags = 4;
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

    public boolean setVariable(int variableId, Object value) { return false; }

    public void setPresenter(CaptureActivity.CapturePresenter presenter) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Changes on slot 0 are treated as coming from the capture activity's data
                // handler.
                return onChangeHandler((CaptureActivity.DataHandler) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHandler(CaptureActivity.DataHandler object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 marks the binding as pending; executeBindings clears it without
                    // touching any view.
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags ends the pending state that hasPendingBindings reports.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityCameraZxingBinding bind(View view, DataBindingComponent component) {
        // Requires the layout's root tag; otherwise it throws, with the tag in the message.
        if ("layout/activity_camera_zxing_0".equals(view.getTag())) {
            return new ActivityCameraZxingBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
