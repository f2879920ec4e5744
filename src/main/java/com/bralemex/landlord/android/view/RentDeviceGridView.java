/*
 * A GridView whose height grows to fit all its rows, so it never scrolls on its own.
 */
package com.bralemex.landlord.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView：高度展开到全部内容，用于 ScrollView 中的费用、设备图标
 */
public class RentDeviceGridView extends GridView {

    public RentDeviceGridView(Context context) {
        super(context);
    }

    public RentDeviceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured as AT_MOST a huge size so the grid lays out every row; the size is
        // shifted right by 2 because a measure spec keeps its mode in the top two bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
