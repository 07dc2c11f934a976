/*
 * Delivers one topic page outcome on the UI thread, choosing the callback method by page number.
 */
package com.obraren.xmaili.module.topic.mum.presenter;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

class ResultDispatchRunnable implements Runnable {
    final int page;
    final boolean success;
    final TopicResultNetBean result;
    final MumTopicLoader loader;

    ResultDispatchRunnable(MumTopicLoader loader, int page, boolean success, TopicResultNetBean result) {
        this.loader = loader;
        this.page = page;
        this.success = success;
        this.result = result;
    }

    @Override
    public void run() {
        // Checked again here because onDestroy can run after dispatchResult posted this task, and
        // onDestroy nulls callback.
        if (!loader.destroyed) {
            if (page == 1)
                loader.callback.onTopicLoaded(success, result);
            else
                loader.callback.onTopicLoadedMore(success, result);
        }
    }
}
