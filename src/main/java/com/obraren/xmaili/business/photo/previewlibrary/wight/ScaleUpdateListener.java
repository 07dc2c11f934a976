/*
 * Applies a float ValueAnimator's current value as a uniform scale. X and Y get the same factor
 * each frame, so the image keeps its aspect ratio.
 */
package com.obraren.xmaili.business.photo.previewlibrary.wight;

import android.animation.ValueAnimator;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SmoothImageView imageView;

    ScaleUpdateListener(SmoothImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs a Float animator such as ofFloat; a value of 1.0 is the original size.
        float value = (float) animation.getAnimatedValue();
        imageView.setScaleX(value);
        imageView.setScaleY(value);

    }
}
