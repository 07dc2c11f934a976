/*
 * Routes both pull gestures of the fragment's SmartRefreshLayout into
 * CoursePresenter.requestCourses, first changing the fragment's shared mPage.
 */
package com.obraren.xmaili.module.community.course;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class CourseRefreshListener implements OnRefreshLoadMoreListener {

    final CourseFragment fragment;

    CourseRefreshListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request. Starting from page 1, the first load-more asks for
        // page 2 with mPageSize 10 and the next asks for page 3.
        fragment.mPage = fragment.mPage + 1;
        fragment.mPresenter.requestCourses(fragment.mPage, fragment.mPageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1. The same mPage is also what later loads and retry calls send.
        fragment.mPage = 1;
        fragment.mPresenter.requestCourses(fragment.mPage, fragment.mPageSize);
    }
}
