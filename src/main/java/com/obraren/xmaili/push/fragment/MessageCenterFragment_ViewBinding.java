/*
 * Binds the message-center fragment's layout to its view fields and routes taps on ten views to
 * the fragment's single onClick handler. The constructor looks up each view by id in the source
 * view, checks its type and stores it on the fragment. For each clickable view it also keeps its
 * own reference, so unbind can detach the listener later. unbind then clears every fragment field
 * and listener and drops the target, so it can run only once per binding.
 */
package com.obraren.xmaili.push.fragment;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.SuperCommonActionbar;
import com.obraren.xmaili.push.R;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private MessageCenterFragment target;

  /**
   * Each view field here holds a clickable view only so unbind can remove its listener; yes, reset
   * and back have no fragment field at all.
   */
  private View viewFilterBg;

  private View viewSelectAll;

  private View viewSelectOrder;

  private View viewSelectShopping;

  private View viewSelectTeam;

  private View viewSelectInvite;

  private View viewSelectAssociation;

  private View viewYesBtn;

  private View viewResetBtn;

  private View viewBackImg;

  /**
   * Must run on the main thread after the layout containing every id below has been inflated into
   * source. Any missing id or wrong view type makes the lookup throw, so the layout and this list
   * must change together.
   */
  @UiThread
  public MessageCenterFragment_ViewBinding(final MessageCenterFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a stored reference and a click
    // listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SuperCommonActionbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'mFilterLayout'", RelativeLayout.class);
    // The filter background is bound as a plain View, so it is fetched without a cast and kept
    // both on the fragment and in viewFilterBg.
    view = Utils.findRequiredView(source, R.id.filter_layout_bg_view, "field 'mFilterBgView' and method 'onClick'");
    target.mFilterBgView = view;
    viewFilterBg = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables, so a
    // double tap reaches onClick once. Every clickable view forwards to the same target.onClick,
    // which must tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'mFilterView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_all_layout, "field 'mSelectAllLayout' and method 'onClick'");
    // The row is fetched untyped so the listener can be attached, then castView checks that it is
    // a FrameLayout before storing it on the fragment. The same pattern repeats for each
    // selectable filter row below.
    target.mSelectAllLayout = Utils.castView(view, R.id.select_all_layout, "field 'mSelectAllLayout'", FrameLayout.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    target.mIvSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_order_layout, "field 'mSelectOrderLayout' and method 'onClick'");
    target.mSelectOrderLayout = Utils.castView(view, R.id.select_order_layout, "field 'mSelectOrderLayout'", FrameLayout.class);
    viewSelectOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSelectOrder = Utils.findRequiredViewAsType(source, R.id.tv_select_order, "field 'mTvSelectOrder'", TextView.class);
    target.mIvSelectOrder = Utils.findRequiredViewAsType(source, R.id.iv_select_order, "field 'mIvSelectOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_shopping_layout, "field 'mSelectShoppingLayout' and method 'onClick'");
    target.mSelectShoppingLayout = Utils.castView(view, R.id.select_shopping_layout, "field 'mSelectShoppingLayout'", FrameLayout.class);
    viewSelectShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSelectShopping = Utils.findRequiredViewAsType(source, R.id.tv_select_shopping, "field 'mTvSelectShopping'", TextView.class);
    target.mIvSelectShopping = Utils.findRequiredViewAsType(source, R.id.iv_select_has_shopping, "field 'mIvSelectShopping'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_team_layout, "field 'mSelectTeamLayout' and method 'onClick'");
    target.mSelectTeamLayout = Utils.castView(view, R.id.select_team_layout, "field 'mSelectTeamLayout'", FrameLayout.class);
    viewSelectTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSelectTeam = Utils.findRequiredViewAsType(source, R.id.tv_select_team, "field 'mTvSelectTeam'", TextView.class);
    target.mIvSelectTeam = Utils.findRequiredViewAsType(source, R.id.iv_select_team, "field 'mIvSelectTeam'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_invite_layout, "field 'mSelectInviteLayout' and method 'onClick'");
    target.mSelectInviteLayout = Utils.castView(view, R.id.select_invite_layout, "field 'mSelectInviteLayout'", FrameLayout.class);
    viewSelectInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSelectInvite = Utils.findRequiredViewAsType(source, R.id.tv_select_invite, "field 'mTvSelectInvite'", TextView.class);
    target.mIvSelectInvite = Utils.findRequiredViewAsType(source, R.id.iv_select_invite, "field 'mIvSelectInvite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_association_layout, "field 'mSelectAssociationLayout' and method 'onClick'");
    target.mSelectAssociationLayout = Utils.castView(view, R.id.select_association_layout, "field 'mSelectAssociationLayout'", FrameLayout.class);
    viewSelectAssociation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSelectAssociation = Utils.findRequiredViewAsType(source, R.id.tv_select_association, "field 'mTvSelectAssociation'", TextView.class);
    target.mIvSelectAssociation = Utils.findRequiredViewAsType(source, R.id.iv_select_association, "field 'mIvSelectAssociation'", ImageView.class);
    // The confirm, reset and back views get only a click listener and no fragment field, so the
    // fragment reaches them solely through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.yes_btn, "method 'onClick'");
    viewYesBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
    viewResetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a second call hits
    // the null check and throws instead of clearing views twice.
    MessageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's references so it no longer holds views from the old layout after this
    // point.
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mMultipleStatusView = null;
    target.mFilterLayout = null;
    target.mFilterBgView = null;
    target.mFilterView = null;
    target.mSelectAllLayout = null;
    target.mTvSelectAll = null;
    target.mIvSelectAll = null;
    target.mSelectOrderLayout = null;
    target.mTvSelectOrder = null;
    target.mIvSelectOrder = null;
    target.mSelectShoppingLayout = null;
    target.mTvSelectShopping = null;
    target.mIvSelectShopping = null;
    target.mSelectTeamLayout = null;
    target.mTvSelectTeam = null;
    target.mIvSelectTeam = null;
    target.mSelectInviteLayout = null;
    target.mTvSelectInvite = null;
    target.mIvSelectInvite = null;
    target.mSelectAssociationLayout = null;
    target.mTvSelectAssociation = null;
    target.mIvSelectAssociation = null;

    // Listeners are removed through the binding's own copies, because the fragment fields were
    // just nulled. This also keeps the anonymous listeners, which capture target, from holding the
    // fragment reachable through the views.
    viewFilterBg.setOnClickListener(null);
    viewFilterBg = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewSelectOrder.setOnClickListener(null);
    viewSelectOrder = null;
    viewSelectShopping.setOnClickListener(null);
    viewSelectShopping = null;
    viewSelectTeam.setOnClickListener(null);
    viewSelectTeam = null;
    viewSelectInvite.setOnClickListener(null);
    viewSelectInvite = null;
    viewSelectAssociation.setOnClickListener(null);
    viewSelectAssociation = null;
    viewYesBtn.setOnClickListener(null);
    viewYesBtn = null;
    viewResetBtn.setOnClickListener(null);
    viewResetBtn = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
