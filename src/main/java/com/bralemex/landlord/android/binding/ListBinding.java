/*
 * Binds the list screen layout, which includes the layout_empty layout inside its empty container,
 * and keeps the nested LayoutEmptyBinding in step with its own: invalidateAll, hasPendingBindings
 * and executeBindings each pass through to it. The outer binding updates no views itself. Its
 * flags, bit 1 for a reported change from the included binding and bit 2 for a full invalidate,
 * only drive hasPendingBindings and are cleared by executeBindings.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.grumoon.pulllistview.PullListView;
import com.zuwoojia.landlord.android.R;

public class ListBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	public final ImageView selectIcon;
	public final RelativeLayout deleteLayout;
	public final FrameLayout emptyContainer;
	public final PullListView listView;
	private final FrameLayout rootLayout;
	public final TextView deleteText;
	public final TextView selectNumText;
	private long mDirtyFlags;
	public final LayoutEmptyBinding layoutEmpty;

	static {
		// Eight matches the slot count passed to mapBindings. The include is attached to the view
		// in slot 1 and its binding lands in slot 2, which the constructor reads as layoutEmpty.
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(1, new String[]{"layout_empty"}, new int[]{2},
				new int []{R.layout.layout_empty});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.listView, 3);
		sViewsWithIds.put(R.id.layoutDelete, 4);
		sViewsWithIds.put(R.id.ivSelect, 5);
		sViewsWithIds.put(R.id.tvSelectNum, 6);
		sViewsWithIds.put(R.id.tvDel, 7);
	}

	public ListBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		// Set before mapBindings so every flag reads dirty until invalidateAll narrows it to bit
		// 2.
		this.mDirtyFlags = -1;
		Object[] bindings = mapBindings(bindingComponent, root, 8,
				ListBinding.sIncludes, ListBinding.sViewsWithIds);
		this.selectIcon = ((ImageView) bindings[5]);
		this.deleteLayout = ((RelativeLayout) bindings[4]);
		this.emptyContainer = ((FrameLayout) bindings[1]);
		this.emptyContainer.setTag((Object) null);
		this.listView = ((PullListView) bindings[3]);
		this.rootLayout =((FrameLayout) bindings[0]);
		this.rootLayout.setTag((Object) null);
		this.deleteText = ((TextView) bindings[7]);
		this.selectNumText = ((TextView) bindings[6]);
		this.layoutEmpty = ((LayoutEmptyBinding) bindings[2]);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2;
		}
		// Invalidates the included binding too, so a full rebind also redoes the empty layout.
		this.layoutEmpty.invalidateAll();
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending here, even when this binding's
		// own flags are clear.
		if (this.layoutEmpty.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object,
									final int fieldId) {
		switch (localFieldId) {
			case 0: {
				return this
						.onChangeLayoutEmpty((LayoutEmptyBinding) object, fieldId);
			}
			default: {
				return false;
			}
		}
	}

	private boolean onChangeLayoutEmpty(final LayoutEmptyBinding object,
										final int fieldId) {
		// Only field id 0 of the included binding counts; other ids are left unhandled and return
		// false.
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x1;
				}
				return true;
			}
			default: {
				return false;
			}
		}
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			final long mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		// Runs the included binding's pending work on every pass, whatever flags were set here.
		this.layoutEmpty.executePendingBindings();
	}

	public static ListBinding bind(final View view,
								   final DataBindingComponent bindingComponent) {
		if (!"layout/activity_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ListBinding(bindingComponent, view);
	}
}
