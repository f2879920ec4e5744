/*
 * Base for wheel data sources: subclasses fill the shared items list, which getItems returns as it
 * is.
 */
package com.bralemex.landlord.android.ui.bill.adapter;

import com.bralemex.landlord.android.view.WheelView;

import java.util.List;

public abstract class BaseWheelAdapter<T> implements WheelView.WheelDataSource {
    protected List<T> items;

    @Override
    public List<T> getItems() {
        return items;
    }
}
