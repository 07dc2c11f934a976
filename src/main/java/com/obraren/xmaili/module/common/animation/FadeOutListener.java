/*
 * Relays fade-out start and end events to AnimationHelper. It sets the shared fading flag on
 * start, clears it on end, and then calls any stored fade-out callback.
 */
package com.obraren.xmaili.module.common.animation;

import android.view.animation.Animation;

class FadeOutListener implements Animation.AnimationListener {
    final AnimationHelper owner;

    FadeOutListener(AnimationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.fading = true;

        if (owner.fadeOutListener != null) {
            owner.fadeOutListener.onStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared before onEnd runs, so that callback can start another fade.
        owner.fading = false;

        if (owner.fadeOutListener != null) {
            owner.fadeOutListener.onEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
