/*
 * Binds the landlord-config screen layout: the constructor maps its views into public fields, and
 * the two buttons get click listeners that forward to the activity's ClickHandler. State is a set
 * of dirty-flag bits guarded by this object's lock: bit 1 marks a DataHandler field change, bit 2
 * a new presenter and bit 4 a full invalidate. setPresenter and invalidateAll set bits and request
 * a rebind, and executeBindings later takes and clears them, reattaching the listeners when bit 2
 * or 4 was set. Instances come from bind, which checks the root view's tag first.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bralemex.landlord.android.ui.personal.LandlordConfigActivity;
import com.bralemex.landlord.android.view.NonSwipeableViewPager;
import com.zuwoojia.landlord.android.R;

public class LandlordConfigBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	public final Button btnPrev;
	public final Button btnNext;
	public final FrameLayout tabContainer;
	public final RelativeLayout rootLayout;
	public final NonSwipeableViewPager viewPager;
	// Nullable
	private LandlordConfigActivity.ClickHandler presenter;
	private PrevClickListener mPrevListener;
	private NextClickListener mNextListener;
	/**
	 * Starts at -1 so every bit reads dirty until the first executeBindings; the constructor then
	 * narrows it to 4 through invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.flTab, 3);
		sViewsWithIds.put(R.id.viewPager, 4);
	}

	public LandlordConfigBinding(DataBindingComponent bindingComponent, View root) {
		// The last argument reserves one observable slot, the one onFieldChange receives as
		// localFieldId 0.
		super(bindingComponent, root, 1);
		// Returns five slots: 0 to 2 are the tagged root and buttons, and 3 and 4 come from the id
		// map above.
		Object[] bindings = mapBindings(bindingComponent, root, 5,
				sIncludes, sViewsWithIds);
		this.btnPrev = ((Button) bindings[1]);
		this.btnPrev.setTag(null);
		this.btnNext = ((Button) bindings[2]);
		this.btnNext.setTag(null);
		this.tabContainer = ((FrameLayout) bindings[3]);
		this.rootLayout = ((RelativeLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this.viewPager = ((NonSwipeableViewPager) bindings[4]);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Replaces rather than ORs, because bit 4 alone already makes executeBindings redo
			// both listeners.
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

	public void setPresenter(LandlordConfigActivity.ClickHandler Presenter) {
		this.presenter = Presenter;
		synchronized (this) {
			mDirtyFlags |= 2L;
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
		switch (localFieldId) {
		case 0:
			return onChangeDataHandler((LandlordConfigActivity.DataHandler) object, fieldId);
		}
		return false;
	}

	private boolean onChangeDataHandler(LandlordConfigActivity.DataHandler object, int fieldId) {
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
		LandlordConfigActivity.ClickHandler presenter = this.presenter;
		NextClickListener declareLambdaNext = null;
		PrevClickListener declareLambdaPrev = null;
		// Mask 0x6 covers the presenter bit and the invalidate bit; for example, dirty = 2 after
		// setPresenter gives 2 & 6 = 2, so the listeners are rebuilt. With a null presenter both
		// locals stay null.
		if (((0x6L & dirty) != 0L)
				&& (presenter != null)) {

			if (mPrevListener == null) {
				mPrevListener = new PrevClickListener();
			}
			declareLambdaPrev = mPrevListener.withPresenter(presenter);
			if (mNextListener == null) {
				mNextListener = new NextClickListener();
			}
			declareLambdaNext = mNextListener.withPresenter(presenter);
		}
		// Runs even when the presenter is null, so passing null to setPresenter detaches both
		// click listeners.
		if ((dirty & 0x6L) != 0L) {
			this.btnPrev.setOnClickListener(declareLambdaPrev);
			this.btnNext.setOnClickListener(declareLambdaNext);
		}
	}

	public static LandlordConfigBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root view carrying this layout's binding tag is accepted; any other tag, or none,
		// throws.
		if (!"layout/activity_landlord_config_0".equals((Object) view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new LandlordConfigBinding(bindingComponent, view);
	}

	public static class NextClickListener implements View.OnClickListener {
		private LandlordConfigActivity.ClickHandler presenter;

		/**
		 * One listener object is reused across rebinds by swapping its handler in place; a null
		 * handler yields null, so the button's listener is cleared.
		 */
		public NextClickListener withPresenter(
				LandlordConfigActivity.ClickHandler value) {
			this.presenter = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.presenter.onClickNext(arg0);
		}
	}

	public static class PrevClickListener implements View.OnClickListener {
		private LandlordConfigActivity.ClickHandler presenter;

		public PrevClickListener withPresenter(
				LandlordConfigActivity.ClickHandler value) {
			this.presenter = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.presenter.onBackClick(arg0);
		}
	}
}
