package com.obraren.xmaili.module.myorder.taobao;

import com.scwang.smartrefresh.layout.a.l;

/**
 * Every callback pages forward through the presenter, which raises its page number before sending
 * the request.
 */
class FragmentRefreshListener implements com.scwang.smartrefresh.layout.c.b {
    final TaobaoOrderFragment fragment;

    FragmentRefreshListener(TaobaoOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(l refreshlayout) {
        fragment.presenter.loadNextPage();
    }
}
