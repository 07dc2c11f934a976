/*
 * Finds the count text and the clickable layout image of OpenedPacketActivity under a root view.
 * It sends debounced clicks to the activity's onClick, and unbind undoes both steps. The
 * one-argument constructor uses the window's decor view as the root. unbind works only once; a
 * second call throws.
 */
package com.obraren.xmaili.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.mall.R;

public class OpenedPacketActivity_ViewBinding implements Unbinder {
  private OpenedPacketActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View openedLayoutView;

  @UiThread
  public OpenedPacketActivity_ViewBinding(OpenedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenedPacketActivity_ViewBinding(final OpenedPacketActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_opened_layout, "method 'onClick'");
    openedLayoutView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so onClick cannot run
    // twice for one burst of taps.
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
    OpenedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call reaches the exception above.
    this.target = null;

    target.mTvCount = null;

    openedLayoutView.setOnClickListener(null);
    openedLayoutView = null;
  }
}
