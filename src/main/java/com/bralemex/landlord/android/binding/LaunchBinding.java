/*
 * Binds the launch screen layout only to expose its dot row and pager as fields; it has no
 * variables, listeners or observed values. The dirty flags exist just so hasPendingBindings
 * reports true until executeBindings has run once after construction or invalidateAll.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bralemex.landlord.android.view.FixedViewPager;
import com.zuwoojia.landlord.android.R;

public class LaunchBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	public final LinearLayout dotLayout;
	public final FixedViewPager viewPager;
	private final FrameLayout rootLayout;
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		// These ids resolve to binding slots 1 and 2; slot 0 is the tagged root.
		sViewsWithIds.put(R.id.mFixedViewPager, 1);
		sViewsWithIds.put(R.id.llDotLayout, 2);
	}

	public LaunchBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = mapBindings(bindingComponent, root, 3,
				sIncludes, sViewsWithIds);
		this.dotLayout = ((LinearLayout) bindings[2]);
		this.viewPager = ((FixedViewPager) bindings[1]);
		this.rootLayout = ((FrameLayout) bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Bit 1 is the only flag this binding uses.
	 */
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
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
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
	}

	/**
	 * Throws if the view's tag is not this layout's binding tag, including when it has none.
	 */
	public static LaunchBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/activity_launch_0".equals((Object) view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new LaunchBinding(bindingComponent, view);
	}
}
