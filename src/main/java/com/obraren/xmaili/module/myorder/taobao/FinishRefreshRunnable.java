package com.obraren.xmaili.module.myorder.taobao;

/**
 * Does nothing when mSmartRefreshLayout is null.
 */
class FinishRefreshRunnable implements Runnable {
    final TaobaoOrderFragment fragment;

    FinishRefreshRunnable(TaobaoOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mSmartRefreshLayout != null) {
            fragment.mSmartRefreshLayout.finishLoadMore();
        }
    }
}
