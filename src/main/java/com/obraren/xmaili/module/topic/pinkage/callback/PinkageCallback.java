package com.obraren.xmaili.module.topic.pinkage.callback;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

/**
 * Page 1 results arrive on onFirstPageLoaded and later pages on onNextPageLoaded. Failures from
 * PinkagePresenter carry a null result.
 */
public interface PinkageCallback {
    void onFirstPageLoaded(boolean state, TopicResultNetBean result);

    void onNextPageLoaded(boolean state, TopicResultNetBean result);
}
