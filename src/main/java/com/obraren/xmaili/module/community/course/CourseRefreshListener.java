package com.obraren.xmaili.module.community.course;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.e;

class CourseRefreshListener implements e {

    final CourseFragment fragment;

    CourseRefreshListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(l refreshLayout) {
        // The page is advanced before the request, so mPage already holds the page being fetched.
        fragment.mPage = fragment.mPage + 1;
        fragment.mPresenter.requestData(fragment.mPage, fragment.mPageSize);
    }

    @Override
    public void b(l refreshLayout) {
        // Restarts at page 1. The same mPage is also what later loadData and retry calls send.
        fragment.mPage = 1;
        fragment.mPresenter.requestData(fragment.mPage, fragment.mPageSize);
    }
}
