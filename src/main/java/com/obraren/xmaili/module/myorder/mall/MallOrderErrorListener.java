package com.obraren.xmaili.module.myorder.mall;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * MallOrderErrorListener.java 管理拉取数据失败的操作行为。
 *
 */
class MallOrderErrorListener implements Response.ErrorListener {

    final MallOrderPresenter presenter;

    MallOrderErrorListener(MallOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A failed later page steps page back, so the next load asks for the same page again.
        if (presenter.page != 1) {
            presenter.page -= 1;
        }
        // The error state shows only when no orders are on screen yet; otherwise the existing list
        // stays. hideLoading is called in both cases.
        if (presenter.view != null) {
            if (presenter.orders == null) {
                presenter.view.showLoadError();
            }
            presenter.view.hideLoading();
        }
    }
}
