/*
 * Makes the fragment's filter view invisible once the animation it listens to ends; start and
 * repeat do nothing, and this listener never touches the lock flag.
 */
package com.obraren.xmaili.push.fragment;

import android.view.View;
import android.view.animation.Animation;

class FilterViewHideAnimationListener implements Animation.AnimationListener{

    final MessageCenterFragment fragment;

    FilterViewHideAnimationListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.mFilterView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
