/*
 * Binds a layout of a root LinearLayout, twelve check boxes and a confirm TextView to two values.
 * The first is an equipment data holder whose selectedIds list decides which boxes are checked;
 * the second is a confirm handler that receives clicks on the confirm view. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings() later takes and clears those
 * bits under the object lock and updates only the views tied to them. The data holder is also
 * observed as local field 0, so a whole-object change notification from it marks the check boxes
 * dirty without any setter call.
 */
package com.bralemex.landlord.android.binding;

import android.view.View;

public class HouseEquipmentIncludeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    public final android.widget.CheckBox checkBoxItem0;
    public final android.widget.CheckBox checkBoxItem1;
    public final android.widget.CheckBox checkBoxItem10;
    public final android.widget.CheckBox checkBoxItem11;
    public final android.widget.CheckBox checkBoxItem2;
    public final android.widget.CheckBox checkBoxItem3;
    public final android.widget.CheckBox checkBoxItem4;
    public final android.widget.CheckBox checkBoxItem5;
    public final android.widget.CheckBox checkBoxItem6;
    public final android.widget.CheckBox checkBoxItem7;
    public final android.widget.CheckBox checkBoxItem8;
    public final android.widget.CheckBox checkBoxItem9;
    public final android.widget.TextView confirmView;
    /**
     * Observed through registration slot 0. It may be null, in which case every check box is
     * unchecked on the next pass.
     */
    private com.bralemex.landlord.android.ui.signed.HouseEquipmentIncludeActivity.HouseEquipmentDataHandler equipmentData;
    /**
     * Created on the first pass with a non-null listener and then reused, so later listener
     * changes only retarget this same instance.
     */
    private EquipmentClickListener clickListener;
    private com.bralemex.landlord.android.ui.signed.HouseEquipmentIncludeActivity.DeviceConfirmClickHandler listener;

    private final android.widget.LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 means equipment data changed, 0x2 means the listener changed, and 0x4 is set
     * by invalidateAll(). executeBindings() rebinds the check boxes on 0x1|0x4 and the confirm click on 0x2|0x4.
     */
    private long dirtyFlags = -1;

    public HouseEquipmentIncludeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable local fields; setEquipmentData uses slot 0
        // and onFieldChange handles it.
        super(bindingComponent, root, 1);
        // Collects the 14 views of the layout into an array indexed by binding position.
        // checkBoxItem0 sits at index 12, while checkBoxItem1 to checkBoxItem11 sit at indexes 1
        // to 11, so the first box's name does not match its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds);
        this.checkBoxItem0 = (android.widget.CheckBox) bindings[12];
        // Clears the marker tag the layout used to let mapBindings find this view.
        this.checkBoxItem0.setTag(null);
        this.checkBoxItem1 = (android.widget.CheckBox) bindings[1];
        this.checkBoxItem1.setTag(null);
        this.checkBoxItem10 = (android.widget.CheckBox) bindings[10];
        this.checkBoxItem10.setTag(null);
        this.checkBoxItem11 = (android.widget.CheckBox) bindings[11];
        this.checkBoxItem11.setTag(null);
        this.checkBoxItem2 = (android.widget.CheckBox) bindings[2];
        this.checkBoxItem2.setTag(null);
        this.checkBoxItem3 = (android.widget.CheckBox) bindings[3];
        this.checkBoxItem3.setTag(null);
        this.checkBoxItem4 = (android.widget.CheckBox) bindings[4];
        this.checkBoxItem4.setTag(null);
        this.checkBoxItem5 = (android.widget.CheckBox) bindings[5];
        this.checkBoxItem5.setTag(null);
        this.checkBoxItem6 = (android.widget.CheckBox) bindings[6];
        this.checkBoxItem6.setTag(null);
        this.checkBoxItem7 = (android.widget.CheckBox) bindings[7];
        this.checkBoxItem7.setTag(null);
        this.checkBoxItem8 = (android.widget.CheckBox) bindings[8];
        this.checkBoxItem8.setTag(null);
        this.checkBoxItem9 = (android.widget.CheckBox) bindings[9];
        this.checkBoxItem9.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmView = (android.widget.TextView) bindings[13];
        this.confirmView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings() fills every check box and the confirm click,
        // even before any setter runs.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x4, so the next executeBindings() refreshes both the check boxes and the
     * confirm click.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings().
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

    public void setEquipmentData(com.bralemex.landlord.android.ui.signed.HouseEquipmentIncludeActivity.HouseEquipmentDataHandler EquipmentData) {
        // Moves change observation in slot 0 to the new holder, which must be Observable, so a
        // later notifyChange on it reaches onFieldChange.
        updateRegistration(0, EquipmentData);
        this.equipmentData = EquipmentData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property observers with id 4, then schedules
        // executeBindings() rather than running it right away.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setListener(com.bralemex.landlord.android.ui.signed.HouseEquipmentIncludeActivity.DeviceConfirmClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Notifies property observers with id 2 and schedules the rebind that attaches the new
        // confirm handler.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and zeroing the field under the lock means a setter that runs during
        // this pass sets fresh bits, which survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.ArrayList<java.lang.Integer> equipmentDataSelectedIds = null;
        boolean equipmentDataSelectedIdsContains4 = false;
        boolean equipmentDataSelectedIdsContains5 = false;
        boolean equipmentDataSelectedIdsContains2 = false;
        boolean equipmentDataSelectedIdsContains3 = false;
        boolean equipmentDataSelectedIdsContains0 = false;
        boolean equipmentDataSelectedIdsContains1 = false;
        boolean equipmentDataSelectedIdsContains8 = false;
        boolean equipmentDataSelectedIdsContains9 = false;
        boolean equipmentDataSelectedIdsContains6 = false;
        boolean equipmentDataSelectedIdsContains7 = false;
        com.bralemex.landlord.android.ui.signed.HouseEquipmentIncludeActivity.HouseEquipmentDataHandler equipmentData = this.equipmentData;
        boolean equipmentDataSelectedIdsContains10 = false;
        boolean equipmentDataSelectedIdsContains11 = false;
        EquipmentClickListener listenerActivityHouseEquipmentIncludeProxy = null;
        com.bralemex.landlord.android.ui.signed.HouseEquipmentIncludeActivity.DeviceConfirmClickHandler listener = this.listener;

        // The selection is read only on bit 0x1 (data) or 0x4 (invalidateAll); a listener-only
        // change with bit 0x2 skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            if (equipmentData != null) {
                equipmentDataSelectedIds = equipmentData.selectedIds;
            }

            // A null holder or null list leaves all twelve flags false, which unchecks every box.
            // contains(n) boxes n to an Integer, so box n is checked only if the list holds the
            // value n. For example, selectedIds [0, 3, 11] checks checkBoxItem0, checkBoxItem3 and
            // checkBoxItem11 and unchecks the other nine.
            if (equipmentDataSelectedIds != null) {
                equipmentDataSelectedIdsContains4 = equipmentDataSelectedIds.contains(4);
                equipmentDataSelectedIdsContains5 = equipmentDataSelectedIds.contains(5);
                equipmentDataSelectedIdsContains2 = equipmentDataSelectedIds.contains(2);
                equipmentDataSelectedIdsContains3 = equipmentDataSelectedIds.contains(3);
                equipmentDataSelectedIdsContains0 = equipmentDataSelectedIds.contains(0);
                equipmentDataSelectedIdsContains1 = equipmentDataSelectedIds.contains(1);
                equipmentDataSelectedIdsContains8 = equipmentDataSelectedIds.contains(8);
                equipmentDataSelectedIdsContains9 = equipmentDataSelectedIds.contains(9);
                equipmentDataSelectedIdsContains6 = equipmentDataSelectedIds.contains(6);
                equipmentDataSelectedIdsContains7 = equipmentDataSelectedIds.contains(7);
                equipmentDataSelectedIdsContains10 = equipmentDataSelectedIds.contains(10);
                equipmentDataSelectedIdsContains11 = equipmentDataSelectedIds.contains(11);
            }
        }
        // Bit 0x2 (listener) or 0x4 rebuilds the confirm click proxy.
        if ((dirtyFlags & 0x6L) != 0) {


                // If listener is null, the proxy stays null and the confirm view loses its click
                // listener below.
                if (listener != null) {
                    // read listener::onConfirm
                    listenerActivityHouseEquipmentIncludeProxy = (clickListener == null) ? (clickListener = new EquipmentClickListener()) : clickListener;
                    listenerActivityHouseEquipmentIncludeProxy = listenerActivityHouseEquipmentIncludeProxy.setTarget(listener);
                }
        }
        // States are applied only on the same bits as the reads, so a listener-only change leaves
        // boxes the user toggled untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxItem0, equipmentDataSelectedIdsContains0);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxItem1, equipmentDataSelectedIdsContains1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxItem10, equipmentDataSelectedIdsContains10);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxItem11, equipmentDataSelectedIdsContains11);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxItem2, equipmentDataSelectedIdsContains2);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxItem3, equipmentDataSelectedIdsContains3);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxItem4, equipmentDataSelectedIdsContains4);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxItem5, equipmentDataSelectedIdsContains5);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxItem6, equipmentDataSelectedIdsContains6);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxItem7, equipmentDataSelectedIdsContains7);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxItem8, equipmentDataSelectedIdsContains8);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxItem9, equipmentDataSelectedIdsContains9);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null proxy removes any earlier click listener from the confirm view.
            this.confirmView.setOnClickListener(listenerActivityHouseEquipmentIncludeProxy);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected, so values have to come through setEquipmentData and
        // setListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the equipment holder, is observed; a change in any other slot is reported
        // as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeEquipmentData((com.bralemex.landlord.android.ui.signed.HouseEquipmentIncludeActivity.HouseEquipmentDataHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEquipmentData(com.bralemex.landlord.android.ui.signed.HouseEquipmentIncludeActivity.HouseEquipmentDataHandler EquipmentData, int fieldId) {
        // Only field id 0 marks the check boxes dirty. Returning true lets the base class schedule
        // the rebind; any other field id is ignored and returns false.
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
    public static HouseEquipmentIncludeBinding bind(View view, android.databinding.DataBindingComponent r) {
        // The root must carry this layout's tag. Any other view, or one with no tag, fails with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_house_equipment_include_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseEquipmentIncludeBinding(r, view);
    }
    /**
     * Forwards a click on the confirm view to onConfirm of the handler last passed to setTarget.
     */
    public static class EquipmentClickListener implements android.view.View.OnClickListener{
        private com.bralemex.landlord.android.ui.signed.HouseEquipmentIncludeActivity.DeviceConfirmClickHandler value;
        public EquipmentClickListener setTarget(com.bralemex.landlord.android.ui.signed.HouseEquipmentIncludeActivity.DeviceConfirmClickHandler value) {
            this.value = value;

            // Handing back null for a null target lets the caller pass the result straight to
            // setOnClickListener to clear the click. In this code the only call passes a non-null
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirm(arg0);
        }
    }
}
