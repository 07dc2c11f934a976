package com.obraren.xmaili.module.web;

import com.scwang.smartrefresh.layout.a.l;

/**
 * Refresh callback: every call reloads the whole page through the owning fragment.
 */
class WebRefreshListener implements com.scwang.smartrefresh.layout.c.d {
    final CommonWebViewFragment owner;
    WebRefreshListener(CommonWebViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(l refreshLayout) {
        owner.refreshPage();
    }
}
