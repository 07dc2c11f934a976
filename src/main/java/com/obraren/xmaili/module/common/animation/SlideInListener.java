/*
 * Relays slide-in start and end events to AnimationHelper. It sets the shared sliding flag on
 * start, clears it on end, and then calls any stored slide-in callback.
 */
package com.obraren.xmaili.module.common.animation;

import android.view.animation.Animation;

class SlideInListener implements Animation.AnimationListener {
    final AnimationHelper owner;

    SlideInListener(AnimationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.sliding = true;

        if (owner.slideInListener != null) {
            owner.slideInListener.onStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared before onEnd runs, so that callback can start another slide.
        owner.sliding = false;

        if (owner.slideInListener != null) {
            owner.slideInListener.onEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
