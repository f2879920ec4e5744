package com.bralemex.landlord.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

/**
 * Binding for the layout whose root carries the tag "layout/activity_sign_to_renter_0". It
 * declares no variables, so it only holds the four view references.
 */
public class ActivitySignToRenterBinding extends android.databinding.m {

    private static final android.databinding.m.b_2 sIncludes = null;
    /**
     * Maps each view id to its slot in the array read by the constructor. Slot 0 is taken by
     * rootLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageState, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.tvSubmit, 4);
    }
    public final ImageView imageState;
    public final LinearLayout rootLayout;
    public final TextView messageText;
    public final TextView submitButton;
    public final TextView titleText;

    /**
     * Starts with every bit set, so c() reports pending work even before markDirty runs.
     */
    private long mDirtyFlags = -1;

    public ActivitySignToRenterBinding(android.databinding.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 is one more than the highest slot read below (4).
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageState = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.submitButton = (TextView) bindings[4];
        this.titleText = (TextView) bindings[2];
        a(root);
        // rebind dirty flags
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        f();
    }
    @Override
    public boolean c() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean a(int variableId, Object variable, int bindingComponentLayoutId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together makes c() return false after this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivitySignToRenterBinding bind(View view, android.databinding.d bindingComponent) {
        if (!"layout/activity_sign_to_renter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignToRenterBinding(bindingComponent, view);
    }
}
