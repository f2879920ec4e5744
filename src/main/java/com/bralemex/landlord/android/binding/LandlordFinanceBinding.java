/*
 * Binds the landlord-finance screen layout, exposing the confirm button and the pager as fields
 * and wiring the button to the activity's BackClickHandler. Dirty flags under this object's lock
 * use bit 1 for a new presenter and bit 2 for a full invalidate. setPresenter and invalidateAll
 * set them and request a rebind, and executeBindings clears them and reattaches the listener. The
 * layout has no observed fields, so onFieldChange never reports a change.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bralemex.landlord.android.ui.personal.LandlordFinanceActivity;
import com.bralemex.landlord.android.view.FixedViewPager;
import com.zuwoojia.landlord.android.R;

public class LandlordFinanceBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	public final Button btnConfirm;
	public final FixedViewPager viewPager;
	private final FrameLayout rootLayout;
	// Nullable
	private LandlordFinanceActivity.BackClickHandler presenter;
	private FinanceClickListener mClickListener;
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mFixedViewPager, 2);
	}

	public LandlordFinanceBinding(DataBindingComponent bindingComponent, View root) {
		// Zero observable slots: nothing in this layout is watched for field changes.
		super(bindingComponent, root, 0);
		Object[] bindings = mapBindings(bindingComponent, root, 3,
				sIncludes, sViewsWithIds);
		this.btnConfirm = ((Button) bindings[1]);
		this.btnConfirm.setTag(null);
		this.viewPager = ((FixedViewPager) bindings[2]);
		this.rootLayout = ((FrameLayout) bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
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

	public void setPresenter(LandlordFinanceActivity.BackClickHandler Presenter) {
		this.presenter = Presenter;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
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
		LandlordFinanceActivity.BackClickHandler presenter = this.presenter;
		FinanceClickListener declareLambdaFinance = null;
		// Mask 0x3 is both bits, so either a new presenter or an invalidate rebuilds the listener;
		// a null presenter leaves it null.
		if (((dirty & 0x3L) != 0L)
				&& (presenter != null)) {

			if (mClickListener == null) {
				mClickListener = new FinanceClickListener();
			}
			declareLambdaFinance = mClickListener.withPresenter(presenter);
		}
		if ((dirty & 0x3L) != 0L) {
			// With a null presenter this clears the button's listener.
			this.btnConfirm.setOnClickListener(declareLambdaFinance);
		}
	}

	/**
	 * Rejects any root view not tagged for this layout with a RuntimeException.
	 */
	public static LandlordFinanceBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!"layout/activity_landlord_finance_0"
				.equals((Object) view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new LandlordFinanceBinding(bindingComponent, view);
	}

	public static class FinanceClickListener implements View.OnClickListener {
		private LandlordFinanceActivity.BackClickHandler presenter;

		/**
		 * The same listener instance is reused across rebinds; only its handler changes.
		 */
		public FinanceClickListener withPresenter(
				LandlordFinanceActivity.BackClickHandler value) {
			this.presenter = value;
			return value == null ? null : this;
		}

		/**
		 * A tap on the confirm button is routed to the handler's onBackClick.
		 */
		@Override
		public void onClick(View arg0) {
			this.presenter.onBackClick(arg0);
		}
	}
}
