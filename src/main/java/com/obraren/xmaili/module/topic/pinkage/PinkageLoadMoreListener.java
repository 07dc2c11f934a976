package com.obraren.xmaili.module.topic.pinkage;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.b;

class PinkageLoadMoreListener implements b {
   final PinkageTopicActivity activity;

   PinkageLoadMoreListener(PinkageTopicActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void a(l refreshLayout) {
      // Requests activity.page. It advances only after a page with items arrives, so a failed load
      // repeats the same page.
      this.activity.topicLoader.requestPage(this.activity.topicType, this.activity.page, 20, false);
   }
}
