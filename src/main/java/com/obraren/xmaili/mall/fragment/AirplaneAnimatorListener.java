package com.obraren.xmaili.mall.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;

/**
 * Keeps the red line in step with the airplane: each new flight starts the line from empty, and a
 * cancelled flight puts the airplane back at the start for the next showing of the layer.
 */
class AirplaneAnimatorListener extends AnimatorListenerAdapter {

    final TaobaoWebViewFragment fragment;

    AirplaneAnimatorListener(TaobaoWebViewFragment fragment, Context context) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        fragment.loadProgress = 0;
        fragment.updateRedLine(0);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        fragment.mIvAirplane.setTranslationX(0f);
    }
}
