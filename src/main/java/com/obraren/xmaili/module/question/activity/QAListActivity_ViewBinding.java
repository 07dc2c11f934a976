/*
 * Connects QAListActivity's annotated view fields and its single click handler to the activity's
 * layout. The constructor looks up seven views by id and assigns them to the activity's fields. It
 * then finds the back, clear-search and customer-service buttons and gives each a listener that
 * forwards to the activity's onClick. The button references are kept so unbind can detach their
 * listeners after clearing the fields.
 */
package com.obraren.xmaili.module.question.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;

public class QAListActivity_ViewBinding implements Unbinder {
  private QAListActivity target;

  /**
   * These three button references exist so unbind can remove their listeners; the fields alone
   * would not reach them.
   */
  private View btnBackView;

  private View searchClearView;

  private View customServiceView;

  @UiThread
  public QAListActivity_ViewBinding(QAListActivity target) {
    // Searches from the window's decor view, so any id in the whole activity window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAListActivity_ViewBinding(final QAListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class for the typed lookups, throws an
    // IllegalStateException that names the field, so layout mismatches show up when the screen
    // opens.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status, "field 'mStatusBar'");
    target.mSearchEditTv = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'mSearchEditTv'", EditText.class);
    target.mScrollviewQa = Utils.findRequiredViewAsType(source, R.id.scrollview_qa, "field 'mScrollviewQa'", ScrollView.class);
    target.mListQa = Utils.findRequiredViewAsType(source, R.id.list_qa, "field 'mListQa'", LinearLayout.class);
    target.mListQuestionRelevance = Utils.findRequiredViewAsType(source, R.id.list_question_relevance, "field 'mListQuestionRelevance'", ListView.class);
    target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultiStatusView'", MultipleStatusView.class);
    target.mSearchEmptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_empty, "field 'mSearchEmptyLayout'", FrameLayout.class);
    // The same local variable is reused for each button. Each value is copied into its own field
    // before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // All three buttons go to one onClick, which tells them apart by view id. The debouncing
    // listener drops a repeat tap that arrives before the main thread has handled the earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn_clear, "method 'onClick'");
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_custom_service, "method 'onClick'");
    customServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Allowed once per binding: the first call nulls the target, and any later call throws. Both the
   * view fields and the listeners are cleared, so callbacks after unbinding no longer reach the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    QAListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mSearchEditTv = null;
    target.mScrollviewQa = null;
    target.mListQa = null;
    target.mListQuestionRelevance = null;
    target.mMultiStatusView = null;
    target.mSearchEmptyLayout = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    customServiceView.setOnClickListener(null);
    customServiceView = null;
  }
}
