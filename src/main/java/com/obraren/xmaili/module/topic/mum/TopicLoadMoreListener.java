package com.obraren.xmaili.module.topic.mum;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.b;

class TopicLoadMoreListener implements b {

    final MumTopicActivity activity;

    TopicLoadMoreListener(MumTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l refreshLayout) {
        // Reads currentPage when the request is made, so it asks for the page after the last one
        // that loaded successfully.
        activity.presenter.requestTopic(activity.topicType, activity.currentPage, 20, false);
    }
}
