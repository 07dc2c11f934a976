/*
 * Any Volley error becomes a (false, null) result, whatever fullRebuild value the failed request
 * had.
 */
package com.obraren.xmaili.module.coupon.fragment.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PageErrorListener implements Response.ErrorListener {
    final CouponPresenter presenter;

    PageErrorListener(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.notifyResult(false, null);
    }

}
