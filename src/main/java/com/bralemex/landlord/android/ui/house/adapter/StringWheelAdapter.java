package com.bralemex.landlord.android.ui.house.adapter;

import com.bralemex.landlord.android.view.WheelView;

import java.util.List;

/**
 * Wraps the given list without copying it. getLabel throws for an index outside the list.
 */
public class StringWheelAdapter implements WheelView.WheelDataSource<String> {
    private List<String> items;

    public StringWheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public String getLabel(int index) {
        return this.items.get(index);
    }

    @Override
    public List<String> getItems() {
        return this.items;
    }
}
