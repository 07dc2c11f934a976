/*
 * Binds one topic item into the row's CommonProductLineView. It converts the item to a
 * ProductBean, builds a click-statistics bean from that ProductBean, and attaches a
 * ProductClickHandler for the item. If the row layout lacks the view id, the row is left blank.
 */
package com.obraren.xmaili.module.coupon.productItem.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.module.common.view.CommonProductLineView;

public class ProductViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private CommonProductLineView productLineView;
    public ProductViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.productLineView = itemView.findViewById(R.id.view);
    }
    public void bind(final TopicResultNetBean.InfoListBean productBean, final String sortName, final int position){
        // When the layout has no view under that id, bind does nothing at all.
        if(productLineView != null){

            // productBean must not be null; ProductAdapter strips nulls before binding, so its
            // rows never pass one.
            final ProductBean bean = productBean.parseToProductBean();
            productLineView.bindProduct(bean,buildStatistics(bean));
            // Holders are recycled, so each bind installs a new listener that replaces the one
            // left from the previous item.
            productLineView.setListener(new ProductClickHandler(this, productBean, sortName, position));

        }
    }
    private NewModClickStatisticsBean buildStatistics(ProductBean productBean){
        // The module name and the activity name use the same fixed label, while the mod id comes
        // from the ProductBean's position.
        return new NewModClickStatisticsBean.Builder("今日爆款",
                productBean.getSourceId(),
                productBean.getTitle())
                .withModId(productBean.getPosition())
                .withActivityName("今日爆款")
                .withActivityType("专题").build();
    }
}
