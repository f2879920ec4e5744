/*
 * Binds the bank card entry screen to an UnionpayAddActivity.UnionpayClickHandler, whose
 * onClickNext runs when the tvNext view is tapped. The constructor maps the layout's card,
 * identity and phone inputs and the bank row into public fields, then schedules a full bind.
 * setListener sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the binding's lock. When the listener bit or the full-invalidation bit is set, it
 * attaches a reused NextClickListener to tvNext. The binding writes to no other view.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.personal.UnionpayAddActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityUnionpayAddBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2-8. Slots 0 and 1, the root and tvNext, are tagged views whose tags
     * are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind with a listener and reused afterwards.
     */
    private NextClickListener nextClickListener;
    private UnionpayAddActivity.UnionpayClickHandler listener;
    /**
     * Bits: 1 for a dataHandler change, 2 for the listener, 4 for a full invalidation. The value
     * -1 keeps everything dirty until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final EditText etCardHolder;
    public final EditText etCardNumber;
    public final EditText etIDNumber;
    public final EditText etPhone;
    public final LinearLayout layoutBank;
    private final LinearLayout rootLinerLayout;
    public final TextView tvBankName;
    public final TextView tvNext;
    public final View vLine;

    public static class NextClickListener implements View.OnClickListener {
        private UnionpayAddActivity.UnionpayClickHandler listener;

        public NextClickListener setListener(UnionpayAddActivity.UnionpayClickHandler listener) {
            this.listener = listener;
            // A null handler yields null, so setOnClickListener clears tvNext's listener.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClickNext(view);
        }
    }

    static {
        sViewsWithIds.put(R.id.etCardHolder, 2);
        sViewsWithIds.put(R.id.etIDNumber, 3);
        sViewsWithIds.put(R.id.etCardNumber, 4);
        sViewsWithIds.put(R.id.vLine, 5);
        sViewsWithIds.put(R.id.layoutBank, 6);
        // The field tvBankName takes slot 7, the view with id tvBankName1.
        sViewsWithIds.put(R.id.tvBankName1, 7);
        sViewsWithIds.put(R.id.etPhone, 8);
    }

    public ActivityUnionpayAddBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, slot 0, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etCardHolder = (EditText) bindings[2];
        this.etCardNumber = (EditText) bindings[4];
        this.etIDNumber = (EditText) bindings[3];
        this.etPhone = (EditText) bindings[8];
        this.layoutBank = (LinearLayout) bindings[6];
        this.rootLinerLayout = (LinearLayout) bindings[0];
        this.rootLinerLayout.setTag(null);
        this.tvBankName = (TextView) bindings[7];
        this.tvNext = (TextView) bindings[1];
        this.tvNext.setTag(null);
        this.vLine = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidation bit, and the only mask in executeBindings, 6,
            // contains it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Returns false for every id.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setDataHandler(UnionpayAddActivity.DataHandler dataHandler) {
    }

    public void setListener(UnionpayAddActivity.UnionpayClickHandler listener) {
        // Not observed; only calling this again changes what tvNext invokes.
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataHandler((UnionpayAddActivity.DataHandler) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDataHandler(UnionpayAddActivity.DataHandler dataHandler, int fieldId) {
        // Bit 1 lies outside mask 6, so this case marks the binding dirty without changing any
        // view.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and clear under one lock, so bits set afterwards wait for the next pass.
            this.mDirtyFlags = 0;
        }

        UnionpayAddActivity.UnionpayClickHandler listener = this.listener;
        NextClickListener listenerAndroidDatabindingAdaptersViewOnClickAndroidViewViewOnClickListener = null;
        // Mask 6 is 2 | 4: a new listener or a full invalidation.
        if ((6 & dirtyFlags) != 0 && listener != null) {
            if (this.nextClickListener == null) {
                this.nextClickListener = new NextClickListener();
            }
            listenerAndroidDatabindingAdaptersViewOnClickAndroidViewViewOnClickListener = this.nextClickListener.setListener(listener);
        }

        if ((6 & dirtyFlags) != 0) {
            // With a null listener the wrapper step is skipped and null is set, removing any
            // earlier click listener.
            this.tvNext.setOnClickListener(listenerAndroidDatabindingAdaptersViewOnClickAndroidViewViewOnClickListener);
        }
    }

    public static ActivityUnionpayAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for this layout, with the tag found in the exception
        // message.
        if ("layout/activity_unionpay_add_0".equals(view.getTag())) {
            return new ActivityUnionpayAddBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
