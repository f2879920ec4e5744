/*
 * Static helpers for translation, fade, fade-with-scale and height-change animations, plus shared
 * interpolator instances. Every helper starts its animation at once, except createAlphaAnimation,
 * which only builds an animation for the caller to start.
 */
package com.bralemex.landlord.android.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;

public class ViewAnimations {

    /**
     * Shared interpolators for callers' own animations. The methods here do not use them.
     */
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    /**
     * A tension of 4 overshoots the target further than the default of 2.
     */
    public static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * 平移
     *
     * @param view
     * @param duration
     * @param translationY
     */
    public static void animateTranslationY(ViewGroup view, int duration, int translationY, final AnimationListener animationListener) {
        // With only one value, the animation runs from the view's current translationY to the
        // target. From 0 with translationY 200, the view moves 200 px down.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", new float[]{translationY});
        anim.setDuration(duration);
        // Start, end and repeat are passed on with a null animation argument, so the listener must
        // not use that argument. Cancel is not passed on.
        if (animationListener != null) {
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    animationListener.onAnimationStart(null);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animationListener.onAnimationEnd(null);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    animationListener.onAnimationRepeat(null);
                }
            });
        }
        anim.start();
    }

    /**
     * 创建透明度动画
     */
    public static Animation createAlphaAnimation(float start, float end,
                                                 int duration, boolean fillAfter) {
        Animation animation = new AlphaAnimation(start, end);
        animation.setDuration(duration);
        // With fillAfter true, the view keeps the end alpha after the animation finishes.
        animation.setFillAfter(fillAfter);
        return animation;
    }

    public static void animateAlphaScale(View tv, int from, int to, int duration) {
        // The same int pair drives alpha and both scales. 0 to 1 fades in while growing from
        // nothing; fractional steps are not possible.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", from, to);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleX", from, to);
        PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("scaleY", from, to);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(tv, pvhX, pvhY, pvhZ);
        anim.setDuration(duration);
        anim.start();
    }

    public static void expandHeight(final View view, final int changeHeight, final int orginHeight, int duration) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height grows linearly from its origin. With an origin of 100 and a change of
                // 200, it is 200 at t = 0.5 and 300 at the end. The view needs layout params
                // already set.
                view.getLayoutParams().height = orginHeight + (int) (changeHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void collapseHeight(final View view, final int changeHeight, final int originHeight, int duration) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height shrinks from its origin. With an origin of 300 and a change of 200,
                // it is 200 at t = 0.5 and 100 at the end. The whole value is truncated to an int.
                view.getLayoutParams().height = (int) (originHeight - changeHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

}
