package com.obraren.xmaili.business.web;

import android.view.View;
import android.view.animation.Animation;

/**
 * Takes the guide panel and its transparent helper away once the panel has slid out.
 */
class HideAnimationListener implements Animation.AnimationListener {

    final MallWebViewActivity activity;

    HideAnimationListener(MallWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.mRlMallGuideLayout == null) {
            return;
        }
        activity.mRlMallGuideLayout.clearAnimation();
        activity.mRlMallGuideLayout.setVisibility(View.GONE);
        activity.viewTransparentGuideHelper.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
