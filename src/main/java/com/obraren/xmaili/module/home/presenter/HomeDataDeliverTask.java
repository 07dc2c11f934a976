/*
 * Runnable posted to the UI thread that hands the mall module list and its flag to the presenter's
 * view. It is skipped if the presenter was destroyed after posting.
 */
package com.obraren.xmaili.module.home.presenter;

import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

import java.util.List;

class HomeDataDeliverTask implements Runnable {

    final HomePresenter presenter;
    final boolean refresh;
    final List<MallModuleBean> list;

    HomeDataDeliverTask(HomePresenter presenter, boolean refresh, List<MallModuleBean> list) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.list = list;
    }

    @Override
    public void run() {
        if (!presenter.destroyed) {
            presenter.view.showMallModules(refresh, list);
        }
    }
}
