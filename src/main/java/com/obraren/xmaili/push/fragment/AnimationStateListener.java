/*
 * Marks the fragment's filter as locked while an animation runs and unlocks it when that animation
 * ends; a repeat leaves the flag as it is.
 */
package com.obraren.xmaili.push.fragment;

import android.view.animation.Animation;

class AnimationStateListener implements Animation.AnimationListener{

    final MessageCenterFragment fragment;

    AnimationStateListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.filterLocked = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.filterLocked = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
