/*
 * Receives topic page outcomes: page 1 through onTopicLoaded, later pages through
 * onTopicLoadedMore.
 */
package com.obraren.xmaili.module.topic.mum.callback;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

public interface TopicResultCallback {
    void onTopicLoaded(boolean success, TopicResultNetBean result);
    void onTopicLoadedMore(boolean success, TopicResultNetBean result);
}
