package com.obraren.xmaili.mall.fragment;

import android.content.Context;

/**
 * One tick of the red-line progress: steps the level through 0 to 10, wrapping to 0, and posts the
 * next tick until the loading layer is gone.
 */
class LoadingProgressRunnable implements Runnable {

    final TaobaoWebViewFragment fragment;

    final Context context;

    LoadingProgressRunnable(TaobaoWebViewFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void run() {
        if (fragment.shouldLoad && !fragment.destroyed) {
            fragment.loadProgress++;
            if (fragment.loadProgress > 10) {
                fragment.loadProgress = 0;
            }
            fragment.updateRedLine(fragment.loadProgress);
            fragment.postProgressUpdate(context);
        }
    }
}
