/*
 * On pull-to-refresh, asks the activity's presenter again for page 1, with 20 items, of the
 * current topic type, reading presenter and topicType through the activity on each call.
 */
package com.obraren.xmaili.module.topic.mum;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class TopicRefreshListener implements OnRefreshListener {

    final MumTopicActivity activity;

    TopicRefreshListener(MumTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.presenter.requestTopic(activity.topicType, 1, 20, false);
    }
}
