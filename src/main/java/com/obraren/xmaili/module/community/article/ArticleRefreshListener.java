/*
 * Turns pull-up and pull-down gestures into presenter reloads, with ArticleFragment.pageNumber as
 * the page cursor. Load-more requests the next page, and refresh starts over at page 1.
 */
package com.obraren.xmaili.module.community.article;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class ArticleRefreshListener implements OnRefreshLoadMoreListener {

    final ArticleFragment fragment;

    ArticleRefreshListener(final ArticleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request, so from page 1 the first load-more asks for page 2 with
        // pageSize 10.
        fragment.pageNumber = fragment.pageNumber + 1;
        fragment.presenter.reload(fragment.pageNumber, fragment.pageSize);
    }

    /**
     * 从第一页重新加载
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        fragment.pageNumber = 1;
        fragment.presenter.reload(fragment.pageNumber, fragment.pageSize);
    }
}
