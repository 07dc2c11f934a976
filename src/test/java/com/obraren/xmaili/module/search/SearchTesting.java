package com.obraren.xmaili.module.search;

import android.support.v7.widget.RecyclerView;

import com.obraren.xmaili.business.net.bean.product.ProductBean;

import java.util.ArrayList;
import java.util.List;

/** What the search tests share: list rows and the products among them. */
final class SearchTesting {

    private SearchTesting() {
    }

    /** A row of the list as its adapter makes and binds it. */
    static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static List<ProductBean> products(List<Object> items) {
        List<ProductBean> products = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ProductBean) {
                products.add((ProductBean) item);
            }
        }
        return products;
    }
}
