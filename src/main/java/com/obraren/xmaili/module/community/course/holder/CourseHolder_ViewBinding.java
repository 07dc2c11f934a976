/*
 * Fills CourseHolder's eight annotated view fields from the item view and later clears them. Each
 * lookup uses findRequiredViewAsType, which fails when the id is missing or the view has another
 * type. unbind nulls the same fields and works only once. CourseHolder's constructor finds the
 * three shareImages views itself.
 */
package com.obraren.xmaili.module.community.course.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class CourseHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; unbind sets it to null, and that null marks the bindings as already cleared.
   */
  private CourseHolder holder;

  @UiThread
  public CourseHolder_ViewBinding(CourseHolder holder, View source) {
    this.holder = holder;

    // The quoted text names the field in the error raised when the view cannot be found.
    holder.mFlShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'mFlShare'", FrameLayout.class);
    holder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    holder.mIvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mIvName'", TextView.class);
    holder.mIvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mIvTime'", TextView.class);
    holder.mIvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mIvContent'", TextView.class);
    holder.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    holder.mIvShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'mIvShareImg'", ImageView.class);
    holder.mLlShareImg = Utils.findRequiredViewAsType(source, R.id.ll_share_img_list, "field 'mLlShareImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHolder target = holder;
    // A second unbind call reaches this point with holder already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder = null;

    target.mFlShare = null;
    target.mIvIcon = null;
    target.mIvName = null;
    target.mIvTime = null;
    target.mIvContent = null;
    target.mTvShare = null;
    target.mIvShareImg = null;
    target.mLlShareImg = null;
  }
}
