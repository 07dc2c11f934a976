package com.obraren.xmaili.module.topic.mum;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.d;

class TopicRefreshListener implements d {

    final MumTopicActivity activity;

    TopicRefreshListener(MumTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(l refreshLayout) {
        // A refresh always restarts from page 1 with 20 items, whatever page load-more has
        // reached.
        activity.presenter.requestTopic(activity.topicType, 1, 20, false);
    }
}
