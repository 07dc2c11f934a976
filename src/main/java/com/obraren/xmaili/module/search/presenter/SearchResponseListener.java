package com.obraren.xmaili.module.search.presenter;

import com.android.volley.Response;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.module.search.provider.SearchRequestBean;
import com.obraren.xmaili.module.search.provider.SearchResult;
import com.obraren.xmaili.module.search.state.SearchResultStore;

import org.json.JSONObject;

import java.util.List;

/**
 * Handles a normal search page reply, choosing replace or append from the presenter's loadingMore
 * as it was when this listener was created for its request.
 */
class SearchResponseListener implements Response.Listener<JSONObject> {

    final SearchResultPresenter presenter;
    final SearchRequestBean request;
    final boolean loadingMore;

    SearchResponseListener(SearchResultPresenter presenter, SearchRequestBean request) {
        this.presenter = presenter;
        this.request = request;
        this.loadingMore = presenter.loadingMore;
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
            // A non-100 code shows the reply's desc as a toast, then goes the way of a failed
            // request (a null page).
            if (result != null && result.getCode() != 100) {
                ToastUtils.show(presenter.context, result.getDesc());
            }
            List<ProductBean> products = result != null && result.getCode() == 100 ? result.getResult() : null;

            // Every page reaches the view, so the first page hides its loading overlay and a
            // load-more is always finished. Only a first page with nothing sets loading to true.
            if (!loadingMore) {
                presenter.view.showProducts(products);
                presenter.view.setLoading(products == null || products.isEmpty());
            } else {
                presenter.view.appendProducts(products);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
