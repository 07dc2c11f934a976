/*
 * Binds LoginByPhoneActivity's annotated fields to views found under a root view and routes clicks
 * on four views to the activity's single onClick method. Lookups use ButterKnife's required-view
 * helpers, which throw when an id is missing or a view has the wrong type. Each click goes through
 * DebouncingOnClickListener, so rapid repeat taps are dropped. The View references are kept only
 * so unbind can detach their listeners; unbind may run just once, because a second call throws
 * IllegalStateException.
 */
package account.activity;

import account.VerifyCodeButton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import projectdemodick.administrator.example.com.account.R;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
  private LoginByPhoneActivity target;

  private View viewVerifyCode;

  private View viewConfirm;

  private View viewPhoneRecovery;

  private View viewBack;

  @UiThread
  public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
    // The one-argument form uses the window's decor view as root, so every view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEditText'", EditText.class);
    target.mVerifyEditText = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mVerifyEditText'", EditText.class);
    // The button is fetched as a plain View first so the same reference serves both the cast field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_verifycode, "field 'mVerifyCodeButton' and method 'onClick'");
    target.mVerifyCodeButton = Utils.castView(view, R.id.btn_verifycode, "field 'mVerifyCodeButton'", VerifyCodeButton.class);
    viewVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTextView' and method 'onClick'");
    target.mConfirmTextView = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmTextView'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_recovery, "field 'mIvPhoneRecovery' and method 'onClick'");
    target.mIvPhoneRecovery = Utils.castView(view, R.id.iv_phone_recovery, "field 'mIvPhoneRecovery'", ImageView.class);
    viewPhoneRecovery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back image has no field, only a click binding, so it is held solely in viewBack for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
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
    LoginByPhoneActivity target = this.target;
    // target doubles as the bound-state flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEditText = null;
    target.mVerifyEditText = null;
    target.mVerifyCodeButton = null;
    target.mConfirmTextView = null;
    target.mIvPhoneRecovery = null;

    // Removing the listeners stops later clicks from reaching the activity's onClick after
    // unbinding.
    viewVerifyCode.setOnClickListener(null);
    viewVerifyCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewPhoneRecovery.setOnClickListener(null);
    viewPhoneRecovery = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
