package com.obraren.xmaili.module.coupon.productItem;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Each call of onLoadMore asks the fragment for its next page. The fragment is held as long as the listener
 * lives.
 */
class LoadMoreListener implements OnLoadMoreListener {
    final CouponProductFragment fragment;

    LoadMoreListener(CouponProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadNextPage();
    }
}
