/*
 * Binds MineFragment's view fields to views found by resource id in the inflated layout, and wires
 * ten clickable views to the fragment's single onClick through debouncing listeners. The
 * constructor assigns the fields and listeners and keeps each clickable view so that unbind can
 * later detach its listener. Because every listener forwards to the same onClick with the clicked
 * view, the fragment must tell the clicks apart by view. unbind nulls the fragment's fields,
 * clears the listeners, and throws if it is called a second time.
 */
package com.obraren.xmaili.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

import pl.droidsonroids.gif.GifImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * This field and the nine below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View balanceView;

  private View avatarView;

  private View signLayoutView;

  private View drawMoneyLayoutView;

  private View drawMoneyTextView;

  private View linearLayout1View;

  private View linearLayout2View;

  private View linearLayout3View;

  private View settingView;

  private View infoLayoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout without any of these ids fails here at bind time. The quoted description
    // is used in that error message.
    target.mPersonnalTextView = Utils.findRequiredViewAsType(source, R.id.tv_personal_income, "field 'mPersonnalTextView'", TextView.class);
    target.mCommunityTextView = Utils.findRequiredViewAsType(source, R.id.tv_community_income, "field 'mCommunityTextView'", TextView.class);
    target.mRedPackageTextView = Utils.findRequiredViewAsType(source, R.id.tv_redpackage_income, "field 'mRedPackageTextView'", TextView.class);
    // Views that are both a field and a click target are found once, cast with castView, stored
    // for unbind, and then given their listener.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'mBalanceTextView' and method 'onClick'");
    target.mBalanceTextView = Utils.castView(view, R.id.tv_balance, "field 'mBalanceTextView'", TextView.class);
    balanceView = view;
    view.setOnClickListener(new BalanceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = Utils.castView(view, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new AvatarClickListener(this, target));
    target.mAuthorityRecyclerview = Utils.findRequiredViewAsType(source, R.id.authority_recyclerview, "field 'mAuthorityRecyclerview'", RecyclerView.class);
    target.mRightsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rights_recyclerview, "field 'mRightsRecyclerView'", RecyclerView.class);
    target.mRightsTextView = Utils.findRequiredViewAsType(source, R.id.tv_rights, "field 'mRightsTextView'", TextView.class);
    target.mAuthorityTextView = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'mAuthorityTextView'", TextView.class);
    target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mNickNameTextView'", TextView.class);
    target.mIndexTextView = Utils.findRequiredViewAsType(source, R.id.tv_life_index, "field 'mIndexTextView'", TextView.class);
    target.mLevelLinearlayout = Utils.findRequiredViewAsType(source, R.id.mine_level_ll, "field 'mLevelLinearlayout'", LinearLayout.class);
    target.mLevelImag = Utils.findRequiredViewAsType(source, R.id.mine_level_img, "field 'mLevelImag'", ImageView.class);
    target.mLevelTextView = Utils.findRequiredViewAsType(source, R.id.mint_level_tv, "field 'mLevelTextView'", TextView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'mScrollLayout'", NestedScrollView.class);
    target.mTvSignContent = Utils.findRequiredViewAsType(source, R.id.tv_sign_content, "field 'mTvSignContent'", TextView.class);
    target.mTvSignContentSmall = Utils.findRequiredViewAsType(source, R.id.tv_sign_content_small, "field 'mTvSignContentSmall'", TextView.class);
    target.mIvSignIcon = Utils.findRequiredViewAsType(source, R.id.iv_sing_icon, "field 'mIvSignIcon'", ImageView.class);
    target.mIvStartSignGif = Utils.findRequiredViewAsType(source, R.id.iv_sing_gif_icon, "field 'mIvStartSignGif'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_layout, "field 'mRlSignLayout' and method 'onClick'");
    target.mRlSignLayout = Utils.castView(view, R.id.rl_sign_layout, "field 'mRlSignLayout'", RelativeLayout.class);
    signLayoutView = view;
    view.setOnClickListener(new SignLayoutClickListener(this, target));
    target.mImageParttimeAuthenticated = Utils.findRequiredViewAsType(source, R.id.img_parttime_authenticated, "field 'mImageParttimeAuthenticated'", ImageView.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.mAuthorityLineView = Utils.findRequiredView(source, R.id.line_authority, "field 'mAuthorityLineView'");
    // From here on, the views get only a click listener; the fragment has no field for them, and
    // their stored reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.layout_draw_money, "method 'onClick'");
    drawMoneyLayoutView = view;
    view.setOnClickListener(new DrawMoneyLayoutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_draw_money, "method 'onClick'");
    drawMoneyTextView = view;
    view.setOnClickListener(new DrawMoneyTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.linearlayout1, "method 'onClick'");
    linearLayout1View = view;
    view.setOnClickListener(new PersonalIncomeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.linearlayout2, "method 'onClick'");
    linearLayout2View = view;
    view.setOnClickListener(new AdvancedIncomeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.linearlayout3, "method 'onClick'");
    linearLayout3View = view;
    view.setOnClickListener(new RewardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_info_layout, "method 'onClick'");
    infoLayoutView = view;
    view.setOnClickListener(new InfoLayoutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here, because the guard is reached before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means the guard above trips on any later call.
    this.target = null;

    // Nulling these fields drops the fragment's references to the views, so any fragment code run
    // after unbind must not use them.
    target.mPersonnalTextView = null;
    target.mCommunityTextView = null;
    target.mRedPackageTextView = null;
    target.mBalanceTextView = null;
    target.mAvatarImageView = null;
    target.mAuthorityRecyclerview = null;
    target.mRightsRecyclerView = null;
    target.mRightsTextView = null;
    target.mAuthorityTextView = null;
    target.mNickNameTextView = null;
    target.mIndexTextView = null;
    target.mLevelLinearlayout = null;
    target.mLevelImag = null;
    target.mLevelTextView = null;
    target.mScrollLayout = null;
    target.mTvSignContent = null;
    target.mTvSignContentSmall = null;
    target.mIvSignIcon = null;
    target.mIvStartSignGif = null;
    target.mRlSignLayout = null;
    target.mImageParttimeAuthenticated = null;
    target.mAuthorityLineView = null;

    // Removing each listener breaks the link from the view back to the fragment that the listener
    // holds; the stored views are then released.
    balanceView.setOnClickListener(null);
    balanceView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    signLayoutView.setOnClickListener(null);
    signLayoutView = null;
    drawMoneyLayoutView.setOnClickListener(null);
    drawMoneyLayoutView = null;
    drawMoneyTextView.setOnClickListener(null);
    drawMoneyTextView = null;
    linearLayout1View.setOnClickListener(null);
    linearLayout1View = null;
    linearLayout2View.setOnClickListener(null);
    linearLayout2View = null;
    linearLayout3View.setOnClickListener(null);
    linearLayout3View = null;
    settingView.setOnClickListener(null);
    settingView = null;
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
  }

  /**
   * Forwards clicks on the balance text to the fragment's shared onClick. The
   * DebouncingOnClickListener base passes a click to doClick only when no other click is already
   * pending, which suppresses rapid repeats.
   */
  static class BalanceClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    BalanceClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onClick(view);
    }
  }

  /**
   * Forwards avatar image clicks to the fragment's shared onClick.
   */
  static class AvatarClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    AvatarClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onClick(view);
    }
  }

  /**
   * Forwards sign-in layout clicks to the fragment's shared onClick.
   */
  static class SignLayoutClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    SignLayoutClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onClick(view);
    }
  }

  /**
   * Forwards clicks on the draw-money layout to the fragment's shared onClick.
   */
  static class DrawMoneyLayoutClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    DrawMoneyLayoutClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onClick(view);
    }
  }

  /**
   * Forwards clicks on the draw-money text to the fragment's shared onClick, with the text view as
   * the argument, separate from the enclosing layout's listener.
   */
  static class DrawMoneyTextClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    DrawMoneyTextClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onClick(view);
    }
  }

  /**
   * Forwards clicks on the first income layout to the fragment's shared onClick.
   */
  static class PersonalIncomeClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    PersonalIncomeClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onClick(view);
    }
  }

  /**
   * Forwards clicks on the second income layout to the fragment's shared onClick.
   */
  static class AdvancedIncomeClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    AdvancedIncomeClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onClick(view);
    }
  }

  /**
   * Forwards clicks on the third income layout to the fragment's shared onClick.
   */
  static class RewardClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    RewardClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onClick(view);
    }
  }

  /**
   * Forwards settings text clicks to the fragment's shared onClick.
   */
  static class SettingClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    SettingClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onClick(view);
    }
  }

  /**
   * Forwards info layout clicks to the fragment's shared onClick.
   */
  static class InfoLayoutClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;

    final MineFragment fragment;

    InfoLayoutClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onClick(view);
    }
  }
}
