/*
 * Binds the credit-limit screen layout, whose job here is to expose eighteen views, the root
 * scroll view plus the step rows, flow icons, flow texts and amount text, as fields for the
 * activity to drive. The binding itself updates no view: executeBindings only takes and clears the
 * dirty flags. Bit 1 marks a change reported by an observed DataHandler in slot 0 and bit 4 a full
 * invalidate; either keeps hasPendingBindings true until the next executeBindings.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.house.LimitCreditActivity;
import com.bralemex.landlord.android.view.NumberAnimTextView;
import com.zuwoojia.landlord.android.R;

public class LimitCreditBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	public final RelativeLayout stepsLayout1;
	public final RelativeLayout stepsLayout2;
	public final RelativeLayout stepsLayout3;
	public final RelativeLayout stepsLayout4;
	public final ImageView flowIcon1;
	public final ImageView flowIcon2;
	public final ImageView flowIcon3;
	public final ImageView flowIcon4;
	public final ImageView flowIcon5;
	public final LinearLayout mainLayout;
	private final ScrollView scrollView;
	public final TextView label;
	public final NumberAnimTextView availableMoneyText;
	public final TextView flowText1;
	public final TextView flowText2;
	public final TextView flowText3;
	public final TextView flowText4;
	public final TextView flowText5;
	private long mDirtyFlags = -1L;

	static {
		// Every view except the root is found by id, and each number is the slot the constructor
		// reads for that view, so changing one here means changing the matching cast below.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.llMain, 1);
		sViewsWithIds.put(R.id.tvAvailableMoney, 2);
		sViewsWithIds.put(R.id.textView7, 3);
		sViewsWithIds.put(R.id.Rlsteps1, 4);
		sViewsWithIds.put(R.id.ivFlow1, 5);
		sViewsWithIds.put(R.id.tvFlow1, 6);
		sViewsWithIds.put(R.id.Rlsteps2, 7);
		sViewsWithIds.put(R.id.ivFlow2, 8);
		sViewsWithIds.put(R.id.tvFlow2, 9);
		sViewsWithIds.put(R.id.Rlsteps3, 10);
		sViewsWithIds.put(R.id.ivFlow3, 11);
		sViewsWithIds.put(R.id.tvFlow3, 12);
		sViewsWithIds.put(R.id.Rlsteps4, 13);
		sViewsWithIds.put(R.id.ivFlow4, 14);
		sViewsWithIds.put(R.id.tvFlow4, 15);
		sViewsWithIds.put(R.id.ivFlow5, 16);
		sViewsWithIds.put(R.id.tvFlow5, 17);
	}

	public LimitCreditBinding(DataBindingComponent bindingComponent, View root) {
		// One observable slot, number 0, which onFieldChange treats as the DataHandler.
		super(bindingComponent, root, 1);
		// 18 is one more than the highest slot used, 17.
		Object[] bindings = mapBindings(bindingComponent, root, 18,
				sIncludes, sViewsWithIds);
		this.stepsLayout1 = ((RelativeLayout) bindings[4]);
		this.stepsLayout2 = ((RelativeLayout) bindings[7]);
		this.stepsLayout3 = ((RelativeLayout) bindings[10]);
		this.stepsLayout4 = ((RelativeLayout) bindings[13]);
		this.flowIcon1 = ((ImageView) bindings[5]);
		this.flowIcon2 = ((ImageView) bindings[8]);
		this.flowIcon3 = ((ImageView) bindings[11]);
		this.flowIcon4 = ((ImageView) bindings[14]);
		this.flowIcon5 = ((ImageView) bindings[16]);
		this.mainLayout = ((LinearLayout) bindings[1]);
		// Slot 0 is the root scroll view, the only view here whose tag is cleared after mapping.
		this.scrollView = ((ScrollView) bindings[0]);
		this.scrollView.setTag(null);
		this.label = ((TextView) bindings[3]);
		this.availableMoneyText = ((NumberAnimTextView) bindings[2]);
		this.flowText1 = ((TextView) bindings[6]);
		this.flowText2 = ((TextView) bindings[9]);
		this.flowText3 = ((TextView) bindings[12]);
		this.flowText4 = ((TextView) bindings[15]);
		this.flowText5 = ((TextView) bindings[17]);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 is the full-invalidate flag, and it replaces any pending bits.
			mDirtyFlags = 4L;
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

	// The layout binds nothing from this variable, so it is not stored.
	public void setDataHandler(LimitCreditActivity.DataHandler DataHandler) {
	}

	// The layout binds nothing from this variable, so it is not stored.
	public void setPresenter(
			LimitCreditActivity.LimitCreditPresenter Presenter) {
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeDataHandler((LimitCreditActivity.DataHandler) object, fieldId);
		}
		return false;
	}

	/**
	 * Only field id 0 of the handler marks the binding dirty; any other id is ignored and returns
	 * false.
	 */
	private boolean onChangeDataHandler(LimitCreditActivity.DataHandler object,
			int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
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
	 * Throws when the view's tag does not match this layout.
	 */
	public static LimitCreditBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/activity_limit_credit_0".equals((Object) view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new LimitCreditBinding(bindingComponent, view);
	}
}
