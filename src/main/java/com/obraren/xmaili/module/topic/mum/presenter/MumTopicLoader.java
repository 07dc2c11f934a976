/*
 * Fetches topic pages and reports each outcome to a TopicResultCallback. loadTopicAsync queues a
 * PageCacheRunnable, which may deliver the saved first page before calling requestTopic. The
 * Volley listeners and requestTopic's catch block all end in dispatchResult. A fromCache flag
 * travels with each request, so a failure after a cached delivery stays silent. The
 * package-private fields are read directly by those helper classes.
 */
package com.obraren.xmaili.module.topic.mum.presenter;

import android.content.Context;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.TopicApi;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.module.topic.mum.callback.TopicResultCallback;

/**
 * Loads topic pages through TaskRunner.execute and delivers results through TaskRunner.runInUiThread.
 * Nothing reaches the callback once onDestroy has set destroyed.
 */
public class MumTopicLoader implements PresenterLifecycle {
    private String tag = getClass().getSimpleName();

    // 有效时间24小时
    private final long cacheExpireMillis = 60 * 60 * 24 * 1000;

    private Context context;
    /**
     * Set to null by onDestroy, so helpers touch it only after checking destroyed.
     */
    TopicResultCallback callback;

    private TopicApi topicApi;

    /**
     * Holds the last successful first page under one fixed key; PageResponseListener writes it and
     * PageCacheRunnable reads it.
     */
    SharedPrefs pageCache;
    boolean destroyed;


    public MumTopicLoader(Context context, TopicResultCallback callback) {
        this.context = context;
        this.callback = callback;

        topicApi = new TopicApi(context);
        pageCache = SharedPrefs.getCachePrefs(context);
    }

    public void loadTopicAsync(int topicType, int page, int pageSize, boolean cache) {
        TaskRunner.execute(new PageCacheRunnable(this, cache, page, topicType, pageSize));
    }

    public void requestTopic(final int topicType, int page, int pageSize, final boolean fromCache) {
        try {
            topicApi.listByTopicType(topicType, page, pageSize, new PageResponseListener(this, page), new PageErrorListener(this, fromCache, page));
        } catch (Exception e) {
            e.printStackTrace();
            // A synchronous failure follows the same rule as PageErrorListener: it is reported
            // only when no cached page was shown first.
            if (!fromCache) {
                dispatchResult(false, page, null);
            }
        }
    }

    final void dispatchResult(boolean success, int page, TopicResultNetBean result) {
        if (!destroyed)
            TaskRunner.runInUiThread(new ResultDispatchRunnable(this, page, success, result));
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        destroyed = true;
        context = null;
        callback = null;
    }
}
