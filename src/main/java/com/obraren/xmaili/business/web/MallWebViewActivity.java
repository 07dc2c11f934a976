/*
 * Shows a routed web page together with a slide-up guide panel. initViews adds the user id to the
 * URL and turns off pull-to-refresh and load-more. It then sets up the WebView with
 * MallChromeClient and MallWebViewClient, starts the page load, and asks MallGuideLoader for guide
 * data, which comes back through onResult and is posted to the UI thread. MallChromeClient updates
 * networkError and pageFinished during a load, loadPage resets them, and refreshPage reads
 * networkError. The guideShown flag follows the guide panel; show and hide clicks set it, and any
 * touch above the show button clears it.
 */
package com.obraren.xmaili.business.web;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.R;
import com.obraren.xmaili.business.R2;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.net.BaseUrlProvider;
import com.obraren.xmaili.business.net.bean.mall.MallGuideResultBean;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.ObservableWebView;
import com.obraren.xmaili.business.web.mall.MallGuideAdapter;
import com.obraren.xmaili.business.web.mall.MallGuideCallback;
import com.obraren.xmaili.business.web.mall.MallGuideLoader;

import java.util.HashMap;

import org.json.JSONObject;

@Route(path = "/web/MallWebViewPage")
public class MallWebViewActivity extends BaseActivity implements MallGuideCallback {

