/*
 * Load-more callback for the refresh layout; it asks the activity's search key layout to fetch the
 * next page.
 */
package com.obraren.xmaili.module.search;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class SearchRefreshListener implements OnLoadMoreListener {
    final SearchActivity activity;

    SearchRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        activity.mSearchKeyLayout.loadMore();
    }
}
