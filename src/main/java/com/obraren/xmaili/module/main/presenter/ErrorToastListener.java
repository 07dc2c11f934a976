/*
 * Error listener for the scheme blacklist request. It only logs the error message and leaves the
 * view untouched.
 */
package com.obraren.xmaili.module.main.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.business.utils.LogUtils;

/**
 * 记录日志的错误监听器
 */
class ErrorToastListener implements Response.ErrorListener {

    final TabPresenter presenter;

    ErrorToastListener(TabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.log(error.getMessage());
    }
}
