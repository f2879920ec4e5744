/*
 * Binds a scrollable layout with two selectable rows, each a container holding a title, an image
 * and a content text. The views are exposed as fields, with no variables or listeners. The
 * constructor locates every view in one mapBindings() pass and then marks itself pending, and
 * executeBindings() only clears that mark. bind() accepts a root only when its tag names this
 * layout.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class FragmentLandlordConfig1Binding extends ViewDataBinding {

    /**
     * Null because nothing in this layout is an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the eight inner views. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView ivBatchRelease;
    public final ImageView ivSingleRelease;
    private final ScrollView rootScrollView;
    public final RelativeLayout rlBatchRelease;
    public final RelativeLayout rlSingleRelease;
    public final TextView tvBatchContent;
    public final TextView tvBatchTitleContent;
    public final TextView tvSingleContent;
    public final TextView tvSingleTitleContent;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBatchRelease, 1);
        sViewsWithIds.put(R.id.tvBatchTitleContent, 2);
        sViewsWithIds.put(R.id.ivBatchRelease, 3);
        sViewsWithIds.put(R.id.tvBatchContent, 4);
        sViewsWithIds.put(R.id.rlSingleRelease, 5);
        sViewsWithIds.put(R.id.tvSingleTitleContent, 6);
        sViewsWithIds.put(R.id.ivSingleRelease, 7);
        sViewsWithIds.put(R.id.tvSingleContent, 8);
    }

    public FragmentLandlordConfig1Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange() never receives an object to track.
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBatchRelease = (ImageView) bindings[3];
        this.ivSingleRelease = (ImageView) bindings[7];
        this.rootScrollView = (ScrollView) bindings[0];
        // The root is matched by its layout tag, which is removed here before setRootTag() links
        // the binding to it.
        this.rootScrollView.setTag(null);
        this.rlBatchRelease = (RelativeLayout) bindings[1];
        this.rlSingleRelease = (RelativeLayout) bindings[5];
        this.tvBatchContent = (TextView) bindings[4];
        this.tvBatchTitleContent = (TextView) bindings[2];
        this.tvSingleContent = (TextView) bindings[8];
        this.tvSingleTitleContent = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work; 1 is the only flag this layout
            // sets.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll() and executeBindings() use when
        // writing them.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No view is written here. The flags are reset only so that hasPendingBindings() returns false
            // afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentLandlordConfig1Binding bind(View view, DataBindingComponent bindingComponent) {
        // The tag string differs from the class name. It is the value the root must carry, and a
        // tag from any other layout throws below.
        if ("layout/fragment1_landlord_config_0".equals(view.getTag())) {
            return new FragmentLandlordConfig1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
