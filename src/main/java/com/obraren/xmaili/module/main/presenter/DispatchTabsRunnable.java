package com.obraren.xmaili.module.main.presenter;

import java.util.List;

/**
 * Hands a tab list, possibly null, to the view together with cachedLoaded. destroyed is checked
 * again here because onDestroy may run between posting and running, and it nulls the view.
 */
class DispatchTabsRunnable implements Runnable {

    final TabPresenter presenter;

    final List tabs;

    DispatchTabsRunnable(TabPresenter presenter, List tabs) {
        this.presenter = presenter;
        this.tabs = tabs;
    }

    @Override
    public void run() {
        //如果页面并没有被销毁
        if (!presenter.destroyed) {
            presenter.view.onTabsLoaded(tabs, presenter.cachedLoaded);
        }
    }
}
