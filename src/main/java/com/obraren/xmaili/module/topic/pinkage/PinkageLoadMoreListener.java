/*
 * Loads the next topic page when the user pulls up.
 */
package com.obraren.xmaili.module.topic.pinkage;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class PinkageLoadMoreListener implements OnLoadMoreListener {
   final PinkageTopicActivity activity;

   PinkageLoadMoreListener(PinkageTopicActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      // page is 2 after a successful first page and rises by one for each next page that carries
      // an info list, so each request asks for the following page of 20.
      this.activity.topicLoader.requestPage(this.activity.topicType, this.activity.page, 20, false);
   }
}
