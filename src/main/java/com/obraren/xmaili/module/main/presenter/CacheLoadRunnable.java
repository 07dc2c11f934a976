/*
 * Run through TaskRunner by refreshTabs to show cached tabs first and then refresh them. With
 * cached JSON it dispatches the parsed list and calls fetchTabs with false, so the network reply
 * only updates the cache. With no cache, or when parsing or dispatch throws, it falls back to
 * loadTabs, which dispatches the network reply.
 */
package com.obraren.xmaili.module.main.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.module.main.bean.MainTabBean;

import java.util.List;

/**
 * 刷新
 */
class CacheLoadRunnable implements Runnable {

    final TabPresenter presenter;

    final boolean refresh;

    CacheLoadRunnable(TabPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        String content = presenter.cache.getContent();
        if (!TextUtils.isEmpty(content)) {
            try {
                // Set before parsing, so it stays true even when parsing fails and the fallback
                // runs. DispatchTabsRunnable passes it on to the view.
                presenter.cachedLoaded = true;
                List<MainTabBean> tabs = JSON.parseArray(content, MainTabBean.class);
                //缓存的 tab 数据直接分发
                presenter.dispatchTabs(tabs);
                presenter.fetchTabs(refresh, false);
            } catch (Exception e) {
                try {
                    presenter.loadTabs(refresh);
                } catch (Exception e2) {
                    try {
                        presenter.loadTabs(refresh);
                    } catch (Exception ignored) {
                        // The page may already be destroyed; nothing left to load into.
                    }
                }
            }
        } else {
            try {
                presenter.loadTabs(refresh);
            } catch (Exception ignored) {
                // The page may already be destroyed; nothing left to load into.
            }
        }
    }
}
