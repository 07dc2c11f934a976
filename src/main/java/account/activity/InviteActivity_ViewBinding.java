/*
 * Connects InviteActivity's views and click handling. The constructor looks up three required
 * views into the activity's fields. It routes clicks on confirm and back to onClick through
 * debouncing listeners. unbind nulls those fields, removes the listeners and may be called only
 * once.
 */
package account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import projectdemodick.administrator.example.com.account.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View viewConfirm;

  private View viewBack;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // If a required id is absent, lookup fails at bind time, and the quoted description names the
    // field in the error.
    target.inviteEditText = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'inviteEditText'", EditText.class);
    target.mTvInviteTip = Utils.findRequiredViewAsType(source, R.id.tv_invite_tip, "field 'mTvInviteTip'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_invite, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    // A debouncing listener suppresses rapid repeat clicks, so a double tap on confirm reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    InviteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteEditText = null;
    target.mTvInviteTip = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
