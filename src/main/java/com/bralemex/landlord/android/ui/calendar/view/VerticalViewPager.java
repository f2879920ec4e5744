/*
 * Turns the horizontal ViewPager into a vertical one. The page transformer cancels the normal
 * sideways slide and places each page by its height instead. Touch coordinates are swapped so that
 * vertical drags reach the base class as horizontal ones. Off-screen pages get alpha 0, the
 * current and earlier pages stay opaque, and a page coming up from below is shown dimmed.
 */
package com.bralemex.landlord.android.ui.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bralemex.landlord.android.util.Logger;

public class VerticalViewPager extends ViewPager {


    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());

        // Disable the overscroll effect.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }


    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                // This page is off-screen.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Fade the page out as it moves away.
                if(position <= 0){
                    view.setAlpha(1);
                    Logger.logWarning("Retrofit", "1  position=" + position);
                } else {
                    // At position 0.1, scaleFactor is max(0.85, 0.9) = 0.9 and alpha is 0.5 +
                    // (0.05 / 0.15) * 0.5 ≈ 0.67; from 0.15 onward the alpha stays at 0.5.
                    float scaleFactor = Math.max(minAlpha, 1 - Math.abs(position));
                    view.setAlpha(baseAlpha + (scaleFactor - minAlpha) / (1 - minAlpha) * (1 - baseAlpha));
                    Logger.logWarning("Retrofit", "2  position=" + position);
                }

                // Cancels the pager's own horizontal shift, so the page stays in place
                // horizontally and moves only vertically.
                view.setTranslationX(view.getWidth() * -position);

                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);

            } else { // (1,+Infinity]
                // This page is off-screen.
                view.setAlpha(0);
            }
        }
    }


    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Scales each axis to the other's size. On a 1080x1920 pager, a touch at (1080, 0) becomes
        // (0, 1920), and swapping again gives back (1080, 0).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The same event may next go to onTouchEvent, which does its own swap, so the coordinates
        // must be the original ones here.
        swapXY(ev); // restore the original touch coordinates
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }


    /**
     * Read by the transformer only for pages between positions 0 and 1.
     */
    private static float minAlpha = 0.85f;
    private static float baseAlpha = 0.5f;
}
