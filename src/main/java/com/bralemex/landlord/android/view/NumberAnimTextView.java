/*
 * Counts a decimal string up from zero over one second with a ValueAnimator, writing each frame's
 * value into the text. Input that is not a number is shown as it stands, with no animation.
 */
package com.bralemex.landlord.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;

/**
 * 数字从 0 滚动增加到目标值的 TextView，小数位数与目标值相同
 */
public class NumberAnimTextView extends AppCompatTextView {

    private static final long DURATION = 1000;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(final String number) {
        final BigDecimal target;
        try {
            target = new BigDecimal(number);
        } catch (NumberFormatException e) {
            setText(number);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                // Each frame is target × fraction, cut down to the target's scale: for "12.50" at
                // fraction 0.5 this gives 6.2500, then 6.25. A negative scale, as in "1E+3", is
                // raised to 0, so those frames show whole numbers.
                BigDecimal value = target.multiply(new BigDecimal(Float.toString(fraction)))
                        .setScale(Math.max(target.scale(), 0), BigDecimal.ROUND_DOWN);
                // The last frame shows the caller's string itself, so the final text keeps its
                // exact form rather than a recomputed value.
                setText(fraction >= 1f ? number : value.toPlainString());
            }
        });
        animator.start();
    }
}
