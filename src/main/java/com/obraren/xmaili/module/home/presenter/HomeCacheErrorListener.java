package com.obraren.xmaili.module.home.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed config request leaves the view unchanged.
 */
class HomeCacheErrorListener implements Response.ErrorListener {

    final HomePresenter presenter;

    HomeCacheErrorListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
