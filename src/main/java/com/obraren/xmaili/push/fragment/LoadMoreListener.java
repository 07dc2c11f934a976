/*
 * Asks the fragment's presenter for another page of messages when the refresh layout triggers
 * load-more, passing the filter, page index and page size the fragment holds at that moment.
 */
package com.obraren.xmaili.push.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {

    final MessageCenterFragment fragment;

    LoadMoreListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.presenter.loadMessages(fragment.selectedFilter, fragment.pageIndex, fragment.pageSize);
    }
}
