/*
 * Click handler for a product row's share area. It keeps the holder, product and statistics bean
 * from bind time. On a click it passes the product, the statistics bean and the clicked view's
 * context to ProductClickHandler.handleClick.
 */
package com.obraren.xmaili.module.search.provider;

import android.view.View;

import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.mall.utils.ProductClickHandler;

class ShareClickListener implements View.OnClickListener {

    final SearchViewHolder holder;
    final ProductBean productBean;
    final NewModClickStatisticsBean statisticsBean;

    ShareClickListener(SearchViewHolder holder, ProductBean productBean, NewModClickStatisticsBean statisticsBean) {
        this.holder = holder;
        this.productBean = productBean;
        this.statisticsBean = statisticsBean;
    }

    @Override
    public void onClick(View view) {
        ProductClickHandler.handleClick(productBean, statisticsBean, view.getContext());
    }
}
