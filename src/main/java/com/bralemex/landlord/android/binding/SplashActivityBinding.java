/*
 * Exposes the splash layout's logo image and name text as fields. The binding keeps a single dirty
 * bit that marks the first pass as pending until executeBindings() clears it.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

/**
 * Binds activity_splash. It has no variables, so it only exposes logoImage and nameText, and executeBindings()
 * sets nothing on any view.
 */
public class SplashActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView logoImage;
    public final TextView nameText;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public SplashActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so there is nothing to route through onFieldChange(), which
        // returns false for any id.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, and 1 and 2 are the logo and name that come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        dirtyFlags = -1L;
        logoImage = (ImageView) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        // The root's binding tag has been read by mapBindings, so it is cleared to free the tag.
        rootLayout.setTag(null);
        nameText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 is the only dirty bit. hasPendingBindings() reports true until executeBindings() clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is taken under the lock and the flags reset to 0. That reset is the
            // only effect of the pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, Object value) { return false; }
    public static SplashActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the equals check and throws, with the actual tag in the
        // message.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else {
            return new SplashActivityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }
}
