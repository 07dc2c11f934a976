/*
 * Click handler for a product row. It keeps the holder, product and statistics bean given at bind
 * time. On a click it first navigates through SearchViewHolder.handleSearchClick using the clicked
 * view's context, then records the click with SensorsTracker.trackNewModClick.
 */
package com.obraren.xmaili.module.search.provider;

import android.view.View;

import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;

class ProductClickListener implements View.OnClickListener {

    final SearchViewHolder holder;
    final ProductBean productBean;
    final NewModClickStatisticsBean statisticsBean;

    ProductClickListener(SearchViewHolder holder, ProductBean productBean, NewModClickStatisticsBean statisticsBean) {
        this.holder = holder;
        this.productBean = productBean;
        this.statisticsBean = statisticsBean;
    }

    @Override
    public void onClick(View view) {
        holder.handleSearchClick(view.getContext(), productBean);
        SensorsTracker.trackNewModClick(statisticsBean);
    }
}
