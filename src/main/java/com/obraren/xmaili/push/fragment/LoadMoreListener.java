package com.obraren.xmaili.push.fragment;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.b;

/**
 * Asks the presenter for the next page of messages.
 */
class LoadMoreListener implements b{

    final MessageCenterFragment fragment;

    LoadMoreListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Filter, page index and page size are all read from the fragment at call time. Their current
     * values decide which page is requested.
     */
    @Override
    public void a(l refreshLayout) {
        fragment.presenter.loadMessages(fragment.selectedFilter, fragment.pageIndex, fragment.pageSize);
    }
}
