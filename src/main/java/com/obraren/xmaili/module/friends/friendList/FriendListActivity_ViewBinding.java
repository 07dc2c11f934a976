/*
 * Binds FriendListActivity's @BindView fields and its onClick handler to views found under a root
 * view, and undoes both in unbind. Each required lookup throws an exception that names the field
 * or method when the id is missing or the view has the wrong type. The six clickable views are
 * kept in fields so unbind can detach their listeners, and every listener forwards to the
 * activity's single onClick, which switches on the view id.
 */
package com.obraren.xmaili.module.friends.friendList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;

public class FriendListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private FriendListActivity target;

  private View selectTimeClearView;

  private View myFriendsView;

  private View myTeamsView;

  private View selectTimeView;

  private View searchView;

  private View backView;

  @UiThread
  public FriendListActivity_ViewBinding(FriendListActivity target) {
    // The one-argument form searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendListActivity_ViewBinding(final FriendListActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, then stored in that view's own field.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_friends_layout, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sfl_friends_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvMyFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends_my_friends, "field 'mTvMyFriends'", TextView.class);
    target.mViewMyFriendsClickIndex = Utils.findRequiredView(source, R.id.view_friends_my_friends, "field 'mViewMyFriendsClickIndex'");
    target.mTvMyTeams = Utils.findRequiredViewAsType(source, R.id.tv_friends_my_teams, "field 'mTvMyTeams'", TextView.class);
    target.mViewMyTeamsClickIndex = Utils.findRequiredView(source, R.id.view_friends_my_teams, "field 'mViewMyTeamsClickIndex'");
    target.mTvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_friends_select_time, "field 'mTvSelectTime'", TextView.class);
    target.mTvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_friends_empty_data_tip, "field 'mTvEmptyTip'", TextView.class);
    target.mRlEmptyDataView = Utils.findRequiredViewAsType(source, R.id.rl_friends_empty_data, "field 'mRlEmptyDataView'", RelativeLayout.class);
    target.mTvFriendSearch = Utils.findRequiredViewAsType(source, R.id.tv_friends_search, "field 'mTvFriendSearch'", TextView.class);
    // This view is both a bound field and a click source, so it is looked up as a plain View, then
    // cast, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.fl_friends_select_time_clear, "field 'mFlSelectTimeClear' and method 'onClick'");
    target.mFlSelectTimeClear = Utils.castView(view, R.id.fl_friends_select_time_clear, "field 'mFlSelectTimeClear'", FrameLayout.class);
    selectTimeClearView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mViewTitleLine = Utils.findRequiredView(source, R.id.view_title_bottom_line, "field 'mViewTitleLine'");
    // Views used only for clicks are not assigned to activity fields; only this binding's holder
    // field keeps them.
    view = Utils.findRequiredView(source, R.id.fl_friends_my_friends, "method 'onClick'");
    myFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_friends_my_teams, "method 'onClick'");
    myTeamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_friends_select_time, "method 'onClick'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_friends_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back arrow; onClick handles it by finishing the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before it is cleared, so a second unbind throws instead of
    // running again.
    FriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any view access from the activity finds null.
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mTvMyFriends = null;
    target.mViewMyFriendsClickIndex = null;
    target.mTvMyTeams = null;
    target.mViewMyTeamsClickIndex = null;
    target.mTvSelectTime = null;
    target.mTvEmptyTip = null;
    target.mRlEmptyDataView = null;
    target.mTvFriendSearch = null;
    target.mFlSelectTimeClear = null;
    target.mTvTitle = null;
    target.mViewTitleLine = null;

    // Each anonymous listener captures the activity, so removing them drops those references from
    // views that might outlive it.
    selectTimeClearView.setOnClickListener(null);
    selectTimeClearView = null;
    myFriendsView.setOnClickListener(null);
    myFriendsView = null;
    myTeamsView.setOnClickListener(null);
    myTeamsView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
