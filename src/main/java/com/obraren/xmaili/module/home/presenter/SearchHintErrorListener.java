/*
 * Error half of HomePresenter's search hint request, paired with SearchHintListener;
 * onErrorResponse has an empty body.
 */
package com.obraren.xmaili.module.home.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed config request leaves the view unchanged.
 */
class SearchHintErrorListener implements Response.ErrorListener {

    final HomePresenter presenter;

    SearchHintErrorListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
