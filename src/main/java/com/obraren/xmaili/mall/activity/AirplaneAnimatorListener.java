package com.obraren.xmaili.mall.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;

/**
 * Keeps the red line in step with the airplane: each new flight starts the line from empty, and a
 * cancelled flight puts the airplane back at the start for the next showing of the layer.
 */
class AirplaneAnimatorListener extends AnimatorListenerAdapter {

    final CommonMallActivity activity;

    AirplaneAnimatorListener(CommonMallActivity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        activity.progress = 0;
        activity.setRedLineLevel(0);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        activity.mIvAirplane.setTranslationX(0f);
    }
}
