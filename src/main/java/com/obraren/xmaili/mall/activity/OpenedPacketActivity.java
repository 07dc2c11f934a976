/*
 * Shows a dialog-style screen, opened through the router, that displays a count passed in the
 * launching intent. Tapping the layout image records an analytics view event, closes the screen,
 * and posts a follow-up task to run 300 ms later. Transition animations are switched off both on
 * entry and on exit.
 */
package com.obraren.xmaili.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.net.bean.invite.ActivityViewBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.mall.R;

@Route(path = "/dialog/OpenedPacketActivity")
public class OpenedPacketActivity extends BaseActivity {

    @BindView(R.id.tv_count)
    TextView mTvCount;

    /**
     * Null when the intent has no "redpackCount" extra; TextView shows null as empty text.
     */
    private String redpackCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both resources removes the default enter animation, so the screen appears
        // at once.
        overridePendingTransition(0, 0);

        if (getIntent() != null) {
            redpackCount = getIntent().getStringExtra("redpackCount");
            // mTvCount must already be bound at this point, because it is used right after
            // super.onCreate.
            mTvCount.setText(redpackCount);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opened_packet;
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.iv_activity_opened_layout)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_activity_opened_layout) {
            SensorsTracker.trackActivityView(new ActivityViewBean("邀友翻倍活动", "立即提领"));
            finish();
            // The task is posted after finish() and keeps a reference to this activity, so it runs
            // once the screen has begun closing.
            TaskRunner.postDelayed(new OpenedPacketEventRunnable(this), 300L);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish() to suppress the exit animation.
        overridePendingTransition(0, 0);
    }
}
