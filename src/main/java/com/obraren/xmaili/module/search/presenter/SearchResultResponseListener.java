/*
 * Handles the reply to a clipboard-triggered search: with code 100 and at least one product, it
 * shows the products together with the clipboard text; a null reply, a null parse, another code or
 * an empty list shows nothing.
 */
package com.obraren.xmaili.module.search.presenter;

import com.android.volley.Response;
import com.obraren.xmaili.module.search.provider.SearchResult;

import org.json.JSONObject;

class SearchResultResponseListener implements Response.Listener<JSONObject> {

    final SearchResultPresenter presenter;
    final CharSequence query;

    SearchResultResponseListener(SearchResultPresenter presenter, CharSequence text) {
        this.presenter = presenter;
        query = text;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response == null) {
            return;
        }
        try {
            SearchResult result = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), SearchResult.class);
            if (result == null || result.getCode() != 100) {
                return;
            }
            if (result.getResult().size() != 0) {
                presenter.view.showProductsForKeyword(result.getResult(), query.toString());
            }
        } catch (Exception e) {
            // Parse or view errors are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

}
