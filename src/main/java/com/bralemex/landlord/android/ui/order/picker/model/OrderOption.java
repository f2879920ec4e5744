/*
 * Holds one selectable order entry for the order picker: an integer status, a free-text remark,
 * and a selected flag that a picker can toggle when marking the current choice.
 */
package com.bralemex.landlord.android.ui.order.picker.model;

public class OrderOption {
    private int status;

    private String remark;

    private boolean selected;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
