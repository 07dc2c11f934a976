/*
 * Connects AssociationListActivity's annotated fields to views found under a root view, and sends
 * clicks on five of them to the activity's onClick. The constructor looks up each view by id and
 * casts it to the field's type. For every view with a click listener, it keeps a reference so
 * unbind can remove that listener. unbind clears the activity's fields and those references, and a
 * second call throws because target is already null. Every lookup is required, so construction
 * must follow setting the layout.
 */
package com.obraren.xmaili.module.association.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.RoundImageView;
import com.obraren.xmaili.business.view.WrapHeightGridView;

public class AssociationListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null as the marker that bindings are already cleared.
   */
  private AssociationListActivity target;

  /**
   * These view references are kept only so unbind can remove the listeners set on them.
   */
  private View viewMembersCount;

  private View viewMoreAssociation;

  private View viewNoAssociation;

  private View viewBack;

  private View viewArrow;

  @UiThread
  public AssociationListActivity_ViewBinding(AssociationListActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociationListActivity_ViewBinding(final AssociationListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing, so a layout
    // change cannot quietly leave a field null.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status, "field 'mStatusBar'");
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", RoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLifeIndex = Utils.findRequiredViewAsType(source, R.id.tv_life_index, "field 'mTvLifeIndex'", TextView.class);
    target.mTvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'mTvGroupCount'", TextView.class);
    target.mTvMembersTotal = Utils.findRequiredViewAsType(source, R.id.tv_members_total, "field 'mTvMembersTotal'", TextView.class);
    target.mTvMembersLimitTotal = Utils.findRequiredViewAsType(source, R.id.member_limit_total, "field 'mTvMembersLimitTotal'", TextView.class);
    target.mOneAssociationLayout = Utils.findRequiredViewAsType(source, R.id.rl_association_only_one, "field 'mOneAssociationLayout'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tx_association_members_count, "field 'mTvCommunityMemberCount' and method 'onClick'");
    target.mTvCommunityMemberCount = Utils.castView(view, R.id.tx_association_members_count, "field 'mTvCommunityMemberCount'", TextView.class);
    viewMembersCount = view;
    // The debouncing listener ignores further clicks until the re-enable it posted after the
    // previous click has run, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", WrapHeightGridView.class);
    target.mAssociationsLayout = Utils.findRequiredViewAsType(source, R.id.rl_associations, "field 'mAssociationsLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_association, "field 'mClickToViewMoreAssociationMembersView' and method 'onClick'");
    target.mClickToViewMoreAssociationMembersView = Utils.castView(view, R.id.more_association, "field 'mClickToViewMoreAssociationMembersView'", RelativeLayout.class);
    viewMoreAssociation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_association_layout, "field 'mNoAssociationLayout' and method 'onClick'");
    target.mNoAssociationLayout = Utils.castView(view, R.id.no_association_layout, "field 'mNoAssociationLayout'", RelativeLayout.class);
    viewNoAssociation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back and img_arrow are bound only for clicks and have no field, so only the listener
    // reference is stored.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow, "method 'onClick'");
    viewArrow = view;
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
    AssociationListActivity target = this.target;
    // Reading and checking target before clearing it makes a repeated unbind fail early instead of
    // calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mMultipleStatusView = null;
    target.mImgAvatar = null;
    target.mTvName = null;
    target.mTvLifeIndex = null;
    target.mTvGroupCount = null;
    target.mTvMembersTotal = null;
    target.mTvMembersLimitTotal = null;
    target.mOneAssociationLayout = null;
    target.mTvCommunityMemberCount = null;
    target.mGridView = null;
    target.mAssociationsLayout = null;
    target.mRecyclerView = null;
    target.mClickToViewMoreAssociationMembersView = null;
    target.mNoAssociationLayout = null;

    // Removing each listener drops the anonymous class, which holds the activity, from the view,
    // so the views no longer reach the activity through it.
    viewMembersCount.setOnClickListener(null);
    viewMembersCount = null;
    viewMoreAssociation.setOnClickListener(null);
    viewMoreAssociation = null;
    viewNoAssociation.setOnClickListener(null);
    viewNoAssociation = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewArrow.setOnClickListener(null);
    viewArrow = null;
  }
}
