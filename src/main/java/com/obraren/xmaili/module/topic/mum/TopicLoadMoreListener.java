/*
 * On pull-up, asks the activity's presenter for page currentPage, with 20 items, of the same topic
 * type; that counter moves only in onTopicLoadedMore.
 */
package com.obraren.xmaili.module.topic.mum;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class TopicLoadMoreListener implements OnLoadMoreListener {

    final MumTopicActivity activity;

    TopicLoadMoreListener(MumTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        activity.presenter.requestTopic(activity.topicType, activity.currentPage, 20, false);
    }
}
