/*
 * Sets and clears the ButterKnife view fields of an InviteInfoHolder. The constructor looks up
 * each view by id in the row layout, and unbind nulls the fields so the holder no longer
 * references the views.
 */
package account.activity.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import projectdemodick.administrator.example.com.account.R;

public class InviteInfoHolder_ViewBinding implements Unbinder {
  private InviteInfoHolder target;

  @UiThread
  public InviteInfoHolder_ViewBinding(InviteInfoHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted text names the field in that message.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_invite_checkbox, "field 'mCheckBox'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteInfoHolder target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTvName = null;
    target.mTvTag = null;
    target.mTvInviteCode = null;
    target.mCheckBox = null;
    target.mLine = null;
  }
}
