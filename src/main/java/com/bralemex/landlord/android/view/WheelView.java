/*
 * Turns a WheelDataSource into a NumberPicker range of 0..count-1, with the source's labels as
 * displayed values, so the picker value is the item index. getSelected reads that value back, or
 * -1 while the source has no items.
 */
package com.bralemex.landlord.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择器：显示数据源的各项文字，选中项为滚轮中间一项
 */
public class WheelView extends NumberPicker {

    private WheelDataSource wheelAdapter;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the picker's text field from taking focus, so taps do not open a keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setWheelAdapter(WheelDataSource adapter) {
        this.wheelAdapter = adapter;
        List items = adapter.getItems();
        int count = items == null ? 0 : items.size();
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = adapter.getLabel(i);
        }
        // Labels are cleared before the range changes, so an old, shorter label array is never
        // read with the new, wider range.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty source still gets the range 0..0, with no labels.
        setMaxValue(Math.max(count - 1, 0));
        setDisplayedValues(count > 0 ? labels : null);
        // Set again because changing the range can turn wrapping back on.
        setWrapSelectorWheel(false);
    }

    public void setDefault(int index) {
        setValue(index);
    }

    /**
     * @return 选中项的下标，没有数据时为 -1
     */
    public int getSelected() {
        if (wheelAdapter == null || wheelAdapter.getItems() == null || wheelAdapter.getItems().isEmpty()) {
            return -1;
        }
        return getValue();
    }

    /**
     * 滚轮的数据源
     */
    public interface WheelDataSource<T> {
        List<T> getItems();

        String getLabel(int index);
    }
}
