/*
 * A RelativeLayout tab item that inflates its own layout and shows either a selected look (mTvTab
 * plus the indicator view) or an unselected look (mTvSelectTab alone). setTabTitle, select and
 * unselect never change the child views directly. Each wraps the change in a package-private
 * Runnable (TabTextUpdater, TabIndicatorShowTask or TabIndicatorHideTask) and passes it to
 * TaskRunner.runInUiThread. The bound fields are package-private so that those tasks and the
 * generated binding class can read and write them.
 */
package com.obraren.xmaili.module.community.community.holder;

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

public class CommunityTabItemView extends RelativeLayout {

    /**
     * Filled by CommunityTabItemView_ViewBinding when initView binds, and read by the three task
     * classes in this package.
     */
    @BindView(R.id.tv_tab_item)
    TextView mTvTab;

    @BindView(R.id.tv_unselect_tab_item)
    TextView mTvSelectTab;

    @BindView(R.id.view_tab_indicator_item)
    View mViewIndicator;

    public CommunityTabItemView(Context context) {
        super(context);
        initView(context);
    }

    public CommunityTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommunityTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The RelativeLayout constructor that takes defStyleRes exists only from API 21, so this
     * constructor carries the same requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommunityTabItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Children are attached under this view. Binding has to come after this step, or the ids
        // would not yet exist to be found.
        inflate(context, R.layout.view_community_tab_item, this);
        ButterKnife.bind(this, this);
    }

    public void setTabTitle(String text) {
        TaskRunner.runInUiThread(new TabTextUpdater(this, text));
    }

    public void select() {
        TaskRunner.runInUiThread(new TabIndicatorShowTask(this));
    }

    public void unselect() {
        TaskRunner.runInUiThread(new TabIndicatorHideTask(this));
    }

}
