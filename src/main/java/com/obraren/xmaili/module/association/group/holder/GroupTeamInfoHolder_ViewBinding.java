/*
 * Connects the four annotated view fields of GroupTeamInfoHolder to the views of a row and clears
 * them on unbind. The constructor fills each field with the value returned for its layout id and
 * field label.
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

public class GroupTeamInfoHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; a second unbind then throws IllegalStateException.
   */
  private GroupTeamInfoHolder target;

  @UiThread
  public GroupTeamInfoHolder_ViewBinding(GroupTeamInfoHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.b(source, R.id.image_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mTvName = Utils.b(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMembersCount = Utils.b(source, R.id.tv_members_count, "field 'mTvMembersCount'", TextView.class);
    target.mTvMembersUpCount = Utils.b(source, R.id.tv_members_up_count, "field 'mTvMembersUpCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTeamInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMembersCount = null;
    target.mTvMembersUpCount = null;
  }
}
