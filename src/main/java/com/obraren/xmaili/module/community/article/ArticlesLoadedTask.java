/*
 * Runs on the UI thread after a page arrives. It shows the content view, ends any refresh or
 * load-more animation and hands the list to the adapter.
 */
package com.obraren.xmaili.module.community.article;

import java.util.ArrayList;

/**
 * 数据加载完毕
 */
class ArticlesLoadedTask implements Runnable {

    final ArticleFragment fragment;
    final ArrayList articles;

    ArticlesLoadedTask(final ArticleFragment fragment, final ArrayList articles) {
        this.fragment = fragment;
        this.articles = articles;
    }

    @Override
    public void run() {
        if (fragment.mMultipleStatusView != null) {
            fragment.mMultipleStatusView.showContent();
        }
        if (fragment.mSmartRefreshLayout != null) {
            // Both are ended because the same task serves a refresh and a load-more.
            fragment.mSmartRefreshLayout.finishLoadMore();
            fragment.mSmartRefreshLayout.finishRefresh();
        }
        if (fragment.adapter != null) {
            fragment.adapter.setData(articles);
        }
    }
}
