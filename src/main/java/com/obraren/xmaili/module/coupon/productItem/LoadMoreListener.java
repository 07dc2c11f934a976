package com.obraren.xmaili.module.coupon.productItem;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.b;

/**
 * Each call of a asks the fragment for its next page. The fragment is held as long as the listener
 * lives.
 */
class LoadMoreListener implements b {
    final CouponProductFragment fragment;

    LoadMoreListener(CouponProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(l refreshLayout) {
        fragment.loadNextPage();
    }
}
