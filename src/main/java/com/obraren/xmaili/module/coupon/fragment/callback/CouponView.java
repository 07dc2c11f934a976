package com.obraren.xmaili.module.coupon.fragment.callback;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

/**
 * Used by the presenter to deliver loaded topic data to the view.
 */
public interface CouponView {
    /**
     * @param fullRebuild true for the first result of a load (the cached page, or the network page
     *                    when nothing was cached), false for the network page that follows a cached
     *                    one and for failures.
     * @param response the loaded data, null if the request failed.
     */
    void onResult(boolean fullRebuild, TopicResultNetBean response);
}
