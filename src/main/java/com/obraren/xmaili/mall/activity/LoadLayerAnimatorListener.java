/*
 * Finishes the loading layer's fade-out: when the animation ends it hides and resets the layer,
 * stops the airplane animation, clears firstLoad and posts the activity's hide-loading runnable to
 * the UI thread. The start, cancel and repeat callbacks are empty.
 */
package com.obraren.xmaili.mall.activity;

import android.animation.Animator;
import android.view.View;

import com.obraren.xmaili.base.thread.TaskRunner;

class LoadLayerAnimatorListener implements Animator.AnimatorListener {

    final CommonMallActivity activity;

    LoadLayerAnimatorListener(CommonMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mLoadLayer.setVisibility(View.INVISIBLE);
        // Alpha returns to fully opaque so the layer is not still faded out the next time it is
        // shown.
        activity.mLoadLayer.setAlpha(1.0f);
        activity.mLoadLayer.clearAnimation();
        // A retry shows the layer without the airplane, which only flies when there is a rebate.
        if (activity.airplaneAnimator != null) {
            activity.airplaneAnimator.cancel();
        }
        // LoadTimeoutRunnable and ProgressTickRunnable both check firstLoad first, so once it is
        // cleared they do nothing.
        activity.firstLoad = false;

        TaskRunner.runInUiThread(activity.createHideLoadingRunnable(activity.getApplicationContext()));
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
