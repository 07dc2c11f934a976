/*
 * Reacts to the start and end of a SmoothImageView transition animator, reading and changing the
 * view's status, tag and listeners directly.
 */
package com.obraren.xmaili.business.photo.previewlibrary.wight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obraren.xmaili.business.R;

class StatusAnimatorListener extends AnimatorListenerAdapter {
    final SmoothImageView imageView;

    StatusAnimatorListener(SmoothImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // At start, a view that still carries the item_image_key tag loses both that tag and its
        // long-click listener, so no long press fires during the transition.
        if (null != imageView.getTag(R.id.item_image_key)) {
            imageView.setTag(R.id.item_image_key, null);
            imageView.setOnLongClickListener(null);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener gets the status before it is changed below. An entering transition
        // therefore reports STATE_IN and then settles in STATE_NORMAL; other statuses are left as
        // they are.
        if (null != imageView.transformListener) {
            imageView.transformListener.onTransformEnd(imageView.status);
        }
        if (imageView.status == SmoothImageView.Status.STATE_IN) {
            imageView.status = SmoothImageView.Status.STATE_NORMAL;
        }
    }
}
