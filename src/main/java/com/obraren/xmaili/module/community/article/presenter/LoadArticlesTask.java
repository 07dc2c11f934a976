/*
 * Runs off the calling thread to show cached data before a fresh load: it restores the banner
 * cache into section 0, then the article cache into section 1 and any cached title as a message,
 * then calls reload. Each cache read has its own catch, so a cached string that fails to parse is
 * printed and skipped, and the reload still runs.
 */
package com.obraren.xmaili.module.community.article.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obraren.xmaili.business.net.bean.college.ArticleListResultNetBean;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

import java.util.ArrayList;
import java.util.List;

class LoadArticlesTask implements Runnable {
    final ArticlePresenter owner;

    final int mode;
    final int page;

    LoadArticlesTask(ArticlePresenter presenter, int mode, int page) {
        this.owner = presenter;
        this.mode = mode;
        this.page = page;
    }

    @Override
    public void run() {
        String mallCache = owner.cache.getArticleBannerCache();
        if (!TextUtils.isEmpty(mallCache)) {
            try {
                List<MallModuleBean> parse = JSON.parseArray(mallCache, MallModuleBean.class);
                owner.updateMallModules((ArrayList<MallModuleBean>) parse);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String articleCache = owner.cache.getArticleCache();
        if (!TextUtils.isEmpty(articleCache)) {
            try {
                ArticleListResultNetBean o = JSONObject.parseObject(articleCache, ArticleListResultNetBean.class);
                if (o != null && o.getList() != null) {
                    // With mode 1 the cached list replaces the section; other modes append it to
                    // what is already held.
                    owner.updateArticles(o.getList(), mode != 1);
                }
                //显示提示条
                if (!TextUtils.isEmpty(o.getTitle())) {
                    owner.view.onMessage(o.getTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        owner.reload(mode, page);
    }

}
