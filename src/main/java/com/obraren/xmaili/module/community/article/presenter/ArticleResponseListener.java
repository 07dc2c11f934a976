package com.obraren.xmaili.module.community.article.presenter;

import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.college.ArticleListResultNetBean;
import com.obraren.xmaili.business.utils.LogUtils;

import org.json.JSONObject;

/**
 * Handles the article-list response. Mode 1 replaces the article list; any other mode appends to
 * it.
 */
class ArticleResponseListener implements Response.Listener<JSONObject> {

    final ArticlePresenter owner;
    final int mode;

    ArticleResponseListener(ArticlePresenter presenter, int mode) {
        owner = presenter;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.log(response.toString());
        String result = response.optString("result");
        ArticleListResultNetBean bean = com.alibaba.fastjson.JSONObject.parseObject(result, ArticleListResultNetBean.class);
        // Only a parsed bean with a list updates the view, and only the first page the cache, so a
        // response without a list leaves the previous cache in place.
        if (bean != null && bean.getList() != null) {
            owner.updateArticles(bean.getList(), mode != 1);
            if (mode == 1) {
                owner.cache.setArticleCache(result);
            }
        }
        //显示提示条
        if (bean != null && !TextUtils.isEmpty(bean.getTitle())) {
            owner.view.onMessage(bean.getTitle());
        }
    }

}
