/*
 * Handles a successful page request. It parses the response's "result" string into a
 * ForecastIncomeResultBean, stores it on the presenter, and shows its totals. Then it either shows
 * the products, shows the empty state, or steps the page back. Every path, including a parse
 * failure, hides loading at the end.
 */
package com.obraren.xmaili.module.income.presenter;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.net.bean.income.ForecastIncomeResultBean;
import com.obraren.xmaili.business.utils.LogUtils;

import org.json.JSONObject;

class IncomeResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final IncomePresenter presenter;
    final int page;

    IncomeResponseListener(IncomePresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            LogUtils.log(response.toString());
            String result = response.optString("result");
            // The cache stores this same string, and LoadCacheRunnable parses it the same way.
            ForecastIncomeResultBean forecast = JSON.parseObject(result, ForecastIncomeResultBean.class);
            this.presenter.forecast = forecast;
            if (forecast != null) {
                // The totals are shown even when this page has no products.
                this.presenter.view.showAmount(forecast.getTotalCount(), forecast.getTotalRebateAmount());
            }
            if (forecast != null && forecast.getProductVOList() != null && forecast.getProductVOList().size() != 0) {
                this.presenter.showPage(this.page, forecast.getProductVOList());
                // Only the first page is cached.
                if (this.page == 1) {
                    // A later page is never cached, because the cache entry is read back as page
                    // 1.
                    this.presenter.cache.saveCache(result);
                }

                this.presenter.view.setCurrentPage(this.page);
            } else if (this.page == 1) {
                this.presenter.view.showEmpty();
                this.presenter.view.setCurrentPage(this.page);
            } else {
                // An empty later page keeps the page before it, so an empty page 3 leaves the view
                // on 2.
                this.presenter.view.setCurrentPage(this.page - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after an exception, so the loading state is always cleared.
            this.presenter.view.hideLoading();
        }

    }
}
