/*
 * Chooses cache-first or network-only loading for one page. With a stored result and useCache set,
 * it reports the cached list and then fetches with cacheMissed false. Otherwise it fetches with
 * cacheMissed true, the only case where a network failure reaches the listener.
 */
package com.obraren.xmaili.module.topic.superRebate.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

class CacheLoadTask implements Runnable {

    final RebatePresenter presenter;
    final boolean useCache;
    final int page;
    final int categoryId;
    final int pageSize;

    CacheLoadTask(RebatePresenter presenter, boolean useCache, int page, int categoryId, int pageSize) {
        this.presenter = presenter;
        this.useCache = useCache;
        this.page = page;
        this.categoryId = categoryId;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {

        // One key holds the cache for all pages, and only page 1 results are written to it.
        String cacheJson = presenter.cacheStore.getString("rebate_page_cache", "");
        if (!TextUtils.isEmpty(cacheJson) && useCache) {
            TopicResultNetBean resultBean = JSON.parseObject(cacheJson, TopicResultNetBean.class);
            presenter.notifyResult(true, page, resultBean.getInfoList());
            presenter.fetchFromNetwork(categoryId, page, pageSize, false);
        } else {
            presenter.fetchFromNetwork(categoryId, page, pageSize, true);
        }
    }
}