    @BindView(R2.id.bar_status_bar)
    View mStatusBar;
    @BindView(R2.id.bar_title)
    RelativeLayout mTitleBar;
    @BindView(R2.id.tv_title)
    TextView mTitleTv;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R2.id.view_webview)
    ObservableWebView mWebview;
    @BindView(R2.id.progressbar_progress)
    ProgressBar mProgressBar;
    @BindView(R2.id.action_bar_menu_container)
    LinearLayout mMenuContainer;

    @BindView(R2.id.rl_mall_guide_layout)
    RelativeLayout mRlMallGuideLayout;
    @BindView(R2.id.list_mall_guide)
    ListView mGuideListview;
    @BindView(R2.id.tv_mall_guide_high_rebate_content)
    TextView mTvRebateContent;
    @BindView(R2.id.tv_mall_guide_title)
    TextView mTvGuideTitle;
    @BindView(R2.id.ll_mall_guide_show_guide_btn)
    LinearLayout mLlShowGuideBtn;
    @BindView(R2.id.view_transparent)
    View viewTransparentGuideHelper;

    /**
     * Taken from the "html" extra, then rewritten once by appendUserId in initViews.
     */
    @Autowired(name = "html")
    protected String pageUrl;
    @Autowired(name = "title")
    protected String pageTitle2;
    @Autowired(name = "isFullScreen")
    protected boolean fullScreen;
    @Autowired(name = "injectJS")
    protected String injectJs;
    @Autowired
    protected int activityId;

    /**
     * Set by MallChromeClient when the device is offline partway through a load; it decides
     * between an error or content view at 100% and between a reload and a JS refresh.
     */
    boolean networkError = false;
    boolean pageFinished;
    /**
     * Both animations are built on first use and reused after that.
     */
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;
    /**
     * Read in dispatchTouchEvent on every touch, written by the click handlers.
     */
    volatile boolean guideShown;

    MallGuideAdapter guideAdapter;
    private MallGuideLoader guidePresenter;
    @Autowired
    protected boolean withHead = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_web_activity;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitStatusBar(this, mStatusBar);
        // pageUrl must not be null here, because appendUserId calls contains on it.
        pageUrl = appendUserId(pageUrl);

        guideAdapter = new MallGuideAdapter();
        mGuideListview.setAdapter(guideAdapter);

        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mMultipleStatusView.showLoading();
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });

        // Full screen hides the title bar and the status bar spacer, so no intent title is shown.
        if (fullScreen) {
            mTitleBar.setVisibility(View.GONE);
            mStatusBar.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(pageTitle2)) {
                mTitleTv.setText(pageTitle2);
            }
        }
        setupWebView();
        setupListeners();
        loadPage();


        // The guide request runs alongside the page load and does not depend on its result.
        guidePresenter = new MallGuideLoader(getApplicationContext(), this);
        guidePresenter.loadGuide(activityId);
    }

    @Override
    public void onBackPressed() {
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Appends the logged-in user's id as an euid parameter: with userId 42, "/p?a=1" becomes
     * "/p?a=1&euid=42" and "/p" becomes "/p?euid=42".
     */
    private String appendUserId(String url) {
        int userId = LoginManager.getInstance().getAccountService().getUserInfo(getApplicationContext()).getUserId();
        if (url.contains("?")) {
            return String.format("%s&euid=%d", url, userId);
        } else {
            return String.format("%s?euid=%d", url, userId);
        }
    }

    private void setupWebView() {
        mWebview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebViewUtils.setupWebView(getApplicationContext(), mWebview, DebugConfig.isDebug());
        MallChromeClient chromeClient = new MallChromeClient(this);
        mWebview.setWebChromeClient(chromeClient);
        mWebview.setWebViewClient(new MallWebViewClient(this));

    }

    private void setupListeners() {
        mSmartRefreshLayout.setOnRefreshListener(new com.obraren.xmaili.business.web.RefreshListener(this));
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
    }

    /**
     * Returns true only when the WebView had history and took a step back.
     */
    private boolean goBackIfPossible() {
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return false;
    }

    void updateProgress(int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
    }

    /**
     * Both flags are cleared before loading so MallChromeClient judges the new load on its own;
     * the status view goes back to loading until progress reaches 100.
     */
    final void loadPage() {
        if (mWebview != null) {
            pageFinished = false;
            networkError = false;
            mSmartRefreshLayout.finishRefresh();
            mMultipleStatusView.showLoading();
            try {
                JSONObject phead = new JSONObject();
                HashMap<String, String> header = new HashMap<>();
                // Without withHead the JSON stays empty, so pheads is "{}" and the URL loads with
                // no extra headers; with it, a "phead" request header carries the provider's value
                // as a string.
                if (withHead) {
                    phead.put("phead", BaseUrlProvider.getPhead(getApplicationContext()));
                    header.put("phead", BaseUrlProvider.getPhead(getApplicationContext()).toString());
                }
                String pheads = phead.toString();
                if (!TextUtils.isEmpty(pheads) && !pheads.equals("{}")) {
                    mWebview.loadUrl(pageUrl, header);
                } else {
                    mWebview.loadUrl(pageUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After a network error the page is fully reloaded; otherwise the loaded page's own refresh()
     * script is called.
     */
    final void refreshPage() {
        if (mWebview != null) {
            if (networkError) {
                loadPage();
            } else {
                WebViewUtils.executeJs(mWebview, "javascript:refresh()");
            }
        }
    }

    /**
     * Every touch may first close the guide and is then dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideGuideOnTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点击界面自动隐藏引导条
     */
    private void hideGuideOnTouch(MotionEvent ev) {
        // Only a touch above the show-guide button's top edge hides the panel, and it does so
        // without the slide animation, hiding the show button as well.
        if (guideShown && ev.getY() < mLlShowGuideBtn.getY()) {
            mLlShowGuideBtn.setVisibility(View.GONE);
            mRlMallGuideLayout.setVisibility(View.GONE);
            guideShown = false;
        }
    }

    /**
     * Back and close are separate checks: back steps through WebView history first and finishes
     * only when there is none.
     */
    @OnClick({R2.id.btn_back, R2.id.ll_mall_guide_show_guide_btn, R2.id.ll_mall_guide_hide_guide_btn, R2.id.btn_close, R2.id.view_transparent})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            if (!goBackIfPossible()) {
                finish();
            }
        }
        if (id == R.id.btn_close) {
            finish();
        }
        if (id == R.id.ll_mall_guide_show_guide_btn) {
            showGuide();
            guideShown = true;
        } else if (id == R.id.ll_mall_guide_hide_guide_btn || id == R.id.view_transparent) {
            hideGuide();
            guideShown = false;
        }
    }

    /**
     * Slides the panel up from one panel height below its place to its place over 300 ms, and
     * shows the transparent overlay, whose click hides the guide.
     */
    public void showGuide() {
        if (showAnimation == null) {
            showAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f);
            showAnimation.setDuration(300);
            showAnimation.setInterpolator(new AccelerateInterpolator());
        }
        mRlMallGuideLayout.setVisibility(View.VISIBLE);
        viewTransparentGuideHelper.setVisibility(View.VISIBLE);
        mRlMallGuideLayout.startAnimation(showAnimation);
    }

    /**
     * Slides the panel down by its own height; fillAfter keeps it at the end position once the
     * animation finishes, and HideAnimationListener gets this activity for the animation
     * callbacks.
     */
    public void hideGuide() {
        if (hideAnimation == null) {
            hideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1f);
            hideAnimation.setDuration(300);
            hideAnimation.setInterpolator(new AccelerateInterpolator());
            hideAnimation.setFillAfter(true);
            hideAnimation.setAnimationListener(new HideAnimationListener(this));
        }
        mRlMallGuideLayout.startAnimation(hideAnimation);
    }

    /**
     * A null bean or empty rebate text leaves the guide unchanged; otherwise the update is posted
     * to the UI thread, since the callback's thread is not fixed here.
     */
    @Override
    public void onResult(MallGuideResultBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getRebateText())) {
                TaskRunner.runInUiThread(new GuideDataRunnable(this, bean));
            }
        }
    }
}
