/*
 * ProductAdapter posts this task to the UI thread. It installs a null-free copy of the list and
 * redraws all rows.
 */
package com.obraren.xmaili.module.coupon.productItem.adapter;

import java.util.List;

class UpdateProductsTask implements Runnable {
    final ProductAdapter adapter;
    final List products;

    UpdateProductsTask(ProductAdapter adapter, List products) {
        this.adapter = adapter;
        this.products = products;
    }

    @Override
    public void run() {
        adapter.products = adapter.filterNulls(products);
        adapter.notifyDataSetChanged();
    }
}
