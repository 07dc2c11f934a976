/*
 * Connects LoginActivity's views and click handling. The constructor finds three TextViews for the
 * activity's fields and routes clicks from five views to onClick through debouncing listeners. Two
 * of the five are also stored as fields, and three only get listeners. unbind nulls the fields,
 * removes every listener and may be called only once.
 */
package account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import projectdemodick.administrator.example.com.account.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBack;

  private View viewRelativeLayout1;

  private View viewRelativeLayout2;

  private View viewUserAgreement;

  private View viewPrivacyPolicy;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // This view is bound only as a field and gets no click listener.
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvAgreement'", TextView.class);
    // One lookup serves both the field and the listener. castView then checks the view is a
    // TextView, and the quoted text names the field in any error.
    view = Utils.findRequiredView(source, R.id.tv_user_arfeement, "field 'mTvUsereement' and method 'onClick'");
    target.mTvUsereement = Utils.castView(view, R.id.tv_user_arfeement, "field 'mTvUsereement'", TextView.class);
    viewUserAgreement = view;
    // A debouncing listener suppresses rapid repeat clicks, so a double tap opens the agreement
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy' and method 'onClick'");
    target.mTvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button and the two login layouts only get listeners, with no activity fields.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout1, "method 'onClick'");
    viewRelativeLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayout2, "method 'onClick'");
    viewRelativeLayout2 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity holds no views after unbinding.
    target.mTvAgreement = null;
    target.mTvUsereement = null;
    target.mTvPrivacyPolicy = null;

    // Removing each listener drops the anonymous classes' hold on the activity.
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRelativeLayout1.setOnClickListener(null);
    viewRelativeLayout1 = null;
    viewRelativeLayout2.setOnClickListener(null);
    viewRelativeLayout2 = null;
  }
}
