/*
 * Binds GroupActivity's views and click handlers from a root view and clears them in unbind. The
 * constructor fills the activity's view fields from the source by resource id. For each clickable
 * id it keeps the view in a private field and sets a listener that calls target.onClick with the
 * clicked view. The private view fields are kept only so unbind can take the listeners off again.
 * Both constructors are marked to run on the UI thread.
 */
package com.obraren.xmaili.module.association.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;

public class GroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private GroupActivity target;

  /**
   * One field per clickable view, whether or not the activity has a field for it, so that unbind
   * can remove each listener.
   */
  private View viewSelectTimeClear;

  private View viewSelectTime;

  private View viewNoAssociation;

  private View viewBack;

  private View viewFriends;

  private View viewTeam;

  private View viewGroup;

  private View viewFriendsSearch;

  private View viewGroupInfo;

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target) {
    // The one-argument form uses the window's decor view as the source, so ids are taken from the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    View view;
    target.mLlTabLayout = Utils.b(source, R.id.ll_tab_layout, "field 'mLlTabLayout'", LinearLayout.class);
    target.mMultipleStatusView = Utils.b(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.b(source, R.id.layout_smartrefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.b(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvAvatar = Utils.b(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.b(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLifeIndex = Utils.b(source, R.id.tv_life_index, "field 'mTvLifeIndex'", TextView.class);
    target.mTvMonthIncome = Utils.b(source, R.id.tv_income, "field 'mTvMonthIncome'", TextView.class);
    target.mIvLevel = Utils.b(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
    target.mTvLevel = Utils.b(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    // For an id that has both a field and a click handler, the view returned for the id fills the
    // typed field, is kept for unbind and gets the listener.
    view = Utils.a(source, R.id.fl_friends_select_time_clear, "field 'mFlSelectTimeClear' and method 'onClick'");
    target.mFlSelectTimeClear = Utils.c(view, R.id.fl_friends_select_time_clear, "field 'mFlSelectTimeClear'", FrameLayout.class);
    viewSelectTimeClear = view;
    view.setOnClickListener(new ClearSelectTimeClickListener(this, target));
    target.mTvSelectTime = Utils.b(source, R.id.tv_friends_select_time, "field 'mTvSelectTime'", TextView.class);
    view = Utils.a(source, R.id.fl_friends_select_time, "field 'mFlSelectTime' and method 'onClick'");
    target.mFlSelectTime = Utils.c(view, R.id.fl_friends_select_time, "field 'mFlSelectTime'", FrameLayout.class);
    viewSelectTime = view;
    view.setOnClickListener(new SelectTimeClickListener(this, target));
    target.mRlSearch = Utils.b(source, R.id.rl_time_search_layout, "field 'mRlSearch'", RelativeLayout.class);
    view = Utils.a(source, R.id.no_association_layout, "field 'mAssociationLayout' and method 'onClick'");
    target.mAssociationLayout = Utils.c(view, R.id.no_association_layout, "field 'mAssociationLayout'", RelativeLayout.class);
    viewNoAssociation = view;
    view.setOnClickListener(new NoAssociationClickListener(this, target));
    // Back, the three tab buttons, search and group info have no field in the activity; their
    // views are kept here only for unbind.
    view = Utils.a(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.a(source, R.id.fl_friends, "method 'onClick'");
    viewFriends = view;
    view.setOnClickListener(new FriendsClickListener(this, target));
    view = Utils.a(source, R.id.fl_team, "method 'onClick'");
    viewTeam = view;
    view.setOnClickListener(new TeamClickListener(this, target));
    view = Utils.a(source, R.id.fl_group, "method 'onClick'");
    viewGroup = view;
    view.setOnClickListener(new GroupClickListener(this, target));
    view = Utils.a(source, R.id.fl_friends_search, "method 'onClick'");
    viewFriendsSearch = view;
    view.setOnClickListener(new FriendsSearchClickListener(this, target));
    view = Utils.a(source, R.id.fl_group_info, "method 'onClick'");
    viewGroupInfo = view;
    view.setOnClickListener(new GroupInfoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivity target = this.target;
    // unbind clears target first, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views; code that runs after
    // unbind must check them, as RefreshTask does.
    target.mLlTabLayout = null;
    target.mMultipleStatusView = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvLifeIndex = null;
    target.mTvMonthIncome = null;
    target.mIvLevel = null;
    target.mTvLevel = null;
    target.mFlSelectTimeClear = null;
    target.mTvSelectTime = null;
    target.mFlSelectTime = null;
    target.mRlSearch = null;
    target.mAssociationLayout = null;

    // Each listener is removed before its view field is nulled; all nine fields are set by the
    // constructor, so none is null here on a first unbind.
    viewSelectTimeClear.setOnClickListener(null);
    viewSelectTimeClear = null;
    viewSelectTime.setOnClickListener(null);
    viewSelectTime = null;
    viewNoAssociation.setOnClickListener(null);
    viewNoAssociation = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewTeam.setOnClickListener(null);
    viewTeam = null;
    viewGroup.setOnClickListener(null);
    viewGroup = null;
    viewFriendsSearch.setOnClickListener(null);
    viewFriendsSearch = null;
    viewGroupInfo.setOnClickListener(null);
    viewGroupInfo = null;
  }
}
