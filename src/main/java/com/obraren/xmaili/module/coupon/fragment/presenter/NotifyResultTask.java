/*
 * Delivers one result to the view. destroyed is read when the task runs, not when it was queued,
 * so a result queued before onDestroy but run after it is dropped.
 */
package com.obraren.xmaili.module.coupon.fragment.presenter;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

class NotifyResultTask implements Runnable {
    final CouponPresenter presenter;
    final boolean fullRebuild;
    final TopicResultNetBean result;

    NotifyResultTask(CouponPresenter presenter, boolean fullRebuild, TopicResultNetBean result) {
        this.presenter = presenter;
        this.fullRebuild = fullRebuild;
        this.result = result;
    }

    @Override
    public void run() {
        if (!presenter.destroyed) {
            presenter.listener.onResult(fullRebuild, result);
        }
    }

}
