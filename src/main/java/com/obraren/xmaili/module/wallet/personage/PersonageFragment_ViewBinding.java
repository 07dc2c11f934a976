/*
 * Binds PersonageFragment's layout views into its fields and routes clicks on eight views to the
 * fragment's onClick, each through a DebouncingOnClickListener. The constructor looks up each view
 * by id as a required view, so a missing id or wrong type fails at bind time. Views that get
 * listeners are also kept in this object's fields so that unbind can detach them. unbind clears
 * the fragment's fields and the listeners and may run only once per binding.
 */
package com.obraren.xmaili.module.wallet.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;

public class PersonageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null target means the binding is already
   * cleared.
   */
  private PersonageFragment target;

  /**
   * Click-bound views are held here so unbind can remove their listeners; of these, only the
   * select background also goes into a fragment field.
   */
  private View selectLayoutView ;

  private View showSelectLayoutView ;

  private View selectBgLayoutView ;

  private View incomeLayoutView ;

  private View finishOrderView ;

  private View uselessOrderView ;

  private View resetView ;

  private View querySureView ;

  @UiThread
  public PersonageFragment_ViewBinding(final PersonageFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is absent or of the wrong
    // type.
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    // fl_select_bg_layout is both a field and a click target, so it is found as a plain View first
    // and then cast for mFLSelectLayout.
    View selectBgLayoutView = Utils.findRequiredView(source, R.id.fl_select_bg_layout, "field 'mFLSelectLayout' and method 'onClick'");
    target.mFLSelectLayout = Utils.castView(selectBgLayoutView, R.id.fl_select_bg_layout, "field 'mFLSelectLayout'", FrameLayout.class);
    this.selectBgLayoutView = selectBgLayoutView;
    // The debouncing listener lets only one of several rapid clicks through to onClick.
    selectBgLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mGlSelectContent = Utils.findRequiredViewAsType(source, R.id.gl_select_content, "field 'mGlSelectContent'", GridLayout.class);
    target.mIvSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'mIvSelectIcon'", ImageView.class);
    // This view and the ones after it get no fragment field, only a click binding; each passes the
    // clicked view itself, so one onClick serves all eight.
    View incomeLayoutView = Utils.findRequiredView(source, R.id.rl_income_layout, "method 'onClick'");
    this.incomeLayoutView = incomeLayoutView;
    incomeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View showSelectLayoutView = Utils.findRequiredView(source, R.id.fl_show_select_layout, "method 'onClick'");
    this.showSelectLayoutView = showSelectLayoutView;
    showSelectLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View finishOrderView = Utils.findRequiredView(source, R.id.fl_finish_order, "method 'onClick'");
    this.finishOrderView = finishOrderView;
    finishOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View uselessOrderView = Utils.findRequiredView(source, R.id.fl_useless_order, "method 'onClick'");
    this.uselessOrderView = uselessOrderView;
    uselessOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View resetView = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    this.resetView = resetView;
    resetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View querySureView = Utils.findRequiredView(source, R.id.tv_query_sure, "method 'onClick'");
    this.querySureView = querySureView;
    querySureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View selectLayoutView = Utils.findRequiredView(source, R.id.fl_select_layout, "method 'onClick'");
    this.selectLayoutView = selectLayoutView;
    selectLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the fragment's fields can still be cleared
    // below.
    PersonageFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the runnables that check these fields for null skip their view updates.
    target.mMultipleStatusView = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvIncome = null;
    target.mFLSelectLayout = null;
    target.mGlSelectContent = null;
    target.mIvSelectIcon = null;

    // Removing each listener drops the view's reference to the anonymous listener that points back
    // at the fragment.
    selectBgLayoutView.setOnClickListener(null);
    selectBgLayoutView = null;
    incomeLayoutView.setOnClickListener(null);
    incomeLayoutView = null;
    showSelectLayoutView.setOnClickListener(null);
    showSelectLayoutView = null;
    finishOrderView.setOnClickListener(null);
    finishOrderView = null;
    uselessOrderView.setOnClickListener(null);
    uselessOrderView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    querySureView.setOnClickListener(null);
    querySureView = null;
    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;
  }
}
