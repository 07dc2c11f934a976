/*
 * Slides a SmoothImageView sideways during an integer ValueAnimator by shifting it each frame by
 * the change since the previous animated value.
 */
package com.obraren.xmaili.business.photo.previewlibrary.wight;

import android.animation.ValueAnimator;

/**
 * 大图左右滑动的动画。
 */
class OffsetLeftRightListener implements ValueAnimator.AnimatorUpdateListener {
    final SmoothImageView imageView;
    int lastOffset;

    OffsetLeftRightListener(SmoothImageView imageView) {
        this.imageView = imageView;
        lastOffset = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int offset = (int) animation.getAnimatedValue();
        // While the stored value is 0 the step is only recorded and not applied. For example,
        // values 100, 60 and 20 give shifts of -40 and then -40.
        if (lastOffset != 0) {
            imageView.offsetLeftAndRight(offset - lastOffset);
        }
        lastOffset = offset;
    }
}
