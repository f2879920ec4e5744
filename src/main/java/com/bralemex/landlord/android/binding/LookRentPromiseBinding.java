/*
 * Holds the root layout and six text views of the rent promise screen, which the constructor finds
 * through the data binding library's mapBindings. The dirty-flag word records what needs
 * rebinding. invalidateAll sets it to 0x2, and a change on the observed model sets bit 0x1.
 * executeBindings reads and clears it under the object lock. The static bind method builds the
 * binding, and it only accepts a view tagged with the activity_look_rent_promise layout.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.signed.LookRentPromiseActivity;
import com.zuwoojia.landlord.android.R;

public class LookRentPromiseBinding extends ViewDataBinding  {

    /**
     * No other layout is included into this one, so mapBindings receives null for includes.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // The six text views are located by id into slots 1 to 6 of the array that mapBindings
        // returns; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvRent, 1);
        viewsWithIds.put(R.id.tvRentType, 2);
        viewsWithIds.put(R.id.tvRentStartLab, 3);
        viewsWithIds.put(R.id.tvRentStartDay, 4);
        viewsWithIds.put(R.id.tvRentMoney, 5);
        viewsWithIds.put(R.id.tvRentDate, 6);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView rentText;
    public final TextView rentDateText;
    public final TextView rentMoneyText;
    public final TextView rentStartDayText;
    public final TextView rentStartLabText;
    public final TextView rentTypeText;

    public LookRentPromiseBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed fields, which matches the single local field
        // 0 handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Seven slots: the root plus the six ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind tested, so bind has to check the tag before it
        // constructs the binding.
        this.rootLayout.setTag(null);
        this.rentText = (TextView) bindings[1];
        this.rentDateText = (TextView) bindings[6];
        this.rentMoneyText = (TextView) bindings[5];
        this.rentStartDayText = (TextView) bindings[4];
        this.rentStartLabText = (TextView) bindings[3];
        this.rentTypeText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any bit set earlier is replaced by the full-refresh bit
            // 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPresenter(LookRentPromiseActivity.RentPromiseDataHandler Presenter) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the observed model, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((LookRentPromiseActivity.RentPromiseDataHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(LookRentPromiseActivity.RentPromiseDataHandler Model, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so hasPendingBindings returns
        // false after a pass, and a change that arrives later sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public boolean setVariable(int variableId, Object value) { return false; }
    public static LookRentPromiseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, including a null tag, falls through to the exception.
        if ("layout/activity_look_rent_promise_0".equals(view.getTag())) {
            return new LookRentPromiseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
