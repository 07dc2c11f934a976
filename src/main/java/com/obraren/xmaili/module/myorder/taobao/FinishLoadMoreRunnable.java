/*
 * Ends the refresh layout's load-more state, reading the fragment's field when it runs rather than
 * when it is built.
 */
package com.obraren.xmaili.module.myorder.taobao;

/**
 * Does nothing when mSmartRefreshLayout is null.
 */
class FinishLoadMoreRunnable implements Runnable {
    final TaobaoOrderFragment fragment;

    FinishLoadMoreRunnable(TaobaoOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mSmartRefreshLayout != null) {
            fragment.mSmartRefreshLayout.finishLoadMore();
        }
    }
}
