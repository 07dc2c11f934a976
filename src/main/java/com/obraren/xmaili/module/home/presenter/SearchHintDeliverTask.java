/*
 * Runs on the UI thread for a non-empty hint and rechecks destroyed, since the presenter may be
 * destroyed between posting and running.
 */
package com.obraren.xmaili.module.home.presenter;

/**
 * Passes the config text to the view's showSearchHint.
 */
class SearchHintDeliverTask implements Runnable {

    final SearchHintListener listener;
    final String result;

    SearchHintDeliverTask(SearchHintListener listener, String result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        if (!listener.presenter.destroyed) {
            listener.presenter.view.showSearchHint(result);
        }
    }
}
