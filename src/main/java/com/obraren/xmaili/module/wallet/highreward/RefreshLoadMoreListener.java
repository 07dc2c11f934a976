package com.obraren.xmaili.module.wallet.highreward;

import com.scwang.smartrefresh.layout.a.l;

/**
 * 设置刷新加载更多多监听
 *
 */
class RefreshLoadMoreListener implements com.scwang.smartrefresh.layout.c.b {

    final HighRewardFragment fragment;

    RefreshLoadMoreListener(HighRewardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call moves the presenter one page forward and requests that page with the last used
     * type.
     */
    @Override
    public void a(l refreshLayout) {
        fragment.presenter.loadMore();

    }
}
