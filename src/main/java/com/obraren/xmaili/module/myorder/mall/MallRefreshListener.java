package com.obraren.xmaili.module.myorder.mall;

import com.scwang.smartrefresh.layout.a.l;

/**
 * Loading more asks the presenter for the next page. fragment.presenter must already be set when
 * this fires.
 */
class MallRefreshListener implements com.scwang.smartrefresh.layout.c.b {

    final MallOrderFragment fragment;

    MallRefreshListener(MallOrderFragment mallOrderFragment) {
        fragment = mallOrderFragment;
    }

    @Override
    public void a(l refreshLayout) {
        fragment.presenter.loadNextPage();
    }
}
