/*
 * Connects the six annotated view fields of GroupFriendInfoHolder to the views of a row, and
 * clears them again on unbind. The constructor fills each field with the value returned for that
 * field's layout id and label, using the same ids as the holder's annotations.
 */
package com.obraren.xmaili.module.association.group.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.RoundImageView;

public class GroupFriendInfoHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were set; it becomes null on unbind, which marks the bindings as
   * cleared.
   */
  private GroupFriendInfoHolder target;

  @UiThread
  public GroupFriendInfoHolder_ViewBinding(GroupFriendInfoHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.b(source, R.id.tv_friends_vo_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.b(source, R.id.tv_friends_vo_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTime = Utils.b(source, R.id.tv_friends_vo_time, "field 'mTvTime'", TextView.class);
    target.mIvIcon = Utils.b(source, R.id.riv_friends_vo_icon, "field 'mIvIcon'", RoundImageView.class);
    target.mTvFriendCount = Utils.b(source, R.id.tv_friends_vo_friends_count, "field 'mTvFriendCount'", TextView.class);
    target.mTvTimeCenter = Utils.b(source, R.id.tv_friends_vo_time_center, "field 'mTvTimeCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFriendInfoHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mIvIcon = null;
    target.mTvFriendCount = null;
    target.mTvTimeCenter = null;
  }
}
