/*
 * Decides whether a topic load starts by showing the cached page, then issues the network request
 * for the same page and type in both branches.
 */
package com.obraren.xmaili.module.topic.mum.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

class PageCacheRunnable implements Runnable {
    final int page;
    final int topicType;
    final int pageSize;
    final MumTopicLoader loader;
    final boolean loadFromCache;

    PageCacheRunnable(MumTopicLoader loader, boolean loadFromCache, int page, int topicType, int pageSize) {
        this.loader = loader;
        this.loadFromCache = loadFromCache;
        this.page = page;
        this.topicType = topicType;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        String cache = loader.pageCache.getString("mum_page_cache", "");
        // The cache is used only when the caller asked for it and something is stored; the key is
        // fixed, so every topicType shares the one stored page.
        if (!TextUtils.isEmpty(cache) && loadFromCache) {
            TopicResultNetBean netBean = JSON.parseObject(cache, TopicResultNetBean.class);
            // The cached page is delivered under the requested page number, so for page 1 it
            // reaches onTopicLoaded.
            loader.dispatchResult(true, page, netBean);
            // A failed request keeps the cached page on screen.
            loader.requestTopic(topicType, page, pageSize, true);
        } else {
            // With nothing shown, a failed request shows the error view.
            loader.requestTopic(topicType, page, pageSize, false);
        }
    }


}
