/*
 * Ends the load-more animation on the fragment's refresh layout, and does nothing once the view
 * bindings have been cleared and the field is null.
 */
package com.obraren.xmaili.module.wallet.highreward;

/**
 * 完成加载更多的task
 *
 */
class FinishLoadMoreRunnable implements Runnable {

    final HighRewardFragment fragment;
    FinishLoadMoreRunnable(HighRewardFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void run() {
        if (fragment.mSmartRefreshLayout != null) {
            fragment.mSmartRefreshLayout.finishLoadMore();
        }
    }
}
