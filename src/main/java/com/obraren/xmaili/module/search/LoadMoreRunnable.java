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
        if (activity.mSmartRefreshLayout.isLoading()) {
            activity.mSmartRefreshLayout.finishLoadMore();
        }
        if (results == null) {
            activity.updateFooter(true);
            activity.mSmartRefreshLayout.setEnableLoadMore(false);
        }
        // Null or empty results leave the page where it is (the page that was asked for). Only a
        // non-empty page reaches nextPage().
        if (null == results || results.size() <= 0) {
            // An empty page is the end of the list.
            if (results != null) {
                activity.updateFooter(true);
                activity.mSmartRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            activity.items.addAll(results);

            // A short page is the last one.
            if (results.size() < activity.mSearchKeyLayout.getPageSize()) {
                activity.updateFooter(true);
                activity.mSmartRefreshLayout.setEnableLoadMore(false);
            }

            activity.mSearchKeyLayout.nextPage();
        }

        // Runs on every path, so the adapter always receives a fresh null-free copy of items.
        activity.productAdapter.setItems(activity.items);
    }
}
