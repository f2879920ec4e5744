/*
 * Can only be used through a subclass, such as an anonymous one passed to
 * Animation.setAnimationListener; any callback left alone is ignored.
 */
package com.bralemex.landlord.android.util;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener 的空实现，子类只需重写关心的方法
 */
public abstract class AnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
