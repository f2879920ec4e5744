/*
 * Pulses the image between full and one-tenth alpha until it is stopped. startFading posts message
 * 1 to a main-looper handler. The handler starts the fade-out or the fade-in animation, depending
 * on fadingOut. When either animation ends, its listener flips fadingOut and posts message 1
 * again, so the two fades alternate without end. stopFading clears the running animation, restores
 * full alpha and the fade-out direction, and drops any pending messages.
 */
package com.bralemex.landlord.android.ui.calendar.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bralemex.landlord.android.util.AnimationListener;
import com.bralemex.landlord.android.util.ViewAnimations;

public class AlphaImageView extends AppCompatImageView {
    /**
     * These are declared before the animation fields because the animation initializers read them;
     * declared after, the animations would be built with 0.
     */
    private int fadeOutDuration = 1000;
    private int fadeInDuration = 2000;

    /**
     * Shared by the handler and the end listener: true means the next message starts the fade-out.
     */
    private boolean fadingOut = true;

    /**
     * Handled on the main looper, so the animations are always started on the UI thread, whichever
     * thread calls startFading.
     */
    Handler animationHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (fadingOut) {
                setAnimation(fadeOutAnimation);
                fadeOutAnimation.start();
            } else {
                setAnimation(fadeInAnimation);
                fadeInAnimation.start();
            }

        }
    };

    private AlphaAnimation fadeOutAnimation = (AlphaAnimation) ViewAnimations.createAlphaAnimation(1f, .1f, fadeOutDuration, true);
    private AlphaAnimation fadeInAnimation = (AlphaAnimation) ViewAnimations.createAlphaAnimation(.1f, 1f, fadeInDuration, true);


    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fadeOutAnimation.setAnimationListener(new AlphaAnimationListener());
        fadeInAnimation.setAnimationListener(new AlphaAnimationListener());
    }

    public void startFading() {
        if (animationHandler != null)
            animationHandler.sendEmptyMessage(1);
    }

    public void stopFading() {
        if (animationHandler != null) {
            // Clearing the running fade ends it, and its listener posts the next one, so the
            // direction is reset and the messages removed after it.
            this.clearAnimation();
            this.setAlpha(1f);
            this.fadingOut = true;
            animationHandler.removeMessages(1);
        }

    }


    /**
     * Each animation gets its own listener, and ending either one reverses the direction and at
     * once schedules the opposite fade.
     */
    private class AlphaAnimationListener extends AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
            fadingOut = !fadingOut;
            animationHandler.sendEmptyMessage(1);
        }
    }

}
