/*
 * Wires the house list layout's views and routes clicks on four of them to a
 * HouseListFragment.HouseListClickHandler. bind checks the root's layout tag and then builds the
 * binding, which takes its views from the array mapBindings fills and marks itself dirty.
 * setHandler stores the handler, sets dirty bit 2 and asks for a rebind. executeBindings() then
 * copies and clears the flags under the lock, wraps the handler in four reusable listener objects
 * and attaches them. mDirtyFlags is shared by the setters and executeBindings(), and every read or
 * write of it after construction is synchronized on the binding.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.grumoon.pulllistview.PullListView;
import com.bralemex.landlord.android.ui.house.fragment.HouseListFragment;
import com.bralemex.landlord.android.view.FixedViewPager;
import com.zuwoojia.landlord.android.R;

/**
 * Binding for the house list layout. Dirty bits: 1 is set when property 0 of the DataHandler
 * changes, 2 when a click handler is set, and 4 by invalidateAll. Only bits 2 and 4 lead to view
 * updates in executeBindings().
 */
public class HouseListBinding extends ViewDataBinding {
    public final TextView btnDistrict;
    public final TextView btnRent;
    public final TextView btnType;
    public final FixedViewPager fixedViewPager;
    public final LinearLayout layoutTop;
    public final PullListView listView;
    private HouseListFragment.HouseListClickHandler mBoundHandler;
    /**
     * Each listener object is created on first use and reused on later rebinds, where setHandler
     * only swaps the handler it forwards to. The field names do not match the handler method each
     * listener calls: this one calls onAreaClick, the Rent field's listener calls onRentClick, the
     * Close field's calls onCloseClick and the Category field's calls onCategoryClick.
     */
    private DistrictClickListener mHandlerSetAreaOnClickAndroidViewViewOnClickListener;
    private RentClickListener mHandlerSetCloseOnClickAndroidViewViewOnClickListener;
    private SearchClickListener mHandlerSetCategoryOnClickAndroidViewViewOnClickListener;
    private TypeClickListener mHandlerSetRentOnClickAndroidViewViewOnClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll call narrows it to 4, so hasPendingBindings() reports
     * pending work until executeBindings() has run.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final RelativeLayout mboundView2;
    private final RelativeLayout mboundView3;
    public final TextView tvNoData;
    public final View viewLine;
    public final View lineView;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slots 5 to 12 are found by id,
     * and slots 0 to 4 are the tagged views that get their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutTop, 5);
        sViewsWithIds.put(R.id.btnDistrict, 6);
        sViewsWithIds.put(R.id.btnRent, 7);
        sViewsWithIds.put(R.id.btnType, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
        sViewsWithIds.put(R.id.listView, 10);
        // The public field tvNoData is filled from this slot, so it holds the view with id
        // tvNoData1.
        sViewsWithIds.put(R.id.tvNoData1, 11);
        sViewsWithIds.put(R.id.mFixedViewPager, 12);
    }

    public HouseListBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed local fields, which is one here, and
        // onFieldChange handles it as local field 0.
        super(bindingComponent, root, 1);
        // The size 13 must be larger than the highest slot index used below, 12, or the casts that
        // follow would index past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnDistrict = (TextView) bindings[6];
        this.btnRent = (TextView) bindings[7];
        this.btnType = (TextView) bindings[8];
        this.layoutTop = (LinearLayout) bindings[5];
        this.listView = (PullListView) bindings[10];
        this.fixedViewPager = (FixedViewPager) bindings[12];
        // mapBindings found these views by their tags, so each tag is cleared to null once the
        // view is held in a field.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNoData = (TextView) bindings[11];
        // viewLine is the tagged view in slot 4, which receives the onCloseClick listener. The
        // view with id viewLine sits in slot 9 and is stored in lineView.
        this.viewLine = (View) bindings[4];
        this.viewLine.setTag(null);
        this.lineView = (View) bindings[9];
        // This links the binding to its root view, and invalidateAll then sets bit 4 so the first
        // executeBindings() attaches the listeners.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so pending bits 1 and 2 are dropped. Bit 4 alone
            // still passes the mask of 6 in executeBindings(), so all listeners are rebuilt anyway.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            // Any set bit counts as pending, including bit 1, which executeBindings() does not act on.
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public void setDataHandler(HouseListFragment.DataHandler DataHandler) {
    }

    public HouseListFragment.DataHandler getDataHandler() {
        return null;
    }

    public void setHandler(HouseListFragment.HouseListClickHandler Handler) {
        // The handler is stored before bit 2 is set under the lock, so a executeBindings() that sees the bit
        // also sees this handler.
        this.mBoundHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Tells the property-change callbacks registered on the binding that field 2 changed,
        // before the rebind that applies the new handler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No variable is accepted through this generic path, so the handler has to be set with
     * setHandler.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Only local field 0 is observed, and any other id is reported as unhandled by returning
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataHandler((HouseListFragment.DataHandler) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only property 0 of the DataHandler marks bit 1. Returning true reports that the change was
     * handled.
     */
    private boolean onChangeDataHandler(HouseListFragment.DataHandler DataHandler, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock, so a setHandler that runs
        // afterwards sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The handler is read once, so all four listeners wrap the same handler even if setHandler
        // runs during this pass.
        HouseListFragment.HouseListClickHandler Handler = this.mBoundHandler;
        SearchClickListener categoryListener = null;
        RentClickListener closeListener = null;
        TypeClickListener rentListener = null;
        DistrictClickListener areaListener = null;
        // the click listeners only change together with the handler (dirty bit 2)
        if ((6 & dirtyFlags) != 0) {
            // With a null handler all four listeners stay null, and the block below clears the
            // click listeners on the four views.
            if (Handler != null) {
                if (this.mHandlerSetAreaOnClickAndroidViewViewOnClickListener == null) {
                    this.mHandlerSetAreaOnClickAndroidViewViewOnClickListener = new DistrictClickListener();
                }
                areaListener = this.mHandlerSetAreaOnClickAndroidViewViewOnClickListener.setHandler(Handler);
                if (this.mHandlerSetRentOnClickAndroidViewViewOnClickListener == null) {
                    this.mHandlerSetRentOnClickAndroidViewViewOnClickListener = new TypeClickListener();
                }
                rentListener = this.mHandlerSetRentOnClickAndroidViewViewOnClickListener.setHandler(Handler);
                if (this.mHandlerSetCloseOnClickAndroidViewViewOnClickListener == null) {
                    this.mHandlerSetCloseOnClickAndroidViewViewOnClickListener = new RentClickListener();
                }
                closeListener = this.mHandlerSetCloseOnClickAndroidViewViewOnClickListener.setHandler(Handler);
                if (this.mHandlerSetCategoryOnClickAndroidViewViewOnClickListener == null) {
                    this.mHandlerSetCategoryOnClickAndroidViewViewOnClickListener = new SearchClickListener();
                }
                categoryListener = this.mHandlerSetCategoryOnClickAndroidViewViewOnClickListener.setHandler(Handler);
            }
        }
        // Example: after setHandler(h) the flags are 2, and 6 & 2 = 2, so the four views get
        // listeners wrapping h. After a DataHandler change alone the flags are 1, and 6 & 1 = 0,
        // so the flags are only cleared.
        if ((6 & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(areaListener);
            this.mboundView2.setOnClickListener(rentListener);
            // mboundView3 gets the listener that calls onCategoryClick, and viewLine gets the one
            // that calls onCloseClick.
            this.mboundView3.setOnClickListener(categoryListener);
            this.viewLine.setOnClickListener(closeListener);
        }
    }

    /**
     * Only a view tagged as the fragment_house_list layout is accepted. Any other tag, including
     * null, ends in a RuntimeException that includes the tag.
     */
    public static HouseListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_house_list_0".equals(view.getTag())) {
            return new HouseListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Attached to mboundView1, and forwards its click to onAreaClick.
     */
    public static class DistrictClickListener implements View.OnClickListener {
        private HouseListFragment.HouseListClickHandler value;

        public DistrictClickListener setHandler(HouseListFragment.HouseListClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener
            // to clear the click. executeBindings() only calls this with a non-null handler, so onClick never
            // sees a null value.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onAreaClick(arg0);
        }
    }

    /**
     * Attached to viewLine, and forwards its click to onCloseClick.
     */
    public static class RentClickListener implements View.OnClickListener {
        private HouseListFragment.HouseListClickHandler value;

        public RentClickListener setHandler(HouseListFragment.HouseListClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCloseClick(arg0);
        }
    }

    /**
     * Attached to mboundView3, and forwards its click to onCategoryClick.
     */
    public static class SearchClickListener implements View.OnClickListener {
        private HouseListFragment.HouseListClickHandler value;

        public SearchClickListener setHandler(HouseListFragment.HouseListClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCategoryClick(arg0);
        }
    }

    /**
     * Attached to mboundView2, and forwards its click to onRentClick.
     */
    public static class TypeClickListener implements View.OnClickListener {
        private HouseListFragment.HouseListClickHandler value;

        public TypeClickListener setHandler(HouseListFragment.HouseListClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onRentClick(arg0);
        }
    }
}
