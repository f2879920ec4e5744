/*
 * Wheel data source over a list of bill fees, labelling each row with its fee's name.
 */
package com.bralemex.landlord.android.ui.bill.adapter;

import com.bralemex.landlord.android.model.BillFeeEntity;

import java.util.List;

public class BillFeeWheelAdapter extends BaseWheelAdapter<BillFeeEntity> {

    public BillFeeWheelAdapter(List<BillFeeEntity> list) {
        this.items = list;
    }

    @Override
    public String getLabel(int i) {
        // The index must lie within the list, or List.get throws.
        BillFeeEntity billFeeEntity = items.get(i);
        return billFeeEntity.name;
    }

}
