/*
 * Plays 300 ms fade-in, fade-out, slide-in and slide-out animations on a view and passes their
 * start and end to a caller's AnimationCallback. Each animation is built on first use and then
 * reused. Its listener class sets the shared fading or sliding flag on start, clears it on end,
 * and calls the callback stored here. While fading is set, both fade calls are ignored; while
 * sliding is set, both slide calls are ignored; the two groups do not block each other.
 */
package com.obraren.xmaili.module.common.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.lang.ref.WeakReference;

public class AnimationHelper {
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;

    /**
     * Holds the callback from the latest accepted call of each kind. Listeners read it at start
     * and end, so a newer call replaces it.
     */
    AnimationCallback fadeInListener;
    AnimationCallback fadeOutListener;
    AnimationCallback slideInListener;
    AnimationCallback slideOutListener;
    boolean fading;
    boolean sliding;

    public void fadeIn(View view, AnimationCallback callback) {
        if (!fading) {
            fadeInListener = callback;

            if (fadeInAnimation == null) {
                fadeInAnimation = new AlphaAnimation(0f, 1f);
                fadeInAnimation.setDuration(300);
                fadeInAnimation.setAnimationListener(new FadeInListener(this));
            }

            WeakReference<View> reference = new WeakReference<>(view);
            reference.get().startAnimation(fadeInAnimation);
        }
    }

    public void fadeOut(View view, AnimationCallback callback) {
        if (!fading) {
            fadeOutListener = callback;

            if (fadeOutAnimation == null) {
                fadeOutAnimation = new AlphaAnimation(1f, 0f);
                fadeOutAnimation.setDuration(300);
                fadeOutAnimation.setAnimationListener(new FadeOutListener(this));
            }

            WeakReference<View> reference = new WeakReference<>(view);
            reference.get().startAnimation(fadeOutAnimation);
        }
    }

    public void slideIn(View view, AnimationCallback callback) {
        if (!sliding) {
            slideInListener = callback;

            if (slideInAnimation == null) {
                // Y moves from -1.0 to 0 of the view's own height while X stays at 0. A 200 px
                // tall view starts 200 px above its place and ends in it.
                slideInAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.0f,Animation.RELATIVE_TO_SELF, 0.0f);
                slideInAnimation.setDuration(300);
                slideInAnimation.setAnimationListener(new SlideInListener(this));
            }

            WeakReference<View> reference = new WeakReference<>(view);
            reference.get().startAnimation(slideInAnimation);
        }
    }

    public void slideOut(View view, AnimationCallback callback) {
        if (!sliding) {
            slideOutListener = callback;

            if (slideOutAnimation == null) {
                // Mirror of slide-in: Y goes from 0 to -1.0 of its height, so the view leaves
                // upward by its full height.
                slideOutAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, -1.0f);
                slideOutAnimation.setDuration(300);
                slideOutAnimation.setAnimationListener(new SlideOutListener(this));
            }

            WeakReference<View> reference = new WeakReference<>(view);
            reference.get().startAnimation(slideOutAnimation);
        }
    }

    public boolean isAnimating() {
        return fading || sliding;
    }
}
