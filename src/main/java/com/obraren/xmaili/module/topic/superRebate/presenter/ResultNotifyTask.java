/*
 * Delivers one page result to the listener: page 1 goes to onRefresh, any other page to
 * onLoadMore.
 */
package com.obraren.xmaili.module.topic.superRebate.presenter;

import java.util.List;

class ResultNotifyTask implements Runnable {
    final RebatePresenter presenter;
    final int page;
    final boolean result;
    final List items;

    ResultNotifyTask(RebatePresenter presenter, int page, boolean result, List items) {
        this.presenter = presenter;
        this.page = page;
        this.result = result;
        this.items = items;
    }

    @Override
    public void run() {
        // Checked again here because onDestroy can run after the task is posted, and onDestroy
        // nulls callback.
        if (!presenter.destroyed) {
            if (page == 1) {
                presenter.callback.onRefresh(result, items);
            } else {
                presenter.callback.onLoadMore(result, items);
            }
        }
    }
}
