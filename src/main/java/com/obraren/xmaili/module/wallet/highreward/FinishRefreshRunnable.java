package com.obraren.xmaili.module.wallet.highreward;

/**
 * 完成刷新的task
 *
 */
class FinishRefreshRunnable implements Runnable {

    final HighRewardFragment fragment;
    FinishRefreshRunnable(HighRewardFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void run() {
        // The layout field is null after unbind, so the call is skipped then.
        if (fragment.mSmartRefreshLayout != null) {
            fragment.mSmartRefreshLayout.finishLoadMore();
        }
    }
}
