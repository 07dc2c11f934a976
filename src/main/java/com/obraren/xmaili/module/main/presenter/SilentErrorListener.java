/*
 * Error listener for the Taobao URL config request. Failures are dropped, and the stored auth URL
 * stays as it was.
 */
package com.obraren.xmaili.module.main.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 空错误监听器
 */
class SilentErrorListener implements Response.ErrorListener {

    final TabPresenter presenter;

    SilentErrorListener(TabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
