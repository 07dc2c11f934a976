package com.obraren.xmaili.push.fragment;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.d;

/**
 * Hands the layout callback to the fragment's reloadMessages.
 */
class RefreshListener implements d{

    final MessageCenterFragment fragment;

    RefreshListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(l refreshLayout) {
        fragment.reloadMessages();
    }
}
