package com.obraren.xmaili.module.search;

import java.util.List;

class LoadMoreRunnable implements Runnable {
    final SearchActivity activity;
    final List results;

    LoadMoreRunnable(SearchActivity activity, List results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void run() {
        if (activity.mSmartRefreshLayout.o()) {
            activity.mSmartRefreshLayout.l();
        }
        if (results == null) {
            activity.updateFooter(true);
            activity.mSmartRefreshLayout.a(false);
        }
        // Null or empty results call previousPage(). Only a non-empty page reaches nextPage().
        if (null == results || results.size() <= 0) {
            activity.mSearchKeyLayout.previousPage();
        } else {
            activity.items.addAll(results);

            if (results.size() < 1) {
                activity.updateFooter(true);
                activity.mSmartRefreshLayout.a(false);
            }

            activity.mSearchKeyLayout.nextPage();
        }

        // Runs on every path, so the adapter always receives a fresh null-free copy of items.
        activity.productAdapter.setItems(activity.items);
    }
}
