/*
 * Reloads page 1 with 20 items when the user pulls down to refresh.
 */
package com.obraren.xmaili.module.topic.pinkage;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class PinkageRefreshListener implements OnRefreshListener {
   final PinkageTopicActivity activity;

   PinkageRefreshListener(PinkageTopicActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onRefresh(@NonNull RefreshLayout refreshLayout) {
      // A successful onFirstPageLoaded replaces the info list and resets page to 2, so later
      // pull-ups continue from there.
      this.activity.topicLoader.requestPage(this.activity.topicType, 1, 20, false);
   }
}
