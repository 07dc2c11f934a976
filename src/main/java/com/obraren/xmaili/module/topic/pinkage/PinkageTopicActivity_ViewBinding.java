/*
 * Binds PinkageTopicActivity's view fields and back-image click from a root view, and clears them
 * again in unbind. Every lookup is required, so the constructor needs the layout already inflated,
 * and unbind can succeed only once.
 */
package com.obraren.xmaili.module.topic.pinkage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;

public class PinkageTopicActivity_ViewBinding implements Unbinder {
  private PinkageTopicActivity target;

  private View imgBackView;

  @UiThread
  public PinkageTopicActivity_ViewBinding(PinkageTopicActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinkageTopicActivity_ViewBinding(final PinkageTopicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sfl_rebate_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.imgTopic = Utils.findRequiredViewAsType(source, R.id.view_topic_pinkage, "field 'imgTopic'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_pinkage_title, "field 'llTitle'", LinearLayout.class);
    target.mFl = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'mFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // The back view is kept so that unbind can remove its listener.
    imgBackView = view;
    view.setOnClickListener(new ImgBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PinkageTopicActivity target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStatusView = null;
    target.mSmartRefreshLayout = null;
    target.mScrollview = null;
    target.imgTopic = null;
    target.mRecyclerView = null;
    target.llTitle = null;
    target.mFl = null;

    // Removing the listener drops the view's reference to the activity held through
    // ImgBackClickListener.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
