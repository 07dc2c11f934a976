/*
 * Fills one row with up to two products, left and right, each bound with click-statistics data. A
 * null right product hides the right cell with INVISIBLE, so the cell keeps its space and the left
 * cell keeps its place.
 */
package com.obraren.xmaili.module.topic.mum.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.module.common.view.CommonProductGridView;

public class ProductPairHolder extends RecyclerView.ViewHolder {

    CommonProductGridView leftGrid;
    CommonProductGridView rightGrid;

    public ProductPairHolder(View itemView) {
        super(itemView);
        leftGrid = itemView.findViewById(R.id.view1);
        rightGrid = itemView.findViewById(R.id.view2);
    }

    public void bind(ProductBean leftBean, ProductBean rightBean) {
        leftGrid.bind(leftBean, buildStatistics(leftBean));
        if (rightBean == null) {
            rightGrid.setVisibility(View.INVISIBLE);
        } else {
            rightGrid.bind(rightBean, buildStatistics(rightBean));
            // Set back to VISIBLE because a recycled holder may have hidden this cell for an odd
            // last item.
            rightGrid.setVisibility(View.VISIBLE);
        }
    }

    private NewModClickStatisticsBean buildStatistics(ProductBean productBean) {
        // Each product's statistics carry its source id, title and position, under fixed page and
        // topic names.
        return new NewModClickStatisticsBean.Builder("母婴生活", productBean.getSourceId(), productBean.getTitle())
                .withModId(productBean.getPosition())
                .withActivityName("母婴生活")
                .withActivityType("专题")
                .build();
    }
}
