/*
 * Sends the refresh layout's load-more gesture to the fragment's presenter, which raises pageNum
 * and requests the next page of the tab type it used last.
 */
package com.obraren.xmaili.module.myorder.taobao;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class FragmentRefreshListener implements OnLoadMoreListener {
    final TaobaoOrderFragment fragment;

    FragmentRefreshListener(TaobaoOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        fragment.presenter.loadNextPage();
    }
}
