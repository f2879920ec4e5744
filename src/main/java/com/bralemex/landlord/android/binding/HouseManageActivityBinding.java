/*
 * Drives the house-management screen from two inputs: a DataHandler whose observable fields supply
 * the location text, a signing flag and three red-dot flags, and a ClickHandler that receives
 * clicks from eight views. Setters and field-change callbacks OR bits into mDirtyFlags under a
 * lock and ask for a rebind. executeBindings() later takes and clears those bits and, mask by
 * mask, re-reads the matching fields, re-registers for their changes and writes only the affected
 * views. Each clickable view gets a cached listener of its own class that forwards to one
 * ClickHandler method. bind() refuses a root whose tag is not this layout's tag.
 */
package com.bralemex.landlord.android.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.house.HouseManageActivity;
import com.bralemex.landlord.android.view.progress.GradientColorProgressView;
import com.zuwoojia.landlord.android.R;

/**
 * Binds the house-management screen. Location text, signing drawables and red-dot visibility come
 * from a HouseManageActivity.DataHandler, and click handlers come from a ClickHandler. Each input
 * has its own bit in mDirtyFlags, so executeBindings() only rewrites views whose inputs changed.
 */
public class HouseManageActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout passes no included layouts to mapBindings().
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 13–19 of the bindings array.
     * Slots 0–12 are the views that do carry bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    public final LinearLayout llContractProgress;
    public final LinearLayout llMain;
    /**
     * The mboundView* views have no id, so they stay private. Per executeBindings(), mboundView1
     * shows the location, mboundView3 takes the contact drawable and click, and mboundView5,
     * mboundView10 and mboundView12 are the rent, relet and eviction red dots.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView5;
    public final GradientColorProgressView progress;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvContractEnd;
    public final TextView tvContractStart;
    public final TextView tvDay;
    public final TextView tvBill;
    public final TextView tvReceipt;
    public final TextView tvContract;
    public final TextView tvSigning;
    public final TextView tvRelet;
    public final TextView tvEviction;
    public final TextView tvTenant;
    public final View vLine;
    // cached click listeners
    private TenantClickListener mPresenterTenantClickListener;
    /**
     * Each is created the first time executeBindings() runs with a non-null presenter and then
     * reused. Later passes only re-point it at the current ClickHandler.
     */
    private BillClickListener mPresenterBillClickListener;
    private RentClickListener mPresenterRentClickListener;
    private EvictionClickListener mPresenterEvictionClickListener;
    private SigningClickListener mPresenterSigningClickListener;
    private ContactClickListener mPresenterContactClickListener;
    private ReceiptClickListener mPresenterReceiptClickListener;
    private ContractClickListener mPresenterContractClickListener;
    // data
    private HouseManageActivity.DataHandler dataHandler;
    /**
     * Not passed to updateRegistration(), so a change inside the ClickHandler is never observed.
     * Only a new setPresenter() call rewires the clicks.
     */
    private HouseManageActivity.ClickHandler presenter;
    /**
     * Bit layout: 0x1 dataHandler, 0x2 signingStatus, 0x4 location, 0x8 isRentRedDot, 0x10
     * isEvictionRedDot, 0x20 isReletRedDot, 0x40 presenter, 0x80 full refresh. Starting at -1 sets
     * every bit, so hasPendingBindings() reports pending work from the moment the field is initialised.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 13);
        sViewsWithIds.put(R.id.llContractProgress, 14);
        sViewsWithIds.put(R.id.tvDay, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.tvContractStart, 17);
        sViewsWithIds.put(R.id.tvContractEnd, 18);
        sViewsWithIds.put(R.id.vLine, 19);
    }

    public HouseManageActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 matches the local field ids 0–5 dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 6);
        // 20 is the array size, one slot for each index 0–19 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.llContractProgress = (LinearLayout) bindings[14];
        this.llMain = (LinearLayout) bindings[13];
        this.mboundView1 = (TextView) bindings[1];
        // Bound views have their tag cleared once they are found. Views reached only through
        // sViewsWithIds, such as llContractProgress, keep their tags.
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progress = (GradientColorProgressView) bindings[16];
        // Slot 0 is the layout root. It has no data or click binding, only its tag cleared.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        this.tvContractEnd = (TextView) bindings[18];
        this.tvContractStart = (TextView) bindings[17];
        this.tvDay = (TextView) bindings[15];
        this.tvBill = (TextView) bindings[6];
        this.tvBill.setTag(null);
        this.tvReceipt = (TextView) bindings[9];
        this.tvReceipt.setTag(null);
        this.tvContract = (TextView) bindings[8];
        this.tvContract.setTag(null);
        this.tvSigning = (TextView) bindings[2];
        this.tvSigning.setTag(null);
        this.tvRelet = (TextView) bindings[4];
        this.tvRelet.setTag(null);
        this.tvEviction = (TextView) bindings[11];
        this.tvEviction.setTag(null);
        this.tvTenant = (TextView) bindings[7];
        this.tvTenant.setTag(null);
        this.vLine = (View) bindings[19];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings() pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. 0x80 is part of every mask tested in executeBindings(), so this
                // bit alone refreshes all views.
                mDirtyFlags = 0x80L;
        }
        // Asks for an executeBindings() pass. No view is written inside this method.
        requestRebind();
    }

    // true while some binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null handler is accepted. executeBindings() then picks the *_unable drawables, sets all three red dots
     * to View.GONE and passes a null location.
     */
    public void setDataHandler(HouseManageActivity.DataHandler dataHandler) {
        // Register before storing. A later whole-object change on this handler then arrives in
        // onFieldChange() with local id 0 and sets 0x1. Passing a new handler moves the slot 0
        // registration to it.
        updateRegistration(0, dataHandler);
        this.dataHandler = dataHandler;
        synchronized (this) {
            // Only 0x1 is set, but every data mask in executeBindings() includes 0x1, so a new handler re-reads
            // all five observable fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(HouseManageActivity.ClickHandler presenter) {
        // Example: setPresenter(p) alone gives dirty bits 0x40. In executeBindings(), 0x40 & 0xbf
        // is 0, so no data field is re-read. 0x40 & 0xc0 is non-zero, so only the eight click
        // listeners are rebuilt and reattached.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // called when one of the observed fields changes
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so the variables can only be set through setDataHandler()
        // and setPresenter().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of the a(k, ...) calls in setDataHandler (0) and
        // executeBindings() (1–5). True means the change marked something dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeDataHandler((HouseManageActivity.DataHandler) object, fieldId);
            case 1 :
                return onChangeDataHandlerSigningStatus((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataHandlerLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataHandlerIsRentRedDot((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataHandlerIsEvictionRedDot((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDataHandlerIsReletRedDot((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change to the whole handler object. Any other property id returns
     * false and schedules nothing, because the five observable fields have their own
     * registrations, 1–5.
     */
    private boolean onChangeDataHandler(HouseManageActivity.DataHandler dataHandler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for each observable field: local id 1 sets 0x2, 2 sets 0x4, 3 sets 0x8, 4 sets
     * 0x10 and 5 sets 0x20. Only fieldId 0 marks a bit.
     */
    private boolean onChangeDataHandlerSigningStatus(android.databinding.ObservableBoolean DataHandlerSigningStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataHandlerLocation(android.databinding.ObservableField<java.lang.String> DataHandlerLocation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataHandlerIsRentRedDot(android.databinding.ObservableBoolean DataHandlerIsRentRedDot, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataHandlerIsEvictionRedDot(android.databinding.ObservableBoolean DataHandlerIsEvictionRedDot, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataHandlerIsReletRedDot(android.databinding.ObservableBoolean DataHandlerIsReletRedDot, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    // applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset in one locked step. A change that arrives while the views
        // below are being written sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are null, false or 0. A view receives one only when its own mask matched, so a
        // missing handler or field gives unable drawables, GONE dots and null text. A missing
        // presenter gives null listeners.
        android.databinding.ObservableBoolean dataHandlerSigningStatus = null;
        android.graphics.drawable.Drawable mPresenterViewCeleryTensRedR_drawable_contact_unableR_drawable_contactMDataHandlerSigningStatusOrJavaLangBooleanFalse = null;
        android.graphics.drawable.Drawable mPresenterViewCeleryTensRedR_drawable_tenant_unableR_drawable_tenantMDataHandlerSigningStatusOrJavaLangBooleanFalse = null;
        boolean javaLangBooleanFalseMDataHandlerIsEvictionRedDotGet = false;
        boolean dataHandlerSigningStatusGet = false;
        boolean javaLangBooleanFalseMDataHandlerIsReletRedDotGet = false;
        android.graphics.drawable.Drawable mPresenterViewCeleryTensRedR_drawable_contrack_unableR_drawable_contrackMDataHandlerSigningStatusOrJavaLangBooleanFalse = null;
        android.graphics.drawable.Drawable mPresenterViewCeleryTensRedR_drawable_bill_unableR_drawable_billMDataHandlerSigningStatusOrJavaLangBooleanFalse = null;
        com.bralemex.landlord.android.ui.house.HouseManageActivity.DataHandler dataHandler = this.dataHandler;
        int javaLangBooleanFalseMDataHandlerIsEvictionRedDotGetJavaLangBooleanFalseJavaLangBooleanFalseMDataHandlerIsRentRedDotGetViewVISIBLEViewGONE = 0;
        int dataHandlerIsEvictionRedDotVisibility = 0;
        int dataHandlerIsReletRedDotVisibility = 0;
        java.lang.String dataHandlerLocation = null;
        android.databinding.ObservableField<java.lang.String> dataHandlerLocation1 = null;
        boolean javaLangBooleanFalse = false;
        android.databinding.ObservableBoolean dataHandlerIsEvictionRedDot = null;
        com.bralemex.landlord.android.ui.house.HouseManageActivity.ClickHandler presenter = this.presenter;
        android.databinding.ObservableBoolean dataHandlerIsReletRedDot = null;
        android.databinding.ObservableBoolean dataHandlerIsRentRedDot = null;
        TenantClickListener mPresenterTenantClickListenerAndroid = null;
        BillClickListener mPresenterBillClickListenerAndroid = null;
        RentClickListener mPresenterRentClickListenerAndroid = null;
        EvictionClickListener mPresenterEvictionClickListenerAndroid = null;
        SigningClickListener mPresenterSigningClickListenerAndroid = null;
        ContactClickListener mPresenterContactClickListenerAndroid = null;
        ReceiptClickListener mPresenterReceiptClickListenerAndroid = null;
        ContractClickListener mPresenterContractClickListenerAndroid = null;

        // 0xbf is 0x80 plus the data bits 0x1–0x20. A pass marked only by the presenter bit 0x40
        // skips every data read.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0x83 is full refresh, a new handler or a signingStatus change. Example: a
            // signingStatus change gives 0x2. That matches 0x83 but not 0x85, 0x89, 0x91 or 0xa1,
            // so only the four drawables are recomputed.
            if ((dirtyFlags & 0x83L) != 0) {
                    if (dataHandler != null) {
                        // read dataHandler.signingStatus
                        dataHandlerSigningStatus = dataHandler.signingStatus;
                    }
                // Called even when the field is null, so the slot 1 registration always follows
                // the ObservableBoolean of the current handler.
                updateRegistration(1, dataHandlerSigningStatus);


                if (dataHandlerSigningStatus != null) {
                    // read dataHandler.signingStatus.get()
                    dataHandlerSigningStatusGet = dataHandlerSigningStatus.get();
                }
            if((dirtyFlags & 0x83L) != 0) {
                if(dataHandlerSigningStatusGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read dataHandler.signingStatus.get() ? @drawable/contact : @drawable/contact_unable
                mPresenterViewCeleryTensRedR_drawable_contact_unableR_drawable_contactMDataHandlerSigningStatusOrJavaLangBooleanFalse = ((dataHandlerSigningStatusGet) ? (android.databinding.DynamicUtil.getDrawableFromResource(this.mboundView3, R.drawable.contact)) : (android.databinding.DynamicUtil.getDrawableFromResource(this.mboundView3, R.drawable.contact_unable)));
                // read dataHandler.signingStatus.get() ? @drawable/tenant : @drawable/tenant_unable
                mPresenterViewCeleryTensRedR_drawable_tenant_unableR_drawable_tenantMDataHandlerSigningStatusOrJavaLangBooleanFalse = ((dataHandlerSigningStatusGet) ? (android.databinding.DynamicUtil.getDrawableFromResource(this.tvTenant, R.drawable.tenant)) : (android.databinding.DynamicUtil.getDrawableFromResource(this.tvTenant, R.drawable.tenant_unable)));
                // read dataHandler.signingStatus.get() ? @drawable/contrack : @drawable/contrack_unable
                mPresenterViewCeleryTensRedR_drawable_contrack_unableR_drawable_contrackMDataHandlerSigningStatusOrJavaLangBooleanFalse = ((dataHandlerSigningStatusGet) ? (android.databinding.DynamicUtil.getDrawableFromResource(this.tvContract, R.drawable.contrack)) : (android.databinding.DynamicUtil.getDrawableFromResource(this.tvContract, R.drawable.contrack_unable)));
                // read dataHandler.signingStatus.get() ? @drawable/bill : @drawable/bill_unable
                mPresenterViewCeleryTensRedR_drawable_bill_unableR_drawable_billMDataHandlerSigningStatusOrJavaLangBooleanFalse = ((dataHandlerSigningStatusGet) ? (android.databinding.DynamicUtil.getDrawableFromResource(this.tvBill, R.drawable.bill)) : (android.databinding.DynamicUtil.getDrawableFromResource(this.tvBill, R.drawable.bill_unable)));
            }
            // 0x85 is full refresh, a new handler or a location change. The result goes only to
            // mboundView1.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (dataHandler != null) {
                        // read dataHandler.location
                        dataHandlerLocation1 = dataHandler.location;
                    }
                // Slot 2 follows the current location field in the same way slot 1 follows
                // signingStatus.
                updateRegistration(2, dataHandlerLocation1);


                if (dataHandlerLocation1 != null) {
                    // read dataHandler.location.get()
                    dataHandlerLocation = dataHandlerLocation1.get();
                }
            }
            // 0x89 is full refresh, a new handler or an isRentRedDot change. The result drives
            // mboundView5.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (dataHandler != null) {
                        // read dataHandler.isRentRedDot
                        dataHandlerIsRentRedDot = dataHandler.isRentRedDot;
                    }
                updateRegistration(3, dataHandlerIsRentRedDot);


                if (dataHandlerIsRentRedDot != null) {
                    // read dataHandler.isRentRedDot.get()
                    javaLangBooleanFalse = dataHandlerIsRentRedDot.get();
                }
            if((dirtyFlags & 0x89L) != 0) {
                if(javaLangBooleanFalse) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read dataHandler.isRentRedDot.get() ? View.VISIBLE : View.GONE
                javaLangBooleanFalseMDataHandlerIsEvictionRedDotGetJavaLangBooleanFalseJavaLangBooleanFalseMDataHandlerIsRentRedDotGetViewVISIBLEViewGONE = ((javaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x91 is full refresh, a new handler or an isEvictionRedDot change. The result drives
            // mboundView12.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (dataHandler != null) {
                        // read dataHandler.isEvictionRedDot
                        dataHandlerIsEvictionRedDot = dataHandler.isEvictionRedDot;
                    }
                updateRegistration(4, dataHandlerIsEvictionRedDot);


                if (dataHandlerIsEvictionRedDot != null) {
                    // read dataHandler.isEvictionRedDot.get()
                    javaLangBooleanFalseMDataHandlerIsEvictionRedDotGet = dataHandlerIsEvictionRedDot.get();
                }
            if((dirtyFlags & 0x91L) != 0) {
                if(javaLangBooleanFalseMDataHandlerIsEvictionRedDotGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read dataHandler.isEvictionRedDot.get() ? View.VISIBLE : View.GONE
                dataHandlerIsEvictionRedDotVisibility = ((javaLangBooleanFalseMDataHandlerIsEvictionRedDotGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xa1 is full refresh, a new handler or an isReletRedDot change. The result drives
            // mboundView10.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (dataHandler != null) {
                        // read dataHandler.isReletRedDot
                        dataHandlerIsReletRedDot = dataHandler.isReletRedDot;
                    }
                updateRegistration(5, dataHandlerIsReletRedDot);


                if (dataHandlerIsReletRedDot != null) {
                    // read dataHandler.isReletRedDot.get()
                    javaLangBooleanFalseMDataHandlerIsReletRedDotGet = dataHandlerIsReletRedDot.get();
                }
            if((dirtyFlags & 0xa1L) != 0) {
                if(javaLangBooleanFalseMDataHandlerIsReletRedDotGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read dataHandler.isReletRedDot.get() ? View.VISIBLE : View.GONE
                dataHandlerIsReletRedDotVisibility = ((javaLangBooleanFalseMDataHandlerIsReletRedDotGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // 0xc0 is a new presenter or a full refresh. A new DataHandler alone leaves the listeners
        // untouched.
        if ((dirtyFlags & 0xc0L) != 0) {


            // With a null presenter this block is skipped and all eight locals stay null. The
            // wiring block further down then calls setOnClickListener(null) on every click view.
            if (presenter != null) {
                // read presenter::onContractClick
                mPresenterContractClickListenerAndroid = (((mPresenterContractClickListener == null) ? (mPresenterContractClickListener = new ContractClickListener()) : mPresenterContractClickListener).setPresenter(presenter));
                // read presenter::onRenewClick
                mPresenterReceiptClickListenerAndroid = (((mPresenterReceiptClickListener == null) ? (mPresenterReceiptClickListener = new ReceiptClickListener()) : mPresenterReceiptClickListener).setPresenter(presenter));
                // read presenter::onCallTenantClick
                mPresenterContactClickListenerAndroid = (((mPresenterContactClickListener == null) ? (mPresenterContactClickListener = new ContactClickListener()) : mPresenterContactClickListener).setPresenter(presenter));
                // read presenter::onLockClick
                mPresenterSigningClickListenerAndroid = (((mPresenterSigningClickListener == null) ? (mPresenterSigningClickListener = new SigningClickListener()) : mPresenterSigningClickListener).setPresenter(presenter));
                // read presenter::onFinanceClick
                mPresenterTenantClickListenerAndroid = (((mPresenterTenantClickListener == null) ? (mPresenterTenantClickListener = new TenantClickListener()) : mPresenterTenantClickListener).setPresenter(presenter));
                // read presenter::onBillListClick
                mPresenterBillClickListenerAndroid = (((mPresenterBillClickListener == null) ? (mPresenterBillClickListener = new BillClickListener()) : mPresenterBillClickListener).setPresenter(presenter));
                // read presenter::onCollectRentClick
                mPresenterEvictionClickListenerAndroid = (((mPresenterEvictionClickListener == null) ? (mPresenterEvictionClickListener = new EvictionClickListener()) : mPresenterEvictionClickListener).setPresenter(presenter));
                // read presenter::onEvictionClick
                mPresenterRentClickListenerAndroid = (((mPresenterRentClickListener == null) ? (mPresenterRentClickListener = new RentClickListener()) : mPresenterRentClickListener).setPresenter(presenter));
            }
        }
        // Writes the location string. It is null when the handler, its location field or the
        // field's value is null.
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataHandlerLocation);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The relet dot is VISIBLE only when isReletRedDot is true. Otherwise it is GONE and
            // takes no space.
            this.mboundView10.setVisibility(dataHandlerIsReletRedDotVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The eviction dot follows isEvictionRedDot the same way.
            this.mboundView12.setVisibility(dataHandlerIsEvictionRedDotVisibility);
        }
        // Contact gets its icon on the left and bill, contract and tenant on top. All four swap
        // together when signingStatus flips.
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView3, mPresenterViewCeleryTensRedR_drawable_contact_unableR_drawable_contactMDataHandlerSigningStatusOrJavaLangBooleanFalse);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvBill, mPresenterViewCeleryTensRedR_drawable_bill_unableR_drawable_billMDataHandlerSigningStatusOrJavaLangBooleanFalse);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvContract, mPresenterViewCeleryTensRedR_drawable_contrack_unableR_drawable_contrackMDataHandlerSigningStatusOrJavaLangBooleanFalse);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvTenant, mPresenterViewCeleryTensRedR_drawable_tenant_unableR_drawable_tenantMDataHandlerSigningStatusOrJavaLangBooleanFalse);
        }
        // Which ClickHandler method a view reaches is decided by the listener class attached here.
        // tvRelet gets EvictionClickListener (onCollectRentClick), and tvEviction gets
        // RentClickListener (onEvictionClick).
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView3.setOnClickListener(mPresenterContactClickListenerAndroid);
            this.tvBill.setOnClickListener(mPresenterBillClickListenerAndroid);
            this.tvReceipt.setOnClickListener(mPresenterReceiptClickListenerAndroid);
            this.tvContract.setOnClickListener(mPresenterContractClickListenerAndroid);
            this.tvSigning.setOnClickListener(mPresenterSigningClickListenerAndroid);
            this.tvRelet.setOnClickListener(mPresenterEvictionClickListenerAndroid);
            this.tvEviction.setOnClickListener(mPresenterRentClickListenerAndroid);
            this.tvTenant.setOnClickListener(mPresenterTenantClickListenerAndroid);
        }
        // The rent dot is VISIBLE only when isRentRedDot is true.
        if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView5.setVisibility(javaLangBooleanFalseMDataHandlerIsEvictionRedDotGetJavaLangBooleanFalseJavaLangBooleanFalseMDataHandlerIsRentRedDotGetViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class TenantClickListener implements android.view.View.OnClickListener{
        /**
         * The ClickHandler that clicks go to. It is replaced each time executeBindings() calls
         * setPresenter().
         */
        private HouseManageActivity.ClickHandler value;
        public TenantClickListener setPresenter(HouseManageActivity.ClickHandler value) {
            this.value = value;
            // Returning null for a null handler means executeBindings() attaches no listener at
            // all rather than one with nothing to call. Every attached instance therefore has a
            // non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on tvTenant go to onFinanceClick.
            this.value.onFinanceClick(arg0); 
        }
    }
    public static class BillClickListener implements android.view.View.OnClickListener{
        private HouseManageActivity.ClickHandler value;
        public BillClickListener setPresenter(HouseManageActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on tvBill go to onBillListClick.
            this.value.onBillListClick(arg0); 
        }
    }
    public static class RentClickListener implements android.view.View.OnClickListener{
        private HouseManageActivity.ClickHandler value;
        public RentClickListener setPresenter(HouseManageActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to tvEviction, so clicks there go to onEvictionClick.
            this.value.onEvictionClick(arg0); 
        }
    }
    public static class SigningClickListener implements android.view.View.OnClickListener{
        private HouseManageActivity.ClickHandler value;
        public SigningClickListener setPresenter(HouseManageActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on tvSigning go to onLockClick.
            this.value.onLockClick(arg0); 
        }
    }
    public static class EvictionClickListener implements android.view.View.OnClickListener{
        private HouseManageActivity.ClickHandler value;
        public EvictionClickListener setPresenter(HouseManageActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to tvRelet, so clicks there go to onCollectRentClick.
            this.value.onCollectRentClick(arg0); 
        }
    }
    public static class ContractClickListener implements android.view.View.OnClickListener{
        private HouseManageActivity.ClickHandler value;
        public ContractClickListener setPresenter(HouseManageActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on tvContract go to onContractClick.
            this.value.onContractClick(arg0); 
        }
    }
    public static class ReceiptClickListener implements android.view.View.OnClickListener{
        private HouseManageActivity.ClickHandler value;
        public ReceiptClickListener setPresenter(HouseManageActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on tvReceipt go to onRenewClick.
            this.value.onRenewClick(arg0); 
        }
    }
    public static class ContactClickListener implements android.view.View.OnClickListener{
        private HouseManageActivity.ClickHandler value;
        public ContactClickListener setPresenter(HouseManageActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the contact view mboundView3 go to onCallTenantClick.
            this.value.onCallTenantClick(arg0); 
        }
    }
    public static HouseManageActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals() is called on the literal, so a root with a null tag fails the check and throws
        // instead of raising a NullPointerException.
        if (!"layout/activity_house_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseManageActivityBinding(bindingComponent, view);
    }
}
