/*
 * Carries a list result to the view on the UI thread. It checks the presenter's destroyed flag
 * again at run time, because onDestroy can run between posting and running.
 */
package com.obraren.xmaili.module.association.list.presenter;

import com.obraren.xmaili.business.net.bean.association.AssociationListBean;

/**
 * <p>通知列表</p>
 */
class NotifyListRunnable implements Runnable {

    final AssociationListBean bean;
    final boolean success;
    final AssociationListPresenter presenter;

    NotifyListRunnable(AssociationListPresenter presenter, boolean success, AssociationListBean bean) {
        this.presenter = presenter;
        this.success = success;
        this.bean = bean;
    }


    @Override
    public void run() {
        if (!presenter.destroyed) {
            presenter.view.onListLoaded(success, bean);
        }
    }
}
