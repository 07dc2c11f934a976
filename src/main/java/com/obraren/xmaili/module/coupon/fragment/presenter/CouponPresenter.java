package com.obraren.xmaili.module.coupon.fragment.presenter;

import android.content.Context;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.TopicApi;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.coupon.fragment.cache.ContentCache;
import com.obraren.xmaili.module.coupon.fragment.callback.CouponView;

/**
 * Loads topic pages from the cache and the network and passes the results to the view.
 */
public class CouponPresenter implements PresenterLifecycle {
    /**
     * Loads topic pages from the cache and the network and passes each result to CouponView on the
     * main thread.
     */
    private String tag = this.getClass().getSimpleName();
    CouponView listener;
    private TopicApi api;
    ContentCache cache;

    boolean destroyed;

    public CouponPresenter(Context context, CouponView listener) {
        this.listener = listener;
        destroyed = false;
        api = new TopicApi(context);
        cache = new ContentCache(context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // From here on, nothing reaches the view, because both notifyResult and NotifyResultTask
        // check destroyed. The cache stays: an answer still under way saves into it.
        listener = null;
        destroyed = true;
        api = null;
    }

    /**
     * The cache is read off the main thread. CachedPageTask then decides whether the network
     * request runs with fullRebuild true or false.
     */
    public void loadCachedPage(final int materialId, final int pageNum, final int pageSize) {
        TaskRunner.execute(new CachedPageTask(this, materialId, pageNum, pageSize));
    }

    public void requestPage(int materialId, int pageNum, int pageSize, final boolean fullRebuild) {
        // On success, the flag reaches the view unchanged. An error response or an exception
        // thrown here always reports false with a null result.
        try {
            api.listByMaterialIdAndTopicType(materialId, 1,
                    pageNum, pageSize,
                    new PageResponseListener(this, fullRebuild, pageNum),
                    new PageErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(false, null);
        }

    }

    /**
     * Does nothing once destroyed. Otherwise the view is called on the main thread, so callers may
     * run on any thread.
     */
    final void notifyResult(final boolean fullRebuild, final TopicResultNetBean response) {
        if (!destroyed) {
            TaskRunner.runInUiThread(new NotifyResultTask(this, fullRebuild, response));
        }
    }

}
