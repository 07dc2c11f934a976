/*
 * Relays slide-out start and end events to AnimationHelper. It sets the shared sliding flag on
 * start, clears it on end, and then calls any stored slide-out callback.
 */
package com.obraren.xmaili.module.common.animation;

import android.view.animation.Animation;

class SlideOutListener implements Animation.AnimationListener {
    final AnimationHelper owner;

    SlideOutListener(AnimationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.sliding = true;

        if (owner.slideOutListener != null) {
            owner.slideOutListener.onStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared before onEnd runs, so that callback can start another slide right away.
        owner.sliding = false;

        if (owner.slideOutListener != null) {
            owner.slideOutListener.onEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
