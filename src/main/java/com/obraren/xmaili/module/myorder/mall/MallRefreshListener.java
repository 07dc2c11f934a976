/*
 * Turns a load-more gesture on the refresh layout into a request for the next page through the
 * fragment's presenter.
 */
package com.obraren.xmaili.module.myorder.mall;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class MallRefreshListener implements OnLoadMoreListener {

    final MallOrderFragment fragment;

    MallRefreshListener(MallOrderFragment mallOrderFragment) {
        fragment = mallOrderFragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.presenter.loadNextPage();
    }
}
