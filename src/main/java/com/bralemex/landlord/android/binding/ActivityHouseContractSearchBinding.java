/*
 * Binds the house-contract search layout. The constructor captures view references from the
 * inflated hierarchy once, and the binding then wires five option text views to a tab-click
 * handler supplied by setHandler. A long bit set, mDirtyFlags, records what changed. setHandler
 * and invalidateAll set bits and request a rebind, and executeBindings later reads and clears
 * those bits under the object lock before attaching listeners. Five small listener classes each
 * hold the current handler and forward a click to one tab method; their instances are created
 * lazily and reused on every pass.
 */
package com.bralemex.landlord.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.grumoon.pulllistview.PullListView;
import com.bralemex.landlord.android.ui.bill.HouseContractSearchActivity;
import com.zuwoojia.landlord.android.R;

public class ActivityHouseContractSearchBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that are located by resource id rather than by binding tag, each keyed to its slot
        // in the bindings array; slots 0 to 5 are filled from tagged views instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 6);
        sViewsWithIds.put(R.id.tvNoData, 7);
        sViewsWithIds.put(R.id.tvPrompt, 8);
        sViewsWithIds.put(R.id.tvNoDataIco, 9);
    }
    // views
    private final RelativeLayout rootLayout;
    private final TextView firstOptionText;
    private final TextView secondOptionText;
    private final TextView thirdOptionText;
    private final TextView fourthOptionText;
    private final TextView fifthOptionText;
    public final PullListView listView;
    public final RelativeLayout noDataLayout;
    public final TextView noDataIcon;
    public final TextView promptText;
    // variables
    private HouseContractSearchActivity.TabClickHandler handler;
    private ActivityHouseContractSearchBinding.ClickListenerA clickListenerA;
    private ActivityHouseContractSearchBinding.ClickListenerB clickListenerB;
    private ActivityHouseContractSearchBinding.ClickListenerC clickListenerC;
    private ActivityHouseContractSearchBinding.ClickListenerD clickListenerD;
    private ActivityHouseContractSearchBinding.ClickListenerE clickListenerE;
    /**
     * Starts with every bit set, so a bind is pending before the constructor's invalidateAll runs.
     * Bit 0x1 marks a new handler and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityHouseContractSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, indexes 0 to 9: the root and the five option texts come from tagged views,
        // and slots 6 to 9 come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.listView = (PullListView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the tagged views, the root and the five option texts, have their tag cleared once
        // they are captured.
        this.rootLayout.setTag(null);
        this.firstOptionText = (TextView) bindings[1];
        this.firstOptionText.setTag(null);
        this.secondOptionText = (TextView) bindings[2];
        this.secondOptionText.setTag(null);
        this.thirdOptionText = (TextView) bindings[3];
        this.thirdOptionText.setTag(null);
        this.fourthOptionText = (TextView) bindings[4];
        this.fourthOptionText.setTag(null);
        this.fifthOptionText = (TextView) bindings[5];
        this.fifthOptionText.setTag(null);
        this.noDataLayout = (RelativeLayout) bindings[7];
        this.noDataIcon = (TextView) bindings[9];
        this.promptText = (TextView) bindings[8];
        setRootTag(root);
        // Schedules the first bind, so listeners are set even if setHandler is never called; in
        // that case each option text gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs. 0x2 alone falls inside the 0x3 mask that
                // executeBindings tests, so all five listeners are reattached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts no variable id and reports false for all of them, so the handler can only come in
     * through setHandler.
     */
    public boolean setVariable(int variableId, Object value) { return false; }

    public void setHandler(HouseContractSearchActivity.TabClickHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports change id 2 to registered property-change callbacks, then schedules a rebind;
        // the lock guards only the flag update.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields were declared to the base class (the super constructor got
        // zero), so no field change ever marks this binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setHandler that lands during this pass sets
            // its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HouseContractSearchActivity.TabClickHandler handler1 = this.handler;
        ActivityHouseContractSearchBinding.ClickListenerA handlerOnTab4ClickListener = null;
        ActivityHouseContractSearchBinding.ClickListenerB handlerOnTab0ClickListener = null;
        ActivityHouseContractSearchBinding.ClickListenerC handlerOnTab3ClickListener = null;
        ActivityHouseContractSearchBinding.ClickListenerD handlerOnTab1ClickListener = null;
        ActivityHouseContractSearchBinding.ClickListenerE handlerOnTab2ClickListener = null;

        // With a null handler every local listener stays null, so the block below detaches all
        // five click listeners.
        if ((dirtyFlags & 0x3L) != 0 && handler1 != null) {
            // listener instances are created once and rebound to the current handler
            if (clickListenerA == null) {
                clickListenerA = new ActivityHouseContractSearchBinding.ClickListenerA();
            }
            handlerOnTab4ClickListener = clickListenerA.setHandler(handler1);
            if (clickListenerB == null) {
                clickListenerB = new ActivityHouseContractSearchBinding.ClickListenerB();
            }
            handlerOnTab0ClickListener = clickListenerB.setHandler(handler1);
            if (clickListenerC == null) {
                clickListenerC = new ActivityHouseContractSearchBinding.ClickListenerC();
            }
            handlerOnTab3ClickListener = clickListenerC.setHandler(handler1);
            if (clickListenerD == null) {
                clickListenerD = new ActivityHouseContractSearchBinding.ClickListenerD();
            }
            handlerOnTab1ClickListener = clickListenerD.setHandler(handler1);
            if (clickListenerE == null) {
                clickListenerE = new ActivityHouseContractSearchBinding.ClickListenerE();
            }
            handlerOnTab2ClickListener = clickListenerE.setHandler(handler1);
        }

        // Views and tabs are not in the same order: the first text goes to onTab3Click, the second
        // to onTab4Click, the third to onTab1Click, the fourth to onTab0Click and the fifth to
        // onTab2Click. For example, tapping the second option calls handler.onTab4Click(view).
        if ((dirtyFlags & 0x3L) != 0) {
                this.firstOptionText.setOnClickListener(handlerOnTab3ClickListener);
                this.secondOptionText.setOnClickListener(handlerOnTab4ClickListener);
                this.thirdOptionText.setOnClickListener(handlerOnTab1ClickListener);
                this.fourthOptionText.setOnClickListener(handlerOnTab0ClickListener);
                this.fifthOptionText.setOnClickListener(handlerOnTab2ClickListener);
        }
    }

    public static ActivityHouseContractSearchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, including a null tag,
        // because equals is called on the constant and cannot throw here.
        if (!"layout/activity_house_contract_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHouseContractSearchBinding(bindingComponent, view);
    }


    public static class ClickListenerB implements android.view.View.OnClickListener {
        private HouseContractSearchActivity.TabClickHandler handler;

        public ActivityHouseContractSearchBinding.ClickListenerB setHandler(HouseContractSearchActivity.TabClickHandler value) {
            this.handler = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and detach the view.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // This listener is attached only after a non-null handler was passed in, so the
            // dereference holds while it is on a view.
            this.handler.onTab0Click(view);
        }
    }

    /**
     * Forwards to onTab2Click; executeBindings puts it on the fifth option text.
     */
    public static class ClickListenerE implements android.view.View.OnClickListener {
        private HouseContractSearchActivity.TabClickHandler handler;

        public ActivityHouseContractSearchBinding.ClickListenerE setHandler(HouseContractSearchActivity.TabClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onTab2Click(view);
        }
    }

    /**
     * Forwards to onTab1Click; executeBindings puts it on the third option text.
     */
    public static class ClickListenerD implements android.view.View.OnClickListener {
        private HouseContractSearchActivity.TabClickHandler handler;

        public ActivityHouseContractSearchBinding.ClickListenerD setHandler(HouseContractSearchActivity.TabClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onTab1Click(view);
        }
    }

    /**
     * Forwards to onTab3Click; executeBindings puts it on the first option text.
     */
    public static class ClickListenerC implements android.view.View.OnClickListener {
        private HouseContractSearchActivity.TabClickHandler handler;

        public ActivityHouseContractSearchBinding.ClickListenerC setHandler(HouseContractSearchActivity.TabClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onTab3Click(view);
        }
    }

    /**
     * Forwards to onTab4Click; executeBindings puts it on the second option text.
     */
    public static class ClickListenerA implements android.view.View.OnClickListener {
        private HouseContractSearchActivity.TabClickHandler handler;

        public ActivityHouseContractSearchBinding.ClickListenerA setHandler(HouseContractSearchActivity.TabClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.handler.onTab4Click(view);
        }
    }
}
