/*
 * Runnable posted to the UI thread that hands a parsed topic result to the presenter's current
 * callback, if there is one.
 */
package com.obraren.xmaili.module.coupon.productItem.topic;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

import java.util.ArrayList;

class TopicDeliverTask implements Runnable {

    final TopicResponseListener listener;
    final TopicResultNetBean result;

    TopicDeliverTask(TopicResponseListener listener, TopicResultNetBean result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        // The callback is read when the task runs, not when it was posted, so a presenter
        // destroyed in between gets nothing.
        if (listener.presenter.callback != null) {
            // append is true for any page other than 1, so page 1 replaces the shown topics and
            // page 2 onward extends them.
            listener.presenter.callback.onTopicsLoaded((ArrayList<TopicResultNetBean.InfoListBean>) result.getInfoList(),
                    listener.page != 1);
        }
    }
}
