package com.obraren.xmaili.module.coupon.fragment.callback;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

/**
 * Used by the presenter to deliver loaded topic data to the view.
 */
public interface CouponView {
    /**
     * @param response the loaded data, null if the request failed.
     */
    void onResult(boolean success, TopicResultNetBean response);
}
