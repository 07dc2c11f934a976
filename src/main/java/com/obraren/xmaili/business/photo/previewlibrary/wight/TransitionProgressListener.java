/*
 * Forwards each integer value of a transition animator to the SmoothImageView's progress listener,
 * if one is set.
 */
package com.obraren.xmaili.business.photo.previewlibrary.wight;

import android.animation.ValueAnimator;

class TransitionProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final SmoothImageView imageView;

    TransitionProgressListener(SmoothImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The check runs on every frame, so a listener set or cleared mid-animation takes effect
        // at the next update. The animated value must be an Integer.
        if (null != imageView.progressListener) {
            imageView.progressListener.onProgress((Integer) animation.getAnimatedValue());
        }
    }
}
