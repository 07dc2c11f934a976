/*
 * Startup overlay that picks one of two modes once, while it is being built. On the first launch
 * recorded in SharedPrefs it shows a paged guide with a dot indicator and a close button on the
 * last page; otherwise it shows a splash screen and schedules its own hiding after
 * SPLASH_DELAY_MS. Both paths end in hideLauncher, which hides the outer box and notifies the
 * optional OnLauncherHideListener. Guide pages come from guideLayouts through GuidePagerAdapter,
 * and page changes update the dots and the close button.
 */
package com.obraren.xmaili.module.main.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.utils.SharedPrefs;

public class MainLauncherView extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final int SPLASH_DELAY_MS = 3500;

    /**
     * Array order is page order, and its length sets both the adapter's page count and the index
     * that shows the close button (three entries, so index 2).
     */
    int[] guideLayouts = new int[]{R.layout.item_guide1_view, R.layout.item_guide2_view, R.layout.item_guide3_view};

    /**
     * dotIndicator, guidePager, guideLayout and closeButton are assigned only on the guide path,
     * and launcherLayout only on the splash path; the fields of the other path stay null.
     */
    private LinearLayout dotIndicator;
    private ViewPager guidePager;
    private OnLauncherHideListener listener;

    private RelativeLayout launcherLayout, guideLayout;
    private LinearLayout closeButton;

    public MainLauncherView(Context context) {
        super(context);
        initViews(context);
    }

    public MainLauncherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MainLauncherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MainLauncherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        Context appContext = context.getApplicationContext();
        // The layout's views become children of this FrameLayout here, which must happen before
        // any findViewById call below.
        LayoutInflater.from(appContext).inflate(R.layout.view_main_launcher, this, true);

        // checkFirstLaunch stores false as it returns true, so later constructions take the splash
        // path; the guide path starts no timer and waits for the close button.
        if (checkFirstLaunch(appContext)) {
            initGuide(appContext);
        } else {
            showLauncher();
            // The timer starts during construction, so setListener must be called within 3.5 s or
            // onLauncherHidden is skipped.
            hideAfterDelay(SPLASH_DELAY_MS);
        }
    }

    /**
     * 显示欢迎页
     */
    private void showLauncher() {
        launcherLayout = findViewById(R.id.view_main_launcher);
        launcherLayout.setVisibility(VISIBLE);
    }

    private void initGuide(Context context) {
        guideLayout = findViewById(R.id.view_main_guide);
        guideLayout.setVisibility(VISIBLE);
        closeButton = findViewById(R.id.btn_guide_close);
        closeButton.setOnClickListener(this);

        dotIndicator = findViewById(R.id.view_dot_indicator);
        // Marks the first dot selected to match the pager's starting page 0, because
        // onPageSelected only fires on later page changes.
        View firstDotItem = dotIndicator.getChildAt(0);
        firstDotItem.setSelected(true);

        guidePager = findViewById(R.id.viewpager_guide);
        PagerAdapter pagerAdapter = new GuidePagerAdapter(this, context);
        // The adapter receives this view so its page count and layouts follow guideLayouts.
        guidePager.setAdapter(pagerAdapter);
        guidePager.addOnPageChangeListener(this);
    }

    /**
     * 延迟一段时间后隐藏欢迎页
     */
    private void hideAfterDelay(int delayMillis) {
        TaskRunner.postDelayed(new HideLauncherTask(this), delayMillis);
    }

    /**
     * 隐藏欢迎页
     */
    final void hideLauncher() {
        // Hides the enclosing box rather than only launcherLayout or guideLayout, so one method
        // serves both the splash timer and the guide's close button.
        findViewById(R.id.view_main_launcher_box).setVisibility(GONE);
        if (listener != null) listener.onLauncherHidden();
    }

    /**
     * 检查是否第一次开启软件
     */
    private boolean checkFirstLaunch(Context context) {
        SharedPrefs prefs = SharedPrefs.getAppInfoPrefs(context);

        String key = "guide_first_launvh";

        // A missing key defaults to true, so a fresh install counts as a first launch.
        boolean isFirstLaunch = prefs.getBoolean(key, true);

        // Writes only when the flag was still true, so later launches do no write.
        if (isFirstLaunch) {
            prefs.putBoolean(key, false);
            prefs.apply();
        }

        return isFirstLaunch;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_guide_close:
                hideLauncher();
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (closeButton != null) {
            // With three layouts, only position 2 shows the close button.
            if (position == guideLayouts.length - 1) { //最后一个展示关闭按钮
                closeButton.setVisibility(View.VISIBLE);
                // Fades in to full opacity over 300 ms on the last page.
                closeButton.animate()
                        .alpha(1)
                        .setDuration(300)
                        .start();
            } else {
                closeButton.setVisibility(View.GONE);
                // Leaving the last page resets alpha to 0 at once, so returning to it fades the
                // button in again.
                closeButton.animate()
                        .alpha(0)
                        .setDuration(0)
                        .start();
            }
        }

        if (dotIndicator != null) {
            // Dot i is selected only when page i is shown, so the indicator's children must follow
            // the page order.
            for (int i = 0; i < dotIndicator.getChildCount(); i++) {
                View child = dotIndicator.getChildAt(i);
                child.setSelected(position == i);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setListener(OnLauncherHideListener listener) {
        // Replaces any earlier listener; passing null stops the notification in hideLauncher.
        this.listener = listener;
    }

}
