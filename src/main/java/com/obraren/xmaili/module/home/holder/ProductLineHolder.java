package com.obraren.xmaili.module.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.module.common.view.ProductVerticalView;

/**
 * One guessed product. The row is a ProductVerticalView, which opens the product page when tapped.
 */
public class ProductLineHolder extends RecyclerView.ViewHolder {

    public ProductLineHolder(View view) {
        super(view);
    }

    public void bind(ProductBean product) {
        ((ProductVerticalView) itemView).bind(product);
    }
}
