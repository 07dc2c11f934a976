/*
 * Shows a tab label in a selected and an unselected form, with an indicator for the selected one.
 * The constructors inflate the tab layout into this view and bind the two text views and the
 * indicator. setTabText, showSelected and showUnselected each wrap their change in a small
 * Runnable handed to TaskRunner.runInUiThread, and those Runnables read the bound fields directly.
 */
package com.obraren.xmaili.module.common.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;

public class CommonTabItemView extends RelativeLayout {

    @BindView(R.id.tv_tab_item)
    TextView mTvTab;
    @BindView(R.id.tv_unselect_tab_item)
    TextView mTvSelectTab;
    @BindView(R.id.view_tab_indicator_item)
    View mViewIndicator;

    public CommonTabItemView(Context context) {
        super(context);
        initView(context);
    }

    public CommonTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommonTabItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout to this view, so binding with this
        // view as both target and source finds the children.
        inflate(context, R.layout.view_common_tab_item, this);
        ButterKnife.bind(this, this);
    }

    public void setTabText(String tabText) {

        // The text is carried in its own Runnable, so the label is only written once TaskRunner
        // runs it.
        TaskRunner.runInUiThread(new TabTextRunnable(this, tabText));
    }

    public void showSelected() {
        TaskRunner.runInUiThread(new ShowSelectedTabRunnable(this));
    }

    public void showUnselected() {
        TaskRunner.runInUiThread(new ShowUnselectedTabRunnable(this));
    }
}
