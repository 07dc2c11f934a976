/*
 * Gives each grid position a span size equal to the adapter's view type: 1 for a rebate product
 * and 2 for anything else; before the adapter exists every position gets 1.
 */
package com.obraren.xmaili.module.search;

import android.support.v7.widget.GridLayoutManager;

class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SearchActivity activity;

    SearchSpanSizeLookup(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.productAdapter != null ? activity.productAdapter.getViewTypeAt(position) : 1;
    }
}
