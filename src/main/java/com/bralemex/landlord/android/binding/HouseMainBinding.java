/*
 * Binds the main screen layout: a root RelativeLayout, an ImageView, four tab TextViews, a
 * FrameLayout and a NonSwipeableViewPager. It wires the image and the four tab texts to the
 * methods of one PageClickHandler. setCallbacks stores the handler and sets dirty bit 0x2.
 * executeBindings() then points five reusable listener objects at that handler and attaches them,
 * and each listener class forwards clicks to a different handler method. The FrameLayout and the
 * pager are only looked up by id and get no bindings.
 */
package com.bralemex.landlord.android.binding;

import android.view.View;

import com.zuwoojia.landlord.android.R;

public class HouseMainBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    public final android.widget.FrameLayout tabLayout;
    public final android.widget.TextView textViewATab;
    public final android.widget.TextView textViewBTab;
    public final android.widget.TextView textViewDTab;
    public final android.widget.TextView textViewETab;
    public final com.bralemex.landlord.android.view.NonSwipeableViewPager viewPager;
    /**
     * The single handler behind all five click listeners. When it is null, every one of those
     * views loses its click listener on the next pass.
     */
    private com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler callbacks;
    /**
     * Each listener field is created on the first pass with non-null callbacks and then reused;
     * only its target is replaced.
     */
    private MainClickListenerA clickListenerA;
    private MainClickListenerB clickListenerB;
    private MainClickListenerC clickListenerC;
    private MainClickListenerD clickListenerD;
    private MainClickListenerE clickListenerE;

    private final android.widget.ImageView imageView;
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Dirty bits: 0x2 means callbacks changed, 0x4 is set by invalidateAll(), and 0x1 is set from
     * onChangeHandler. executeBindings() tests only 0x6, so bit 0x1 by itself rebinds nothing.
     */
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        // Views that have ids but no binding expressions are listed here so mapBindings can place
        // them in the array. The llTab view goes to index 6 and the pager to 7, after the root at
        // 0 and the five tagged views at 1 to 5.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.llTab, 6);
        viewsWithIds.put(R.id.viewPager, 7);
    }

    public HouseMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field slot is reserved, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Eight views in total, at indexes 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        // The FrameLayout and the pager are found by id rather than by a layout marker tag, so no
        // tag is cleared on them.
        this.tabLayout = (android.widget.FrameLayout) bindings[6];
        this.imageView = (android.widget.ImageView) bindings[5];
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewATab = (android.widget.TextView) bindings[1];
        this.textViewATab.setTag(null);
        this.textViewBTab = (android.widget.TextView) bindings[2];
        this.textViewBTab.setTag(null);
        this.textViewDTab = (android.widget.TextView) bindings[3];
        this.textViewDTab.setTag(null);
        this.textViewETab = (android.widget.TextView) bindings[4];
        this.textViewETab.setTag(null);
        this.viewPager = (com.bralemex.landlord.android.view.NonSwipeableViewPager) bindings[7];
        setRootTag(root);
        // Starting with 0x4 makes the first pass run the click bindings even before setCallbacks.
        // With callbacks still null, that pass sets null listeners.
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x4, which makes the next executeBindings() attach every click listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit, including 0x1, is still waiting for executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setHandler(com.bralemex.landlord.android.ui.HouseMainActivity.DataHandler Handler) {
    }

    public void setCallbacks(com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler Callbacks) {
        this.callbacks = Callbacks;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies this binding's property observers with id 2, then schedules the rebind that
        // attaches listeners for the new handler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and zeroed under the lock, so bits set by a concurrent
        // setCallbacks are kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainClickListenerE listenerActivityHouseMainCallbacksOnThirdTabClickAndroidViewViewParam = null;
        MainClickListenerC listenerActivityHouseMainCallbacksOnAddClickAndroidViewViewParam = null;
        MainClickListenerB listenerActivityHouseMainCallbacksOnRentTabClickAndroidViewViewParam = null;
        MainClickListenerD listenerActivityHouseMainCallbacksOnSecondTabClickAndroidViewViewParam = null;
        MainClickListenerA listenerActivityHouseMainCallbacksOnHomeTabClickAndroidViewViewParam = null;
        com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler callbacks = this.callbacks;

        // Bit 0x2 (callbacks) or 0x4 (invalidateAll) rebuilds the listeners. Bit 0x1 alone falls
        // through both blocks and binds nothing.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null callbacks all five locals stay null.
                if (callbacks != null) {
                    // read callbacks::onThirdTabClick
                    listenerActivityHouseMainCallbacksOnThirdTabClickAndroidViewViewParam = (clickListenerE == null) ? (clickListenerE = new MainClickListenerE()) : clickListenerE;
                    listenerActivityHouseMainCallbacksOnThirdTabClickAndroidViewViewParam = listenerActivityHouseMainCallbacksOnThirdTabClickAndroidViewViewParam.setTarget(callbacks);
                    // read callbacks::onAddClick
                    listenerActivityHouseMainCallbacksOnAddClickAndroidViewViewParam = (clickListenerC == null) ? (clickListenerC = new MainClickListenerC()) : clickListenerC;
                    listenerActivityHouseMainCallbacksOnAddClickAndroidViewViewParam = listenerActivityHouseMainCallbacksOnAddClickAndroidViewViewParam.setTarget(callbacks);
                    // read callbacks::onRentTabClick
                    listenerActivityHouseMainCallbacksOnRentTabClickAndroidViewViewParam = (clickListenerB == null) ? (clickListenerB = new MainClickListenerB()) : clickListenerB;
                    listenerActivityHouseMainCallbacksOnRentTabClickAndroidViewViewParam = listenerActivityHouseMainCallbacksOnRentTabClickAndroidViewViewParam.setTarget(callbacks);
                    // read callbacks::onSecondTabClick
                    listenerActivityHouseMainCallbacksOnSecondTabClickAndroidViewViewParam = (clickListenerD == null) ? (clickListenerD = new MainClickListenerD()) : clickListenerD;
                    listenerActivityHouseMainCallbacksOnSecondTabClickAndroidViewViewParam = listenerActivityHouseMainCallbacksOnSecondTabClickAndroidViewViewParam.setTarget(callbacks);
                    // read callbacks::onHomeTabClick
                    listenerActivityHouseMainCallbacksOnHomeTabClickAndroidViewViewParam = (clickListenerA == null) ? (clickListenerA = new MainClickListenerA()) : clickListenerA;
                    listenerActivityHouseMainCallbacksOnHomeTabClickAndroidViewViewParam = listenerActivityHouseMainCallbacksOnHomeTabClickAndroidViewViewParam.setTarget(callbacks);
                }
        }
        // Attachments: the image goes to onAddClick, textViewDTab to onSecondTabClick,
        // textViewETab to onThirdTabClick, textViewATab to onHomeTabClick and textViewBTab to
        // onRentTabClick.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView.setOnClickListener(listenerActivityHouseMainCallbacksOnAddClickAndroidViewViewParam);
            this.textViewDTab.setOnClickListener(listenerActivityHouseMainCallbacksOnSecondTabClickAndroidViewViewParam);
            this.textViewETab.setOnClickListener(listenerActivityHouseMainCallbacksOnThirdTabClickAndroidViewViewParam);
            this.textViewATab.setOnClickListener(listenerActivityHouseMainCallbacksOnHomeTabClickAndroidViewViewParam);
            this.textViewBTab.setOnClickListener(listenerActivityHouseMainCallbacksOnRentTabClickAndroidViewViewParam);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted here; the click handler has to be set through setCallbacks.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled, and its object is cast to DataHandler before being passed on.
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((com.bralemex.landlord.android.ui.HouseMainActivity.DataHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(com.bralemex.landlord.android.ui.HouseMainActivity.DataHandler Handler, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which lets the base class request a rebind.
        // Other ids return false and change nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public static HouseMainBinding bind(View view, android.databinding.DataBindingComponent r) {
        // Throws a RuntimeException unless the root carries this layout's tag; the message shows
        // the tag found.
        if (!"layout/activity_house_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseMainBinding(r, view);
    }
    /**
     * Forwards clicks on textViewETab to onThirdTabClick of the handler last passed to setTarget.
     * The four classes below have the same shape but call other handler methods.
     */
    public static class MainClickListenerE implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler value;
        public MainClickListenerE setTarget(com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler value) {
            this.value = value;

            // Handing back null for a null target lets the caller pass the result straight to
            // setOnClickListener. executeBindings only calls it with non-null callbacks.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onThirdTabClick(arg0);
        }
    }
    /**
     * Same shape as MainClickListenerE, but it calls onSecondTabClick and is attached to
     * textViewDTab.
     */
    public static class MainClickListenerD implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler value;
        public MainClickListenerD setTarget(com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler value) {
            this.value = value;

            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSecondTabClick(arg0);
        }
    }
    /**
     * Calls onAddClick and is attached to the ImageView.
     */
    public static class MainClickListenerC implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler value;
        public MainClickListenerC setTarget(com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler value) {
            this.value = value;

            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddClick(arg0);
        }
    }
    /**
     * Calls onRentTabClick and is attached to textViewBTab.
     */
    public static class MainClickListenerB implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler value;
        public MainClickListenerB setTarget(com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler value) {
            this.value = value;

            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRentTabClick(arg0);
        }
    }
    /**
     * Calls onHomeTabClick and is attached to textViewATab.
     */
    public static class MainClickListenerA implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler value;
        public MainClickListenerA setTarget(com.bralemex.landlord.android.ui.HouseMainActivity.PageClickHandler value) {
            this.value = value;

            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHomeTabClick(arg0);
        }
    }
}
