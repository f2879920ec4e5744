/*
 * Connects an area picker layout to an ObservableInt expansion state and a CityButtonHandler. The
 * setters and the observable change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings() later takes and clears those bits under the object lock. It then updates only
 * the views whose mask is hit: the arrow drawable on tvArrow, and the click listeners on the city
 * toggle and the overlay. The two nested listener classes forward clicks to the handler; each is
 * created once and reused across passes. bind(View, DataBindingComponent) builds a binding only
 * for a root whose tag matches this layout.
 */
package com.bralemex.landlord.android.binding;

import android.view.View;

import com.zuwoojia.landlord.android.R;

/**
 * Binds the area picker layout. Dirty bits: 0x1 is a change reported on the DataHandler, 0x2 is
 * the expanded value, 0x4 is the CityButtonHandler from setListener, and 0x8 is a full rebind. executeBindings()
 * tests them through the masks 0xa (arrow) and 0xc (click listeners).
 */
public class SelectAreaBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that take no bound value to their index in the array returned by
     * mapBindings, here indexes 4 to 10. Indexes 0 to 3 are not in this table; they are the views
     * whose tags the constructor resets to null.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvLab1, 5);
        sViewsWithIds.put(R.id.tvLab2, 6);
        sViewsWithIds.put(R.id.lvLeft, 7);
        sViewsWithIds.put(R.id.lvRight, 8);
        sViewsWithIds.put(R.id.layoutCity, 9);
        sViewsWithIds.put(R.id.cityListView, 10);
    }
    // views
    public final android.widget.TextView tvArrow;
    public final android.widget.ListView cityListView;
    public final android.widget.LinearLayout layoutCity;
    public final android.widget.LinearLayout layoutCityToggle;
    public final android.widget.ListView lvLeft;
    public final android.widget.ListView lvRight;
    public final android.widget.TextView tvLab1;
    public final android.widget.TextView tvLab2;
    public final android.widget.TextView tvTitle;
    public final android.view.View viewOverlay;
    private final android.widget.FrameLayout frameLayout;
    // variables
    private android.databinding.ObservableInt expanded;
    /**
     * Left null until the first pass that has a handler, then kept. Later passes only swap the
     * handler stored inside it.
     */
    private com.bralemex.landlord.android.binding.SelectAreaBinding.OverlayClickListener overlayListener;
    private com.bralemex.landlord.android.binding.SelectAreaBinding.CityToggleClickListener cityToggleListener;
    /**
     * Holds the CityButtonHandler passed to setListener, not the DataHandler passed to setHandler.
     * setHandler keeps no reference to its argument.
     */
    private com.bralemex.landlord.android.ui.house.SelectAreaActivity.CityButtonHandler handler;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public SelectAreaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots, matching local ids 0 and 1 in
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 2);
        // 11 array slots: indexes 0 to 3 plus the seven table entries at 4 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.tvArrow = (android.widget.TextView) bindings[2];
        this.tvArrow.setTag(null);
        this.cityListView = (android.widget.ListView) bindings[10];
        this.layoutCity = (android.widget.LinearLayout) bindings[9];
        this.layoutCityToggle = (android.widget.LinearLayout) bindings[1];
        this.layoutCityToggle.setTag(null);
        this.lvLeft = (android.widget.ListView) bindings[7];
        this.lvRight = (android.widget.ListView) bindings[8];
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.tvLab1 = (android.widget.TextView) bindings[5];
        this.tvLab2 = (android.widget.TextView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.viewOverlay = (android.view.View) bindings[3];
        this.viewOverlay.setTag(null);
        setRootTag(root);
        // invalidate all to trigger first binding.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet it reaches every block of executeBindings(): 0x8 & 0xa = 0x8 and 0x8 &
                // 0xc = 0x8, both non-zero. Assigning rather than OR-ing also drops any pending
                // bits, which the full pass covers anyway.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This includes 0x1, which neither mask in
            // executeBindings() tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setHandler(com.bralemex.landlord.android.ui.house.SelectAreaActivity.DataHandler Handler) {
    }
    public void setExpanded(android.databinding.ObservableInt Expanded) {
        // The local id 1 must stay equal to case 1 in onFieldChange(int, Object, int), which routes changes of
        // this object to onChangeExpanded.
        updateRegistration(1, Expanded);
        this.expanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setListener(com.bralemex.landlord.android.ui.house.SelectAreaActivity.CityButtonHandler Listener) {
        // Stored in the field named handler, which executeBindings() reads for both click listeners. Unlike
        // setExpanded, the object is not passed on with a local id, so a change inside it never
        // sets a dirty bit.
        this.handler = Listener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was registered under: 0 routes to onChangeHandler, 1 to
        // onChangeExpanded. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((com.bralemex.landlord.android.ui.house.SelectAreaActivity.DataHandler) object, fieldId);
            case 1 :
                return onChangeExpanded((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(com.bralemex.landlord.android.ui.house.SelectAreaActivity.DataHandler Handler, int fieldId) {
        // Only field id 0 sets 0x1; any other id returns false and sets nothing. Because 0x1 lies
        // outside both 0xa and 0xc, a pass run for this bit alone writes to no view.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeExpanded(android.databinding.ObservableInt Expanded, int fieldId) {
        // ObservableInt.set reports field id 0, so each new value sets 0x2. That bit lies inside
        // mask 0xa, so the next pass redraws the arrow.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass leaves fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expandedBoolean0 = false;
        // The fields are read once into locals, so the whole pass works from one consistent pair
        // of values even if a setter runs meanwhile.
        android.databinding.ObservableInt expanded = this.expanded;
        com.bralemex.landlord.android.ui.house.SelectAreaActivity.CityButtonHandler handler = this.handler;
        android.graphics.drawable.Drawable expandedTvArrowAndroidDrawableBtnArrowdownOffLandsExpandedTvArrowAndroidDrawableBtnArrowupOnLands = null;
        com.bralemex.landlord.android.binding.SelectAreaBinding.OverlayClickListener handlerListenerHideListAndroidViewOverlayAndroidViewViewOnClickInterface = null;
        com.bralemex.landlord.android.binding.SelectAreaBinding.CityToggleClickListener handlerListenerSelectCityAndroidLayoutCityToggleAndroidViewViewOnClickInterface = null;

        // 0xa is 0x2 | 0x8. Example: setExpanded with a value of 1 leaves 0x2, and 0x2 & 0xa =
        // 0x2, so this block runs and picks btn_arrowup_on.
        if ((dirtyFlags & 0xaL) != 0) {
            int expandedValue = 0;
            // A null expanded reads as 0, so the arrow points down.
            if (expanded != null) {
                // read expanded.get()
                expandedValue = expanded.get();
            }
            // the list counts as expanded only when the value is 1
            expandedBoolean0 = expandedValue == 1;

            if((dirtyFlags & 0xaL) != 0) {
                if(expandedBoolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Any value other than 1, such as 0 or 2, gives btn_arrowdown_off.
            expandedTvArrowAndroidDrawableBtnArrowdownOffLandsExpandedTvArrowAndroidDrawableBtnArrowupOnLands = expandedBoolean0 ? android.databinding.DynamicUtil.getDrawableFromResource(tvArrow, R.drawable.btn_arrowup_on) : android.databinding.DynamicUtil.getDrawableFromResource(tvArrow, R.drawable.btn_arrowdown_off);
        }

        // 0xc is 0x4 | 0x8. With a null handler this block is skipped and both listener locals
        // stay null. The block further down then passes null to setOnClickListener, which removes
        // any earlier listener from both views.
        if (((dirtyFlags & 0xcL) != 0) && (handler != null)) {

                // Each listener object is made on first need and then reused; setListener only
                // replaces the handler inside it.
                if (this.overlayListener == null) {
                    this.overlayListener = new OverlayClickListener();
                }
                handlerListenerHideListAndroidViewOverlayAndroidViewViewOnClickInterface = this.overlayListener.setListener(handler);
                if (this.cityToggleListener == null) {
                    this.cityToggleListener = new CityToggleClickListener();
                }
                handlerListenerSelectCityAndroidLayoutCityToggleAndroidViewViewOnClickInterface = this.cityToggleListener.setListener(handler);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // No view is written until every value has been computed. The arrow is touched only
            // when 0xa had a bit.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvArrow, expandedTvArrowAndroidDrawableBtnArrowdownOffLandsExpandedTvArrowAndroidDrawableBtnArrowupOnLands);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both views are set together, so the toggle and the overlay either both have a
            // listener or both have none.
            this.layoutCityToggle.setOnClickListener(handlerListenerSelectCityAndroidLayoutCityToggleAndroidViewViewOnClickInterface);
            this.viewOverlay.setOnClickListener(handlerListenerHideListAndroidViewOverlayAndroidViewViewOnClickInterface);
        }
    }
    /**
     * Forwards a click on layoutCityToggle to onSelectCity of the stored handler, passing the
     * clicked view.
     */
    public static class CityToggleClickListener implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.house.SelectAreaActivity.CityButtonHandler handler;
        public CityToggleClickListener setListener(com.bralemex.landlord.android.ui.house.SelectAreaActivity.CityButtonHandler handler) {
            this.handler = handler;
            // Returns null for a null handler, so no listener gets attached. executeBindings()
            // calls this only with a non-null handler, so the listeners this binding attaches
            // always have one to call.
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onSelectCity(arg0);
        }
    }

    /**
     * Forwards a click on viewOverlay to onHideList of the stored handler. It follows the same
     * null rule as CityToggleClickListener.
     */
    public static class OverlayClickListener implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.house.SelectAreaActivity.CityButtonHandler handler;
        public OverlayClickListener setListener(com.bralemex.landlord.android.ui.house.SelectAreaActivity.CityButtonHandler handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onHideList(arg0);
        }
    }
    /**
     * Returns false for every id. Values can be set only through the typed setters.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static com.bralemex.landlord.android.binding.SelectAreaBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including none, throws a
        // RuntimeException before any view is mapped.
        if (!"layout/activity_select_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bralemex.landlord.android.binding.SelectAreaBinding(bindingComponent, view);
    }
}
