/*
 * Binds a SearchKeyLayout's views. The constructor looks up each view by id in the source tree,
 * casts it to the field's type and stores it on the target. It also gives six views a debouncing
 * click listener that forwards to target.OnClick, which can tell them apart by the clicked view.
 * unbind undoes all of this and may run at most once; afterwards the layout's view fields are
 * null.
 */
package com.obraren.xmaili.module.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class SearchKeyLayout_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private SearchKeyLayout target;

  /**
   * Views with click listeners are kept only so unbind can detach those listeners.
   */
  private View viewDeleteHistory;

  private View viewSearch;

  private View viewIsTmall;

  private View viewAll;

  private View viewClear;

  private View viewBack;

  @UiThread
  public SearchKeyLayout_ViewBinding(SearchKeyLayout target) {
    // The layout itself is the root that views are searched in.
    this(target, target);
  }

  @UiThread
  public SearchKeyLayout_ViewBinding(final SearchKeyLayout target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the quoted field or method, if the id is missing, so
    // the layout must contain every id bound here.
    target.mViewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'mViewTitleLine'");
    view = Utils.findRequiredView(source, R.id.iv_delete_search_history, "field 'mIvDeleteHistory' and method 'OnClick'");
    // Found untyped first because the same view is both cast into the field and kept as a click
    // target.
    target.mIvDeleteHistory = Utils.castView(view, R.id.iv_delete_search_history, "field 'mIvDeleteHistory'", ImageView.class);
    viewDeleteHistory = view;
    // Debouncing drops taps that follow the previous one too closely, so a fast double tap calls
    // OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.mTvSearchHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_history_title, "field 'mTvSearchHistoryTitle'", TextView.class);
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_record, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mKeywordRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_blurry_keyword, "field 'mKeywordRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_btn_search, "field 'mSearchTextView' and method 'OnClick'");
    target.mSearchTextView = Utils.castView(view, R.id.search_btn_search, "field 'mSearchTextView'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mInputKey = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'mInputKey'", EditText.class);
    target.mGuideView = Utils.findRequiredViewAsType(source, R.id.rl_guideview, "field 'mGuideView'", RelativeLayout.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.fl_search_empty_data, "field 'mNoDataView'", FrameLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mContent'", RelativeLayout.class);
    target.llCouponVisible = Utils.findRequiredViewAsType(source, R.id.ll_coupon_visible, "field 'llCouponVisible'", LinearLayout.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", Switch.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvIsTmall = Utils.findRequiredViewAsType(source, R.id.tv_is_tmall, "field 'mTvIsTmall'", TextView.class);
    // This view and the next three have no field; they are bound only to route clicks to OnClick.
    view = Utils.findRequiredView(source, R.id.ff_is_tmall, "method 'OnClick'");
    viewIsTmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_btn, "method 'OnClick'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn_clear, "method 'OnClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll_back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyLayout target = this.target;
    // Calling unbind twice fails here instead of clearing an already cleared layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in SearchKeyLayout must not use these fields after unbind.
    target.mViewTitleLine = null;
    target.mIvDeleteHistory = null;
    target.mTvSearchHistoryTitle = null;
    target.mHistoryRecyclerView = null;
    target.mKeywordRecyclerView = null;
    target.mSearchTextView = null;
    target.mInputKey = null;
    target.mGuideView = null;
    target.mNoDataView = null;
    target.mContent = null;
    target.llCouponVisible = null;
    target.mSwitchButton = null;
    target.mTvAll = null;
    target.mTvIsTmall = null;

    // The anonymous listeners capture target, so removing them stops the views from referring to
    // the layout.
    viewDeleteHistory.setOnClickListener(null);
    viewDeleteHistory = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewIsTmall.setOnClickListener(null);
    viewIsTmall = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
