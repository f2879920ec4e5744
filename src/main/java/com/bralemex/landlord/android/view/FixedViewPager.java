/*
 * Extends ViewPager with a switch that, when off, makes it ignore touch, so pages change only
 * through code. It also keeps one replaceable page listener that hears about state restore.
 * setPageListener swaps that listener in the pager's own listener list, and onRestoreInstanceState
 * passes the restored state to it after the pager has applied it.
 */
package com.bralemex.landlord.android.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势翻页的 ViewPager（关闭后只能在代码中切换页面），页面事件与状态恢复通知自己的监听器
 */
public class FixedViewPager extends ViewPager {

    /**
     * Read on every intercept and touch call; false makes both return false before ViewPager sees
     * the event, so a change takes effect at the next event.
     */
    private boolean pagingEnabled = true;
    private OnPageChangeListener pageListener;

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public void setPageListener(OnPageChangeListener listener) {
        // Only one listener is kept: the previous one is unregistered first so it stops getting
        // page events.
        if (pageListener != null) {
            removeOnPageChangeListener(pageListener);
        }
        pageListener = listener;
        addOnPageChangeListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        if (pageListener != null) {
            pageListener.onRestoreState(state);
        }
    }

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
        void onRestoreState(Parcelable state);
    }
}
