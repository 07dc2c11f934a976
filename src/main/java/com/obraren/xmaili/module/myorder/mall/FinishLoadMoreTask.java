/*
 * Ends the load-more state of MallOrderFragment's refresh layout, and does nothing once the views
 * are unbound and the field is null.
 */
package com.obraren.xmaili.module.myorder.mall;

class FinishLoadMoreTask implements Runnable {
    final MallOrderFragment fragment;

    FinishLoadMoreTask(MallOrderFragment mallOrderFragment) {
        fragment = mallOrderFragment;
    }

    @Override
    public void run() {
        if (fragment.mSmartRefreshLayout != null) {
            fragment.mSmartRefreshLayout.finishLoadMore();
        }
    }
}
