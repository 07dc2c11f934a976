/*
 * Fades the title bar background in as the page scrolls over the top image.
 */
package com.obraren.xmaili.module.topic.pinkage;

import android.support.v4.widget.NestedScrollView;

class PinkageScrollListener implements NestedScrollView.OnScrollChangeListener {
   final PinkageTopicActivity activity;

   /**
    * Holds the last alpha applied, from 0 to 255.
    */
   int scrollY = 0;

   float alphaFraction = 0.0F;

   PinkageScrollListener(PinkageTopicActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onScrollChange(NestedScrollView v, int scrollX, int pscrollY, int oldScrollX, int oldScrollY) {
      if(pscrollY <= this.activity.imgTopic.getHeight()) {
         // Example: with a 600 px image at offset 300, the fraction is 0.5 and the alpha is 127.
         this.alphaFraction = (float)pscrollY / (float)this.activity.imgTopic.getHeight();
         this.scrollY = (int)(this.alphaFraction * 255.0F);
         this.activity.llTitle.getBackground().setAlpha(this.scrollY);
      } else if(this.scrollY < 255) {
         this.scrollY = 255;
         this.activity.llTitle.getBackground().setAlpha(this.scrollY);
      }
   }
}
