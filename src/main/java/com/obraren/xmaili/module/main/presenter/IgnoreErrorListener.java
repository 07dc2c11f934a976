/*
 * Error listener for the invite clipboard check. Failures are dropped, so no dialog is shown.
 */
package com.obraren.xmaili.module.main.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 空错误监听器
 */
class IgnoreErrorListener implements Response.ErrorListener {

    final TabPresenter presenter;

    IgnoreErrorListener(TabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
