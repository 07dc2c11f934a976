/*
 * Receives page results: page 1 arrives through onRefresh and later pages through onLoadMore;
 * failures carry null items.
 */
package com.obraren.xmaili.module.topic.superRebate.view;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

import java.util.List;

public interface RebateListener {
    void onRefresh(boolean result, List<TopicResultNetBean.InfoListBean> items);
    void onLoadMore(boolean result, List<TopicResultNetBean.InfoListBean> items);
}
