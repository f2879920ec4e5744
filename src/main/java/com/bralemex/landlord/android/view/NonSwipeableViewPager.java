/*
 * Starts as a FixedViewPager with gesture paging off; the one-argument constructor passes a null
 * attribute set to the two-argument one, so both paths disable it.
 */
package com.bralemex.landlord.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不能用手势翻页的 ViewPager，页面只在代码中切换
 */
public class NonSwipeableViewPager extends FixedViewPager {

    public NonSwipeableViewPager(Context context) {
        this(context, null);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPagingEnabled(false);
    }
}
