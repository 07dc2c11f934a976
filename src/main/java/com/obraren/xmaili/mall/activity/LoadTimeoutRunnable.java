package com.obraren.xmaili.mall.activity;

class LoadTimeoutRunnable implements Runnable {

    final CommonMallActivity activity;

    LoadTimeoutRunnable(CommonMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing once the first load has finished and firstLoad is false, or once the
        // activity is destroyed and its views are unbound.
        if (activity.firstLoad && !activity.destroyed) {
            activity.hideLoadingLayer();
        }
    }
}
