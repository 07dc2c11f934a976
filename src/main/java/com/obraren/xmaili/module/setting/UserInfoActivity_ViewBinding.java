/*
 * Binds UserInfoActivity's views by id into its fields and routes clicks on the right-hand title
 * text, the back button and the avatar row to the activity's onClick through debounced listeners.
 * unbind undoes both and may run only once.
 */
package com.obraren.xmaili.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private UserInfoActivity target;

  /**
   * Kept so unbind can detach the click listener later.
   */
  private View rightView;

  private View backView;

  private View avatarView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each find throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneTextView'", TextView.class);
    target.mNickNameEditText = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRightTextView' and method 'onClick'");
    target.mRightTextView = Utils.castView(view, R.id.tv_right, "field 'mRightTextView'", TextView.class);
    rightView = view;
    // Debounced so a quick second tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above instead of clearing
    // again.
    this.target = null;

    target.mAvatarImageView = null;
    target.mTitleTextView = null;
    target.mPhoneTextView = null;
    target.mNickNameEditText = null;
    target.mRightTextView = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
