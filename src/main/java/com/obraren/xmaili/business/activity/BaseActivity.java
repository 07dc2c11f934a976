package com.obraren.xmaili.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: sets the layout, binds ButterKnife views, injects ARouter extras, registers on
 * EventBus when asked to, then calls initViews. It keeps the destroyed and paused flags that
 * asynchronous callbacks check, and keeps ActivityStack current.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Read by response listeners and runnables outside this package before they touch views.
     */
    public boolean destroyed;
    protected boolean paused;

    private boolean layoutEnabled = true;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * Runs at the end of onCreate, when views are bound and @Autowired fields are injected.
     */
    protected abstract void initViews();

    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * True draws the layout under a transparent status bar; such screens size their own status
     * bar spacer with StatusBarUtils. Screens without a spacer return false and keep the normal
     * status bar.
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * False skips setContentView, for screens that only forward and finish. Call it before
     * super.onCreate.
     */
    protected void setLayoutEnabled(boolean layoutEnabled) {
        this.layoutEnabled = layoutEnabled;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        if (isStatusBarEnabled()) {
            setTransparentStatusBar();
        }
        if (layoutEnabled && getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        initViews();
    }

    private void setTransparentStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * A screen brought back with new extras (for example MainActivity's tabId) gets them
     * injected again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        ActivityStack.getInstance().moveToTop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        ActivityStack.getInstance().remove(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        super.onDestroy();
    }
}
