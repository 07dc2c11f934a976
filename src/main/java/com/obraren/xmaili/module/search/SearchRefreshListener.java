package com.obraren.xmaili.module.search;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.b;

class SearchRefreshListener implements b {
    final SearchActivity activity;

    SearchRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to mSearchKeyLayout.loadMore(), which needs the activity's views already bound.
     */
    @Override
    public void a(l refreshlayout) {
        activity.mSearchKeyLayout.loadMore();
    }
}
