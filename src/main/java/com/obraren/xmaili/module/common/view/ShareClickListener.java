/*
 * Click listener for a product card's share area. It hands the product and its click stats to
 * ProductClickHandler.handleClick with the stored context, then calls onItemReset on the card's
 * actionListener if one is set. That listener is read at click time, not when this object is
 * built.
 */
package com.obraren.xmaili.module.common.view;

import android.content.Context;
import android.view.View;

import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.mall.utils.ProductClickHandler;

class ShareClickListener implements View.OnClickListener {
    final CommonProductGridView view;
    final ProductBean bean;
    final NewModClickStatisticsBean statBean;
    final Context context;

    ShareClickListener(CommonProductGridView view, ProductBean bean, NewModClickStatisticsBean statBean, Context context) {
        this.view = view;
        this.bean = bean;
        this.statBean = statBean;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ProductClickHandler.handleClick(bean, statBean, context);

        if (view.actionListener != null) {
            view.actionListener.onItemReset();
        }
    }
}
