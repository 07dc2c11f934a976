/*
 * Callback contract for a topic-list load: it reports a page of topics, with an append flag, or a
 * failure.
 */
package com.obraren.xmaili.module.coupon.productItem.callback;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

import java.util.ArrayList;

public interface TopicListCallback {

    void onTopicsLoaded(ArrayList<TopicResultNetBean.InfoListBean> topics, boolean append);

    void onLoadFailed();
}
