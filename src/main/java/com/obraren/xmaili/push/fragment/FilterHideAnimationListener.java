/*
 * Locks the filter while its hide animation plays. On end it clears the lock and makes both the
 * filter layout and its background invisible, so they keep their layout space but no longer show;
 * repeats change nothing.
 */
package com.obraren.xmaili.push.fragment;

import android.view.View;
import android.view.animation.Animation;

class FilterHideAnimationListener implements Animation.AnimationListener{

    final MessageCenterFragment fragment;

    FilterHideAnimationListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.filterLocked = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.filterLocked = false;
        fragment.mFilterLayout.setVisibility(View.INVISIBLE);
        fragment.mFilterBgView.setVisibility(View.INVISIBLE);
        fragment.filterLocked = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
