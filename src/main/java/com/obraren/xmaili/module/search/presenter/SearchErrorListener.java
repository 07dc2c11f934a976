package com.obraren.xmaili.module.search.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener{


    final SearchResultPresenter presenter;

    SearchErrorListener(SearchResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Mirrors the failure path in SearchResultPresenter.search and does nothing once the view
        // is gone.
        if (presenter.view != null) {
            if (!presenter.loadingMore) {
                presenter.view.showProducts(null);
                presenter.view.setLoading(true);
            } else {
                presenter.view.appendProducts(null);
            }
        }
    }
}
