package com.obraren.xmaili.module.coupon.fragment.presenter;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

class NotifyResultTask implements Runnable {
    final CouponPresenter presenter;
    final boolean fromNetwork;
    final TopicResultNetBean result;

    NotifyResultTask(CouponPresenter presenter, boolean fromNetwork, TopicResultNetBean result) {
        this.presenter = presenter;
        this.fromNetwork = fromNetwork;
        this.result = result;
    }

    @Override
    public void run() {
        // Checked again on the main thread because onDestroy may run between posting and running,
        // and onDestroy sets listener to null.
        if (!presenter.destroyed) {
            presenter.listener.onResult(fromNetwork, result);
        }
    }

}
