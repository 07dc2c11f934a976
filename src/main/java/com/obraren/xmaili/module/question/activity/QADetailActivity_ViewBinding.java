/*
 * Connects QADetailActivity's annotated fields and its click handler to the views of its layout.
 * Construction looks each id up under a root view, stores the view in the activity's field, and
 * wires the back button to the activity's onClick. unbind later reverses this. It can run once
 * only per binding.
 */
package com.obraren.xmaili.module.question.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class QADetailActivity_ViewBinding implements Unbinder {
  private QADetailActivity target;

  private View btnBackView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  @UiThread
  public QADetailActivity_ViewBinding(QADetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QADetailActivity_ViewBinding(final QADetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is not found,
    // so a layout lacking any of these ids fails at bind time rather than later with a null.
    target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status, "field 'mStatusBar'");
    target.mQuestionBgIv = Utils.findRequiredViewAsType(source, R.id.question_bg, "field 'mQuestionBgIv'", ImageView.class);
    target.mQuestionTv = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mQuestionTv'", TextView.class);
    target.mAnswerTv = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mAnswerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, which keeps a fast double tap from calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The first call clears every view field and detaches the click listener; a second call finds
   * target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    QADetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mQuestionBgIv = null;
    target.mQuestionTv = null;
    target.mAnswerTv = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
