/*
 * Gives typed access to the views of a house number picker: two text views and two list views
 * taken from the id table, plus the root LinearLayout. No view takes a bound value, so the dirty
 * bits serve only hasPendingBindings(). invalidateAll() sets 0x2, a change reported on a
 * DataHandler registered under local id 0 sets 0x1, and executeBindings() clears both. bind(View,
 * DataBindingComponent) checks the root's tag before building.
 */
package com.bralemex.landlord.android.binding;

import android.view.View;

import com.zuwoojia.landlord.android.R;

public class SelectHouseNumberBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The table fills indexes 1 to 4. Index 0 is the root LinearLayout, whose tag the
        // constructor resets.
        sViewsWithIds.put(R.id.tvHouseBuilding, 1);
        sViewsWithIds.put(R.id.tvHouseBuildingNumber, 2);
        sViewsWithIds.put(R.id.listView1, 3);
        sViewsWithIds.put(R.id.listView2, 4);
    }
    // views
    public final android.widget.ListView listView1;
    public final android.widget.ListView listView2;
    private final android.widget.LinearLayout layoutRoot;
    public final android.widget.TextView tvHouseBuilding;
    public final android.widget.TextView tvHouseBuildingNumber;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public SelectHouseNumberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, which onFieldChange(int, Object, int) routes to
        // onChangeHandler.
        super(bindingComponent, root, 1);
        // 5 array slots: the root at 0 plus the four table entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.listView1 = (android.widget.ListView) bindings[3];
        this.listView2 = (android.widget.ListView) bindings[4];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvHouseBuilding = (android.widget.TextView) bindings[1];
        this.tvHouseBuildingNumber = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // invalidate all to trigger first binding.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending 0x1. Until the first call, the all-ones start
                // value keeps hasPendingBindings() true.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setHandler(com.bralemex.landlord.android.ui.house.SelectHouseNumberActivity.DataHandler Handler) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((com.bralemex.landlord.android.ui.house.SelectHouseNumberActivity.DataHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(com.bralemex.landlord.android.ui.house.SelectHouseNumberActivity.DataHandler Handler, int fieldId) {
        // Only field id 0 sets 0x1; any other field id returns false.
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

    @Override
    protected void executeBindings() {
        // No view takes a bound value, so this pass only takes and clears the flags. Afterwards
        // hasPendingBindings() returns false until a new bit is set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * No variable id is accepted; every id returns false.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static com.bralemex.landlord.android.binding.SelectHouseNumberBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with another tag, or with none, throws a RuntimeException.
        if (!"layout/activity_select_house_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bralemex.landlord.android.binding.SelectHouseNumberBinding(bindingComponent, view);
    }
}
