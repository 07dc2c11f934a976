package com.obraren.xmaili.module.topic.pinkage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.TopicApi;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.module.topic.pinkage.callback.PinkageCallback;

import org.json.JSONObject;

/**
 * Loads the pinkage topic's pages as MumTopicLoader does the mum topic's: the cached first page
 * (under "pinkage_page_cache") first when asked, then the network. Results reach the callback on
 * the main thread; nothing does once onDestroy has set destroyed.
 */
public class PinkagePresenter implements PresenterLifecycle {

    private static final String CACHE_KEY = "pinkage_page_cache";

    private TopicApi topicApi;
    private SharedPrefs pageCache;
    PinkageCallback callback;
    boolean destroyed;

    public PinkagePresenter(Context context, PinkageCallback callback) {
        this.callback = callback;
        topicApi = new TopicApi(context);
        pageCache = SharedPrefs.getCachePrefs(context);
    }

    /**
     * Off the main thread: shows the cached page when cache is set and one is stored, then requests
     * the page.
     */
    public void loadPageAsync(final int topicType, final int page, final int pageSize, final boolean cache) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                String content = pageCache.getString(CACHE_KEY, "");
                boolean cacheShown = cache && !TextUtils.isEmpty(content);
                if (cacheShown) {
                    dispatchResult(true, page, JSON.parseObject(content, TopicResultNetBean.class));
                }
                requestPage(topicType, page, pageSize, cacheShown);
            }
        });
    }

    /**
     * fromCache means a cached page is on screen: a failure is then not reported over it. Page 1
     * with products replaces the cache.
     */
    public void requestPage(int topicType, final int page, int pageSize, final boolean fromCache) {
        try {
            topicApi.listByTopicType(topicType, page, pageSize, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    TopicResultNetBean result = JSON.parseObject(response.optString("result"), TopicResultNetBean.class);
                    dispatchResult(result != null, page, result);
                    if (page == 1 && result != null && result.getInfoList() != null) {
                        pageCache.putString(CACHE_KEY, response.optString("result"));
                        pageCache.apply();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!fromCache) {
                        dispatchResult(false, page, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (!fromCache) {
                dispatchResult(false, page, null);
            }
        }
    }

    /**
     * Page 1 goes to onFirstPageLoaded, any other page to onNextPageLoaded, on the main thread.
     */
    final void dispatchResult(final boolean success, final int page, final TopicResultNetBean result) {
        if (!destroyed) {
            TaskRunner.runInUiThread(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        return;
                    }
                    if (page == 1) {
                        callback.onFirstPageLoaded(success, result);
                    } else {
                        callback.onNextPageLoaded(success, result);
                    }
                }
            });
        }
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
        callback = null;
    }
}
