/*
 * Delayed runnable posted by loadHomeData that issues the network module request after the cached
 * modules were shown.
 */
package com.obraren.xmaili.module.home.presenter;

class HomeRefreshTask implements Runnable {

    final HomePresenter presenter;
    final boolean refresh;

    HomeRefreshTask(HomePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        presenter.requestHomeData(refresh);
    }
}
