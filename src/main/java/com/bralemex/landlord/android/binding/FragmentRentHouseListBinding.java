/*
 * Binds a house list with a three-tab header above a pull-to-refresh list. The handler's
 * currentTab observable is registered in slot 1 on every pass. For each of the three sort labels
 * its value picks either the red_main colour with the btn_arrowup_on drawable, or
 * houst_list_subTitle with btn_arrowdown_off; since only one comparison can match, at most one
 * label looks selected. The three tab containers get listeners that forward to the click handler's
 * onAreaClick, onRentClick and onCategoryClick. Observable callbacks and invalidateAll() only set
 * dirty bits, and executeBindings() takes and clears them, then recomputes only the branches whose
 * masks match.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.grumoon.pulllistview.PullListView;
import com.bralemex.landlord.android.ui.house.fragment.HouseListFragment;
import com.zuwoojia.landlord.android.R;

/**
 * Binds the rent house list with its three tabs (area, rent, category), as HouseListFragment's
 * click handler and currentTab number them. Each tab's text colour and drawable depend on
 * dataHandler.currentTab: 0, 1 or 2. Dirty bits: 0x1 is the handler,
 * 0x2 currentTab, 0x4 the presenter and 0x8 a full rebind.
 */
public class FragmentRentHouseListBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * layoutTop and listView are found by id into slots 7 and 8; slots 0 to 6 come from binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutTop, 7);
        sViewsWithIds.put(R.id.listView, 8);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * The three tab containers are private because only the listeners set in executeBindings()
     * touch them.
     */
    private final RelativeLayout layoutTab1;
    private final RelativeLayout layoutTab2;
    private final RelativeLayout layoutTab3;
    public final LinearLayout layoutTop;
    public final PullListView listView;
    /**
     * The three labels show the selected style for currentTab 0, 1 and 2 in that order.
     */
    public final TextView tvSortDefault;
    public final TextView tvSortSales;
    public final TextView tvSortPrice;
    // variables
    private HouseListFragment.DataHandler dataHandler;
    /**
     * Wrapped by all three tab listeners; not observed, so changes inside it trigger nothing.
     */
    private HouseListFragment.HouseListClickHandler presenter;
    // listeners
    private FragmentRentHouseListBinding.DelegatingClickListener sortPriceListener;
    private FragmentRentHouseListBinding.DelegatingClickListener2 sortSalesListener;
    private FragmentRentHouseListBinding.DelegatingClickListener3 sortDefaultListener;
    /**
     * Bits 0x1 to 0x8 are set from outside; executeBindings() ORs 0x10 to 0x8000 into its local
     * copy only.
     */
    private long mDirtyFlags = -1L;

    public FragmentRentHouseListBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 2 observed slots: 0 for the handler and 1 for currentTab.
        super(bindingComponent, view, 2);
        // 9 views fill slots 0 to 8.
        final Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        // initialize fields
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag once the view has been mapped into its slot.
        this.rootLayout.setTag(null);
        this.layoutTab1 = (RelativeLayout) bindings[1];
        this.layoutTab1.setTag(null);
        this.layoutTab2 = (RelativeLayout) bindings[3];
        this.layoutTab2.setTag(null);
        this.layoutTab3 = (RelativeLayout) bindings[5];
        this.layoutTab3.setTag(null);
        this.layoutTop = (LinearLayout) bindings[7];
        this.listView = (PullListView) bindings[8];
        this.tvSortDefault = (TextView) bindings[2];
        this.tvSortDefault.setTag(null);
        this.tvSortSales = (TextView) bindings[4];
        this.tvSortSales.setTag(null);
        this.tvSortPrice = (TextView) bindings[6];
        this.tvSortPrice.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * 0x8 lies inside both 0xb and 0xc, so a full pass redoes the tab styles and the listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable can be set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDataHandler((HouseListFragment.DataHandler) object, fieldId);
            case 1 :
                // The unchecked cast holds because executeBindings() only ever registers an
                // ObservableField<Integer> under id 1.
                return onChangeCurrentTab((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHandler(HouseListFragment.DataHandler dataHandler, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a whole-object change, marks 0x1; any other field id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCurrentTab(ObservableField<Integer> currentTab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 lies inside mask 0xb only, so a tab switch restyles all three labels
                        // but leaves the listeners as they are.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during the pass sets a fresh
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dataHandler.currentTab.get() == 1 ? @drawable/btn_arrowup_on : @drawable/btn_arrowdown_off
        android.graphics.drawable.Drawable tvSortSalesAndroidStringBtnArrowupOnTvSortSalesAndroidStringBtnArrowdownOff = null;
        // dataHandler
        HouseListFragment.DataHandler dataHandler = this.dataHandler;
        // presenter
        HouseListFragment.HouseListClickHandler presenter = this.presenter;
        // dataHandler.currentTab
        ObservableField<Integer> dataHandlerCurrentTab = null;
        // dataHandler.currentTab.get()
        Integer currentTabGet = null;
        // dataHandler.currentTab.get() == 2
        boolean dataHandlerCurrentTabGet2 = false;
        // dataHandler.currentTab.get() == 1
        boolean dataHandlerCurrentTabGet1 = false;
        // dataHandler.currentTab.get() == 0
        boolean dataHandlerCurrentTabGet0 = false;
        // dataHandler.currentTab.get() == 2 ? @drawable/btn_arrowup_on : @drawable/btn_arrowdown_off
        android.graphics.drawable.Drawable tvSortPricePAndroidStringBtnArrowupOnTvSortPricePAndroidStringBtnArrowdownOff = null;
        // dataHandler.currentTab.get() == 2 ? @color/red_main : @color/houst_list_subTitle
        int dataHandlerCurrentTabGet22CAndroidColorRedMainCAndroidColorHoustListSubTitle = 0;
        // dataHandler.currentTab.get() == 1 ? @color/red_main : @color/houst_list_subTitle
        int dataHandlerCurrentTabGet1TvSortSalesCAndroidColorRedMainTvSortSalesCAndroidColorHoustListSubTitle = 0;
        // dataHandler.currentTab.get() == 0 ? @drawable/btn_arrowup_on : @drawable/btn_arrowdown_off
        android.graphics.drawable.Drawable tvSortSalesDAndroidStringBtnArrowupOnTvSortSalesDAndroidStringBtnArrowdownOff = null;
        // dataHandler.currentTab.get() == 0 ? @color/red_main : @color/houst_list_subTitle
        int tvSortDefaultCARedAndroidColorHoustListSubTitle = 0;
        // click listener for layoutTab3
        DelegatingClickListener presenterCAndroidViewViewOnClickComBralemexLandlordAndroidUiHouseFragmentHouseListFragmentHouseListClickHandlerPresenterOnClickComAndroidDatabindingAViewDataBindingIddoublePresenterCAndroidViewViewOnClickComAndroidDatabindingAObservablePresenter = null;
        // click listener for layoutTab2
        DelegatingClickListener2 presenterCAndroidViewViewOnClick2ComBralemexLandlordAndroidUiHouseFragmentHouseListFragmentHouseListClickHandlerPresenterOnClick2ComAndroidDatabindingAViewDataBindingIddoublePresenterCAndroidViewViewOnClick2ComAndroidDatabindingAObservablePresenter = null;
        // click listener for layoutTab1
        DelegatingClickListener3 presenterCAndroidViewViewOnClick3ComBralemexLandlordAndroidUiHouseFragmentHouseListFragmentHouseListClickHandlerPresenterOnClick3ComAndroidDatabindingAViewDataBindingIddoublePresenterCAndroidViewViewOnClick3ComAndroidDatabindingAObservablePresenter = null;

        // 0xb is 0x1 | 0x2 | 0x8. Example: a tab change alone gives flags 0x2; 0x2 & 0xb = 0x2
        // runs this branch, while 0x2 & 0xc = 0 skips the listener branch.
        if ((dirtyFlags & 0xbL) != 0) {


                if (dataHandler != null) {
                    // read dataHandler.currentTab
                    dataHandlerCurrentTab = dataHandler.currentTab;
                }
                // Re-registers slot 1 on every pass, so the currentTab of a replaced handler is
                // followed and the old one is dropped; a null argument only unregisters.
                updateRegistration(1, dataHandlerCurrentTab);


                if (dataHandlerCurrentTab != null) {
                    // read dataHandler.currentTab.get()
                    currentTabGet = dataHandlerCurrentTab.get();
                }


                // read dataHandler.currentTab.get() == 2
                dataHandlerCurrentTabGet2 = ((currentTabGet) == (2));
                // read dataHandler.currentTab.get() == 1
                dataHandlerCurrentTabGet1 = ((currentTabGet) == (1));
                // read dataHandler.currentTab.get() == 0
                dataHandlerCurrentTabGet0 = ((currentTabGet) == (0));
            // Each of the three blocks records in the local copy which side of one comparison was
            // taken: for tab 2, 0x80 and 0x8000 or 0x40 and 0x4000; for tab 1, 0x20 and 0x2000 or
            // 0x10 and 0x1000; for tab 0, 0x200 and 0x800 or 0x100 and 0x400.
            if((dirtyFlags & 0xbL) != 0) {
                if(dataHandlerCurrentTabGet2) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(dataHandlerCurrentTabGet1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(dataHandlerCurrentTabGet0) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read dataHandler.currentTab.get() == 2 ? @drawable/btn_arrowup_on : @drawable/btn_arrowdown_off
                tvSortPricePAndroidStringBtnArrowupOnTvSortPricePAndroidStringBtnArrowdownOff = ((dataHandlerCurrentTabGet2) ? (android.databinding.DynamicUtil.getDrawableFromResource(tvSortPrice, R.drawable.btn_arrowup_on)) : (android.databinding.DynamicUtil.getDrawableFromResource(tvSortPrice, R.drawable.btn_arrowdown_off)));


                // read dataHandler.currentTab.get() == 2 ? @color/red_main : @color/houst_list_subTitle
                dataHandlerCurrentTabGet22CAndroidColorRedMainCAndroidColorHoustListSubTitle = ((dataHandlerCurrentTabGet2) ? (android.databinding.DynamicUtil.getColorFromResource(tvSortPrice, R.color.red_main)) : (android.databinding.DynamicUtil.getColorFromResource(tvSortPrice, R.color.houst_list_subTitle)));

                // read dataHandler.currentTab.get() == 1 ? @color/red_main : @color/houst_list_subTitle
                dataHandlerCurrentTabGet1TvSortSalesCAndroidColorRedMainTvSortSalesCAndroidColorHoustListSubTitle = ((dataHandlerCurrentTabGet1) ? (android.databinding.DynamicUtil.getColorFromResource(tvSortSales, R.color.red_main)) : (android.databinding.DynamicUtil.getColorFromResource(tvSortSales, R.color.houst_list_subTitle)));

                // read dataHandler.currentTab.get() == 1 ? @drawable/btn_arrowup_on : @drawable/btn_arrowdown_off
                tvSortSalesAndroidStringBtnArrowupOnTvSortSalesAndroidStringBtnArrowdownOff = ((dataHandlerCurrentTabGet1) ? (android.databinding.DynamicUtil.getDrawableFromResource(tvSortSales, R.drawable.btn_arrowup_on)) : (android.databinding.DynamicUtil.getDrawableFromResource(tvSortSales, R.drawable.btn_arrowdown_off)));

                // read dataHandler.currentTab.get() == 0 ? @drawable/btn_arrowup_on : @drawable/btn_arrowdown_off
                tvSortSalesDAndroidStringBtnArrowupOnTvSortSalesDAndroidStringBtnArrowdownOff = ((dataHandlerCurrentTabGet0) ? (android.databinding.DynamicUtil.getDrawableFromResource(tvSortDefault, R.drawable.btn_arrowup_on)) : (android.databinding.DynamicUtil.getDrawableFromResource(tvSortDefault, R.drawable.btn_arrowdown_off)));

                // read dataHandler.currentTab.get() == 0 ? @color/red_main : @color/houst_list_subTitle
                tvSortDefaultCARedAndroidColorHoustListSubTitle = ((dataHandlerCurrentTabGet0) ? (android.databinding.DynamicUtil.getColorFromResource(tvSortDefault, R.color.red_main)) : (android.databinding.DynamicUtil.getColorFromResource(tvSortDefault, R.color.houst_list_subTitle)));
        }
        // 0xc is 0x4 | 0x8, so only the presenter bit or a full rebind rewires the tab listeners.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null presenter all three locals stay null, and the tabs' listeners are
                // cleared below.
                if (presenter != null) {
                    // wrap presenter::onCategoryClick
                    presenterCAndroidViewViewOnClickComBralemexLandlordAndroidUiHouseFragmentHouseListFragmentHouseListClickHandlerPresenterOnClickComAndroidDatabindingAViewDataBindingIddoublePresenterCAndroidViewViewOnClickComAndroidDatabindingAObservablePresenter = (((((sortPriceListener == null) ? (sortPriceListener = new DelegatingClickListener()) : sortPriceListener).wrap(presenter))));
                    // wrap presenter::onRentClick
                    presenterCAndroidViewViewOnClick2ComBralemexLandlordAndroidUiHouseFragmentHouseListFragmentHouseListClickHandlerPresenterOnClick2ComAndroidDatabindingAViewDataBindingIddoublePresenterCAndroidViewViewOnClick2ComAndroidDatabindingAObservablePresenter = (((((sortSalesListener == null) ? (sortSalesListener = new DelegatingClickListener2()) : sortSalesListener).wrap(presenter))));
                    // wrap presenter::onAreaClick
                    presenterCAndroidViewViewOnClick3ComBralemexLandlordAndroidUiHouseFragmentHouseListFragmentHouseListClickHandlerPresenterOnClick3ComAndroidDatabindingAViewDataBindingIddoublePresenterCAndroidViewViewOnClick3ComAndroidDatabindingAObservablePresenter = (((((sortDefaultListener == null) ? (sortDefaultListener = new DelegatingClickListener3()) : sortDefaultListener).wrap(presenter))));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Integer compared with an int literal unboxes, so the tests compare values. Example:
            // currentTab 1 makes only the == 1 test true, so tvSortSales gets red_main and
            // btn_arrowup_on, while tvSortDefault and tvSortPrice get houst_list_subTitle and
            // btn_arrowdown_off.
            this.tvSortDefault.setTextColor(tvSortDefaultCARedAndroidColorHoustListSubTitle);
            // Replaces only the left compound drawable and keeps the label's other drawables.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvSortDefault, tvSortSalesDAndroidStringBtnArrowupOnTvSortSalesDAndroidStringBtnArrowdownOff);
            this.tvSortSales.setTextColor(dataHandlerCurrentTabGet1TvSortSalesCAndroidColorRedMainTvSortSalesCAndroidColorHoustListSubTitle);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvSortSales, tvSortSalesAndroidStringBtnArrowupOnTvSortSalesAndroidStringBtnArrowdownOff);
            this.tvSortPrice.setTextColor(dataHandlerCurrentTabGet22CAndroidColorRedMainCAndroidColorHoustListSubTitle);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvSortPrice, tvSortPricePAndroidStringBtnArrowupOnTvSortPricePAndroidStringBtnArrowdownOff);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // layoutTab1 calls onAreaClick, layoutTab2 calls onRentClick and
            // layoutTab3 calls onCategoryClick, the reverse of the listener class numbering.
            this.layoutTab1.setOnClickListener(presenterCAndroidViewViewOnClick3ComBralemexLandlordAndroidUiHouseFragmentHouseListFragmentHouseListClickHandlerPresenterOnClick3ComAndroidDatabindingAViewDataBindingIddoublePresenterCAndroidViewViewOnClick3ComAndroidDatabindingAObservablePresenter);
            this.layoutTab2.setOnClickListener(presenterCAndroidViewViewOnClick2ComBralemexLandlordAndroidUiHouseFragmentHouseListFragmentHouseListClickHandlerPresenterOnClick2ComAndroidDatabindingAViewDataBindingIddoublePresenterCAndroidViewViewOnClick2ComAndroidDatabindingAObservablePresenter);
            this.layoutTab3.setOnClickListener(presenterCAndroidViewViewOnClickComBralemexLandlordAndroidUiHouseFragmentHouseListFragmentHouseListClickHandlerPresenterOnClickComAndroidDatabindingAViewDataBindingIddoublePresenterCAndroidViewViewOnClickComAndroidDatabindingAObservablePresenter);
        }
    }

    /**
     * Listener class for onCategoryClick
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        private HouseListFragment.HouseListClickHandler presenter;
        /**
         * Returns null for a null presenter; otherwise it returns this shared instance.
         */
        public DelegatingClickListener wrap(HouseListFragment.HouseListClickHandler value) {
            this.presenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reads the presenter at click time, so the latest wrap decides the target.
            this.presenter.onCategoryClick(arg0);
        }
    }
    /**
     * Listener class for onRentClick
     */
    public static class DelegatingClickListener2 implements View.OnClickListener {
        private HouseListFragment.HouseListClickHandler presenter;
        /**
         * Same contract as the other wrap methods: null in gives null out.
         */
        public DelegatingClickListener2 wrap(HouseListFragment.HouseListClickHandler value) {
            this.presenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.onRentClick(arg0);
        }
    }
    /**
     * Listener class for onAreaClick
     */
    public static class DelegatingClickListener3 implements View.OnClickListener {
        private HouseListFragment.HouseListClickHandler presenter;
        /**
         * Same contract as the other wrap methods: null in gives null out.
         */
        public DelegatingClickListener3 wrap(HouseListFragment.HouseListClickHandler value) {
            this.presenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.presenter.onAreaClick(arg0);
        }
    }
    public static FragmentRentHouseListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that does not carry this layout's tag before the constructor casts its
        // children.
        if (!"layout/fragment_rent_house_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRentHouseListBinding(bindingComponent, view);
    }
}
