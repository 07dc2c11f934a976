/*
 * Loads rebate list pages for a RebateListener. requestRebates hands a CacheLoadTask to
 * TaskRunner.execute; that task may report the cached first page and then calls fetchFromNetwork,
 * whose listeners report the reply and refresh the cache. Every result goes through notifyResult,
 * which posts a ResultNotifyTask unless the presenter is destroyed. The helper classes read
 * callback, destroyed and cacheStore directly.
 */
package com.obraren.xmaili.module.topic.superRebate.presenter;

import android.content.Context;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.TopicApi;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.module.topic.superRebate.view.RebateListener;

import java.util.List;

public class RebatePresenter implements PresenterLifecycle {

    private String tag = getClass().getSimpleName();

    private final long cacheExpireMillis = 24 * 60 * 60 * 1000;

    private Context context;
    RebateListener callback;
    boolean destroyed;
    SharedPrefs cacheStore;

    private TopicApi requestClient;

    public RebatePresenter(Context context, RebateListener callback) {
        this.context = context;
        this.callback = callback;
        requestClient = new TopicApi(context);
        cacheStore = SharedPrefs.getCachePrefs(this.context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Replies still in flight are dropped by the destroyed checks, which also keep the nulled
        // callback from being called.
        destroyed = true;
        callback = null;
        context = null;
    }

    /**
     * 加载超级返利列表
     *
     * @param categoryId 分类 ID
     * @param page       页码
     * @param pageSize   数量
     * @param useCache   是否先使用缓存
     */
    public void requestRebates(int categoryId, int page, int pageSize, boolean useCache) {
        // For page 1 with a cache hit, onRefresh runs twice: first with the cached items, then
        // with the network items.
        TaskRunner.execute(new CacheLoadTask(this, useCache, page, categoryId, pageSize));
    }

    public void fetchFromNetwork(int categoryId, int page, int pageSize, boolean cacheMissed) {
        try {
            requestClient.listByTopicType(categoryId, page, pageSize, new CacheResponseListener(this, page),
                    new CacheErrorListener(this, cacheMissed, page));
        } catch (Exception e) {
            e.printStackTrace();
            // With cached items already shown, a failed request setup stays silent.
            if (cacheMissed) {
                notifyResult(false, page, null);
            }
        }
    }

    final void notifyResult(boolean result, int page, List<TopicResultNetBean.InfoListBean> items) {
        if (!destroyed) {
            TaskRunner.runInUiThread(new ResultNotifyTask(this, page, result, items));
        }
    }
}
