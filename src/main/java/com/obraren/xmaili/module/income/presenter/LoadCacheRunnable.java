/*
 * Loads the cached first-page result for the current user, if one exists, and shows it. Then, in
 * every case, it asks the network for the same page.
 */
package com.obraren.xmaili.module.income.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.net.bean.income.ForecastIncomeResultBean;

class LoadCacheRunnable implements Runnable {
    final IncomePresenter presenter;
    final int page;

    LoadCacheRunnable(IncomePresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    // Shows the cached result first, then requests fresh data.
    @Override
    public void run() {
         String json = this.presenter.cache.getCache();
         // Covers both a logged-out user (null) and an absent entry.
         if (!TextUtils.isEmpty(json)) {
             ForecastIncomeResultBean forecastCache = JSON.parseObject(json, ForecastIncomeResultBean.class);
             // The cached forecast is stored even when it has no products, so settling uses its
             // totals until a response replaces them.
             this.presenter.forecast = forecastCache;
             if (forecastCache != null && forecastCache.getProductVOList() != null && forecastCache.getProductVOList().size() != 0) {
                 this.presenter.showPage(this.page, forecastCache.getProductVOList());
                 this.presenter.view.showAmount(forecastCache.getTotalCount(), forecastCache.getTotalRebateAmount());
             }
         }

         // The request runs whether the cache was used or not.
         this.presenter.requestPage(this.page);
    }
}
