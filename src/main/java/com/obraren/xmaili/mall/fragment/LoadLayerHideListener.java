package com.obraren.xmaili.mall.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the loading layer's fade-out: the layer is hidden with its alpha restored for the next
 * showing, the airplane stops, and clearing shouldLoad stops the progress ticks and the timeout.
 */
class LoadLayerHideListener extends AnimatorListenerAdapter {

    final TaobaoWebViewFragment fragment;

    LoadLayerHideListener(TaobaoWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.mLoadLayer.setVisibility(View.INVISIBLE);
        fragment.mLoadLayer.setAlpha(1.0f);
        fragment.mLoadLayer.clearAnimation();
        if (fragment.airplaneAnimator != null) {
            fragment.airplaneAnimator.cancel();
        }
        fragment.shouldLoad = false;
    }
}
