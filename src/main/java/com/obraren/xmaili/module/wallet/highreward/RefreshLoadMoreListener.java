/*
 * Passes the refresh layout's load-more gesture to the fragment's presenter, which advances the
 * page and requests it with the last used type. The layout is not told to finish here.
 */
package com.obraren.xmaili.module.wallet.highreward;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 设置刷新加载更多多监听
 *
 */
class RefreshLoadMoreListener implements OnLoadMoreListener {

    final HighRewardFragment fragment;

    RefreshLoadMoreListener(HighRewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.presenter.loadMore();

    }
}
