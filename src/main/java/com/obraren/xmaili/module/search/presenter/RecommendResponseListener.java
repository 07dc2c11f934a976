/*
 * Handles a keyword suggestion reply for the text captured at request time, either showing the
 * returned keywords or clearing the suggestions.
 */
package com.obraren.xmaili.module.search.presenter;

import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.search.SearchKeywordBean;

import org.json.JSONObject;

class RecommendResponseListener implements Response.Listener<JSONObject> {

    final SearchRecommendPresenter presenter;
    final String keyword;

    RecommendResponseListener(SearchRecommendPresenter presenter, String text) {
        this.presenter = presenter;
        keyword = text;
    }

    @Override
    public void onResponse(JSONObject response) {
        // 只处理与最新输入关键字相同的回包
        if (keyword.equals(presenter.keyword)) {
            SearchKeywordBean jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), SearchKeywordBean.class);
            // Only code 100 counts as success; a null parse or any other code clears the
            // suggestions.
            if (jsonObject != null && jsonObject.getCode() == 100) {
                // An empty result, or a presenter disabled with setEnabled(false), clears the
                // suggestions instead of showing them.
                if (jsonObject.getResult().size() > 0 && presenter.enabled) {
                    presenter.view.showKeywords(keyword, jsonObject.getResult());
                } else {
                    presenter.view.clearSuggestions();
                }
            } else {
                presenter.view.clearSuggestions();
            }
        }
    }
}
