package com.obraren.xmaili.mall.fragment;

/**
 * Hides the loading layer when the first load is still running after the timeout.
 */
class LoadingTimeoutRunnable implements Runnable {

    final TaobaoWebViewFragment fragment;

    LoadingTimeoutRunnable(TaobaoWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.shouldLoad && !fragment.destroyed) {
            fragment.hideLoadLayer();
        }
    }
}
