/*
 * Runnable posted to the UI thread that reports a failed topic load to the presenter's callback.
 * It is skipped when onDestroy has already cleared the callback.
 */
package com.obraren.xmaili.module.coupon.productItem.topic;

class TopicErrorDeliverTask implements Runnable {

    final TopicErrorListener listener;

    TopicErrorDeliverTask(TopicErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.presenter.callback != null) {
            listener.presenter.callback.onLoadFailed();
        }
    }
}
