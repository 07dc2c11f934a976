/*
 * Handles a failed order request by undoing the page advance and showing the error state when
 * nothing has loaded.
 */
package com.obraren.xmaili.module.myorder.taobao;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderErrorListener implements Response.ErrorListener {
    final OrderListPresenter presenter;

    OrderErrorListener(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Undoes loadNextPage's increment, so the next attempt retries the same page; page 1 stays
        // 1.
        if (presenter.pageNum != 1) {
            presenter.pageNum -= 1;
        }
        // Error state only when no list has loaded yet; an already shown list stays.
        if (presenter.view != null && presenter.orders == null) {
            presenter.view.showError();
        }
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }
}
