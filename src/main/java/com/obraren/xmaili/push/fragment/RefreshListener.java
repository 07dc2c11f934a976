/*
 * Reloads the fragment's message list when the user pulls to refresh, leaving all loading logic to
 * the fragment's reloadMessages.
 */
package com.obraren.xmaili.push.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {

    final MessageCenterFragment fragment;

    RefreshListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.reloadMessages();
    }
}
