/*
 * Forwards clicks on the back image to the activity's onClick, which finishes the activity.
 */
package com.obraren.xmaili.module.topic.pinkage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImgBackClickListener extends DebouncingOnClickListener {
   final PinkageTopicActivity_ViewBinding binding;

   final PinkageTopicActivity activity;

   ImgBackClickListener(PinkageTopicActivity_ViewBinding binding, PinkageTopicActivity activity) {
      super();
      this.binding = binding;
      this.activity = activity;
   }

   /**
    * The butterknife base class drops clicks that arrive before it re-enables itself after a
    * handled one.
    */
   @Override
   public void doClick(View p0) {
      this.activity.onClick(p0);
   }
}
