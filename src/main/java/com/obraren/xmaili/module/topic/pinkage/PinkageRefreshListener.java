package com.obraren.xmaili.module.topic.pinkage;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.d;

class PinkageRefreshListener implements d {
   final PinkageTopicActivity activity;

   PinkageRefreshListener(PinkageTopicActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void b(l refreshLayout) {
      // Refresh always restarts at page 1 with the cache flag false and the same page size of 20
      // that initViews uses.
      this.activity.topicLoader.requestPage(this.activity.topicType, 1, 20, false);
   }
}
