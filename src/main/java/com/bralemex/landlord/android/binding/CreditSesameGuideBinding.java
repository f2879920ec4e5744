/*
 * Binds a frame layout holding a button and a view pager, and wires the button to a click handler
 * set through setCreditSesameGuide. The setter stores the handler, sets bit 0x1 and requests a
 * rebind. executeBindings then points one reusable listener wrapper at the handler and installs it
 * on the button. The binding observes no fields, so only the setter and invalidateAll (bit 0x2)
 * mark it dirty, both under the lock on this.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bralemex.landlord.android.ui.personal.CreditSesameGuideActivity;
import com.bralemex.landlord.android.view.FixedViewPager;
import com.zuwoojia.landlord.android.R;

public class CreditSesameGuideBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final Button btnGuide;
    public final FixedViewPager viewPager;

    private final FrameLayout rootLayout;

    /**
     * Bit 0x1 is a new click handler and 0x2 a full rebind. All bits start set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private CreditSesameGuideActivity.GuideClickHandler mCreditSesameGuide;
    private GuideClickListener mGuideListener;

    public CreditSesameGuideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange has nothing to route and always returns
        // false.
        super(bindingComponent, root, 0);

        // Three slots: 0 is the root and 1 the button, both matched by tag and cleared; 2 is the
        // pager, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);

        this.btnGuide = (Button) bindings[1];
        this.btnGuide.setTag(null);
        this.viewPager = (FixedViewPager) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    public void setCreditSesameGuide(CreditSesameGuideActivity.GuideClickHandler creditSesameGuide) {
        // The handler is stored before the flag is raised, so the rebind it triggers reads the new
        // value.
        this.mCreditSesameGuide = creditSesameGuide;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding about id 2, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditSesameGuideActivity.GuideClickHandler creditSesameGuide = mCreditSesameGuide;
        GuideClickListener creditsesameguideSubmitandroidViewViewOnClickListener = null;

        // Mask 0x3 accepts either bit. For example, the constructor's invalidateAll leaves 0x2, so
        // the first pass sets the button listener, and that listener is null if no handler has
        // been set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            if (creditSesameGuide != null) {
                // One wrapper per binding is reused, and withListener repoints it at the latest
                // handler.
                if (mGuideListener == null) {
                    mGuideListener = new GuideClickListener();
                }
                creditsesameguideSubmitandroidViewViewOnClickListener = mGuideListener.withListener(creditSesameGuide);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same mask as the block above, so a null local removes any earlier
            // listener from the button.
            this.btnGuide.setOnClickListener(creditsesameguideSubmitandroidViewViewOnClickListener);
        }
    }

    public static CreditSesameGuideBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws instead of binding the wrong view tree.
        if (!"layout/activity_credit_sesame_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditSesameGuideBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the pager is matched by resource id; the button is found through its binding tag.
        sViewsWithIds.put(R.id.mFixedViewPager, 2);
    }

    public static class GuideClickListener implements View.OnClickListener {
        private CreditSesameGuideActivity.GuideClickHandler listener;

        @Override
        public void onClick(View arg0) {
            // Forwards the click view unchanged to the handler's onClick.
            listener.onClick(arg0);
        }

        public GuideClickListener withListener(CreditSesameGuideActivity.GuideClickHandler listener) {
            this.listener = listener;
            // A null handler yields null, so the button gets no listener rather than one with no
            // target.
            return this.listener == null ? null : this ;
        }

    }
}
