package com.obraren.xmaili.module.search.presenter;

import com.android.volley.Response;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.module.search.provider.SearchRequestBean;
import com.obraren.xmaili.module.search.provider.SearchResult;
import com.obraren.xmaili.module.search.state.SearchResultStore;

import org.json.JSONObject;

/**
 * Handles a normal search page reply, choosing replace or append from the presenter's loadingMore.
 */
class SearchResponseListener implements Response.Listener<JSONObject> {

    final SearchResultPresenter presenter;
    final SearchRequestBean request;

    SearchResponseListener(SearchResultPresenter presenter, SearchRequestBean request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {

            if (response == null) {
                return;
            }
            SearchResult result = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), SearchResult.class);
            // The result is stored before the code check, so failed replies are stored too.
            SearchResultStore.store(result, request.getQ());
            if (result == null || result.getCode() != 100) {
                // A non-100 code shows the reply's desc as a toast and sets loading to true.
                ToastUtils.show(presenter.context, result.getDesc());
                presenter.view.setLoading(true);
                return;
            }

            // Only a non-empty page sets loading to false; an empty page sets it to true.
            if (result.getResult().size() != 0) {
                if (!presenter.loadingMore) {
                    presenter.view.showProducts(result.getResult());
                } else {
                    presenter.view.appendProducts(result.getResult());
                }
                presenter.view.setLoading(false);
            } else {
                presenter.view.setLoading(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
