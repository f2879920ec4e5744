/*
 * Binds the house list main layout and sends clicks on the fragment container to a
 * HouseListFragment3.MessageClickHandler. setFragmentHandler stores the handler, sets dirty bit 1
 * and asks for a rebind. executeBindings() then copies and clears the flags under the lock, builds
 * or reuses one listener and attaches it to fragmentContainer. The binding observes no fields, so
 * only the setter and invalidateAll can mark it dirty.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.house.fragment.HouseListFragment3;
import com.bralemex.landlord.android.view.FixedViewPager;
import com.zuwoojia.landlord.android.R;

/**
 * Binding for the house list main layout. Dirty bit 1 is set when a message click handler is set,
 * and bit 2 by invalidateAll. executeBindings() acts when either bit is set (mask 3).
 */
public class LandlordHouseListMainBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;
    public final FixedViewPager viewPager;
    private FragmentClickListener mFragmentHandlerOnMessageClickAndroidViewViewOnClickListener;
    private HouseListFragment3.MessageClickHandler mFragmentHandler;
    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 2, so
     * hasPendingBindings() reports work from construction onward.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TabLayout tabLayout;
    public final TextView unreadLabel;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are found by view id, and slots 0 and 1 are tagged views. unreadLabel ends up
     * holding the view with id vUnreadPoint1, and viewPager the view with id fixedViewPager.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vUnreadPoint1, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.fixedViewPager, 4);
    }

    public LandlordHouseListMainBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The size 5 covers slots 0 to 4, the highest index read below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.viewPager = (FixedViewPager) bindings[4];
        this.fragmentContainer = (FrameLayout) bindings[1];
        // The container's tag is cleared because mapBindings has already used it to find the view
        // and the field now holds the view.
        this.fragmentContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.unreadLabel = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten, not ORed, so a pending bit 1 is dropped. Bit 2 still
            // passes the mask of 3, so the listener is rebuilt anyway.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public void setFragmentHandler(HouseListFragment3.MessageClickHandler FragmentHandler) {
        // The handler is stored before bit 1 is set under the lock, so a executeBindings() that sees the bit
        // also sees it.
        this.mFragmentHandler = FragmentHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property-change callbacks on the binding with field id 2, the same id the house
        // list binding uses for its handler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset happen together under the lock, so a handler set afterwards
            // raises bit 1 again and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HouseListFragment3.MessageClickHandler FragmentHandler = this.mFragmentHandler;
        FragmentClickListener messageListener = null;
        if ((3 & dirtyFlags) != 0) {
            // A null handler leaves messageListener null, so the click listener on
            // fragmentContainer is removed.
            if (FragmentHandler != null) {
                if (this.mFragmentHandlerOnMessageClickAndroidViewViewOnClickListener == null) {
                    this.mFragmentHandlerOnMessageClickAndroidViewViewOnClickListener = new FragmentClickListener();
                }
                messageListener = this.mFragmentHandlerOnMessageClickAndroidViewViewOnClickListener.setHandler(FragmentHandler);
            }
        }
        // Example: after construction the flags are 2, and 3 & 2 = 2, so the container is bound
        // even if no handler has been set yet. In that case it is bound to null.
        if ((3 & dirtyFlags) != 0) {
            this.fragmentContainer.setOnClickListener(messageListener);
        }
    }

    /**
     * Accepts only a view tagged as the fragment_landlord_house_list_main layout, and throws a
     * RuntimeException with the tag for anything else.
     */
    public static LandlordHouseListMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_landlord_house_list_main_0".equals(view.getTag())) {
            return new LandlordHouseListMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class FragmentClickListener implements View.OnClickListener {
        private HouseListFragment3.MessageClickHandler value;

        public FragmentClickListener setHandler(HouseListFragment3.MessageClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null here because executeBindings() only attaches this listener after setHandler with
            // a non-null handler.
            this.value.onMessageClick(arg0);
        }
    }
}
