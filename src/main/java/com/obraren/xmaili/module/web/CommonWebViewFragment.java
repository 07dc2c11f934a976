/*
 * Shows a web page named by the "html" query parameter of a tab URL from the fragment arguments,
 * with a title bar, back button, progress bar, status view and pull-to-refresh layout.
 * onCreateView binds views, reads the arguments and calls lazyLoad; loadData sets up the WebView
 * and listeners and loads the page only when the login and invite rules from the tab URL are met.
 * CommonWebViewClient, ProgressWebChromeClient and RetryClickListener share state with this class
 * through its package-visible fields such as loadFailed, progressComplete and the bound views.
 * Visibility changes and account events from EventBus either reload the page or call its
 * JavaScript onResume, onPause, refresh or onBackPressed functions.
 */
package com.obraren.xmaili.module.web;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.base.utils.DialogUtils;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.net.BaseUrlProvider;
import com.obraren.xmaili.business.view.DelayClickListener;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.ObservableWebView;
import com.obraren.xmaili.business.web.BaseWebInterface;
import com.obraren.xmaili.business.web.actionbarbutton.data.ActionBarButtonList;
import com.obraren.xmaili.business.web.actionbarbutton.view.ActionBarButtonView;
import com.obraren.xmaili.business.web.BaseWebChromeClient;
import com.obraren.xmaili.business.web.WebViewUtils;
import com.obraren.xmaili.business.web.WebViewHost;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * webview 公共界面
 */
public class CommonWebViewFragment extends BaseFragment implements BaseWebChromeClient.WebViewCallback, WebViewHost {

    @BindView(R.id.bar_status_bar)
    View mStatusBar;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.view_webview)
    ObservableWebView mWebview;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.action_bar_menu_container)
    LinearLayout mMenuContainer;
    @BindView(R.id.progressbar_progress)
    ProgressBar mProgressBar;

    private ActionBarButtonView actionBarButtonView;

    /**
     * Null when the tab URL has no "html" parameter; both back paths then skip WebView history
     * navigation.
     */
    String pageUrl;
    /**
     * Stays true unless the tab URL says withHead=false exactly; it decides whether loadPageUrl
     * sends the phead header.
     */
    private boolean withHead = true;

    private String tabName;
    private String tabUrl;
    /**
     * When true, ProgressWebChromeClient ignores the next 100% report once and then resets it.
     */
    boolean skipNextProgressFinish = false;

    private boolean checkLogin;
    private boolean checkInvite;
    private boolean canRefresh;
    /**
     * Set true by onHide and false by onShow and loadData; onResume and onPause only forward to
     * the page's JavaScript while it is true.
     */
    private boolean pageActive;
    /**
     * Set by the WebView client on errors and by the chrome client when progress is below 100 with
     * no network; cleared at the start of each loadPageUrl.
     */
    boolean loadFailed = false;
    /**
     * Set when a load reaches 100%; checkLoginAndInvite only reloads while it is still false.
     */
    boolean progressComplete;

    protected boolean jsResumeEnabled;
    /**
     * When true, back handling is passed to the page's JavaScript onBackPressed instead of WebView
     * history.
     */
    protected boolean jsBackHandled;

    BaseWebInterface webInterface;
    /**
     * Makes the account events with codes 3, 4 and 6 reload the page.
     */
    protected boolean needRefreshOnLogin;

    private ViewGroup rootView;

    String injectJs;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_common_web, container, false);
        ButterKnife.bind(this,rootView);
        // Arguments are read before lazyLoad so tabName, pageUrl and the login flags are set
        // before any loading.
        readArguments();
        lazyLoad();
        return rootView;
    }

    /**
     * Only the exact value "true" turns on checkLogin or checkInvite; for example, a query of
     * html=<page>&checkLogin=true&withHead=false gives that page, login checking on, invite
     * checking off and no phead header.
     */
    private void readArguments() {
        if (getArguments() != null) {
            tabName = getArguments().getString("key_tab_name");
            tabUrl = getArguments().getString("key_tab_url", "");
            pageUrl = Uri.parse(tabUrl).getQueryParameter("html");
            checkLogin = TextUtils.equals(Uri.parse(tabUrl).getQueryParameter("checkLogin"), "true");
            checkInvite = TextUtils.equals(Uri.parse(tabUrl).getQueryParameter("checkInvite"), "true");
            withHead = !TextUtils.equals(Uri.parse(tabUrl).getQueryParameter("withHead"), "false");
            injectJs = Uri.parse(tabUrl).getQueryParameter("injectJS");
        }
    }

    /**
     * Refresh and load-more start disabled; the page can turn refresh on later through
     * setRefreshEnabled.
     */
    @Override
    public void loadData() {

        StatusBarUtils.fitStatusBar(getContext(), mStatusBar);

        mMultipleStatusView.showLoading();

        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mTitleTv.setText(tabName);

        pageActive = false;
        canRefresh = true;

        initWebView();
        bindListeners();

        // When the rules fail, nothing loads here; the page is loaded later from
        // checkLoginAndInvite in onHide or from a login event.
        if (isLoginSatisfied()) {
            loadPageUrl();
        }
    }

    /**
     * The page's JavaScript gets webInterface with this fragment as its host, and the chrome
     * client receives this fragment both as owner and as callback.
     */
    private void initWebView() {
        WebViewUtils.setupWebView(getContext().getApplicationContext(), mWebview, DebugConfig.isDebug());
        mWebview.setOverScrollMode(View.OVER_SCROLL_NEVER);

        webInterface = new BaseWebInterface(getContext(), mWebview, this);
        mWebview.setJavascriptInterface(webInterface);

        mWebview.setWebChromeClient(new ProgressWebChromeClient(this, this));
        mWebview.setWebViewClient(new CommonWebViewClient(this));
    }

    /**
     * The null check covers progress reports that arrive while mProgressBar is null.
     */
    void updateProgress(int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
    }

    private void bindListeners() {
        mWebview.setDownloadListener(new WebDownloadListener(this));
        mSmartRefreshLayout.setOnRefreshListener(new WebRefreshListener(this));
        mMultipleStatusView.setOnRetryClickListener(new RetryClickListener(this));
        mBtnBack.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View view) {
                // The back button only steps back in WebView history; with no history or no
                // pageUrl it does nothing.
                if (mWebview != null && mWebview.canGoBack() && pageUrl != null) {
                    mWebview.goBack();
                }
            }
        });
    }

    /**
     * Ignored once the fragment is destroyed; the button view is made once with the application
     * context and reused, and each call parses the JSON with fastjson and redraws the buttons in
     * mMenuContainer.
     */
    @Override
    public void setActionBarButtons(String menuListJson) {
        if (destroyed) return;
        if(actionBarButtonView == null){
            actionBarButtonView = new ActionBarButtonView(getContext().getApplicationContext());
        }
        ActionBarButtonList list = JSON.parseObject(menuListJson,ActionBarButtonList.class);
        actionBarButtonView.showButtons(list, mMenuContainer, mWebview);
    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {

    }

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        mSmartRefreshLayout.setEnableRefresh(enabled);
    }

    @Override
    public void setNeedRefreshOnLogin(boolean flag) {
        this.needRefreshOnLogin = flag;
    }

    @Override
    public void setJsResumeEnabled(boolean enabled) {
        this.jsResumeEnabled = enabled;
    }

    @Override
    public void setJsBackHandled(boolean enabled) {
        this.jsBackHandled = enabled;
    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void reloadPage() {
        loadPageUrl();
    }

    /**
     * Handles a back press: returns true after passing it to the page's JavaScript or stepping
     * back in history, and false when neither applies, leaving the caller to handle it.
     */
    @Override
    public boolean hasCachedData() {
        if (jsBackHandled) {
            WebViewUtils.executeJs(mWebview, "javascript:onBackPressed()");
            return true;
        }
        if (mWebview != null && mWebview.canGoBack() && pageUrl != null) {
            mWebview.goBack();
            return true;
        }
        return false;
    }

    /**
     * Clears loadFailed and ends any running refresh first. The JSONObject only records whether
     * phead was added, so with withHead false it stays "{}" and the plain loadUrl is used;
     * otherwise phead's string form goes in as an extra header. Errors from building it are
     * printed and the load is skipped.
     */
    final void loadPageUrl() {
        loadFailed = false;
        mSmartRefreshLayout.finishRefresh();
        try {
            JSONObject object = new JSONObject();
            HashMap<String, String> extraHeaders = new HashMap<>();
            if (withHead) {
                object.put("phead", BaseUrlProvider.getPhead(getContext()));
                extraHeaders.put("phead", BaseUrlProvider.getPhead(getContext()).toString());
            }
            String jsonStr = object.toString();
            if (TextUtils.isEmpty(jsonStr) || jsonStr.equals("{}")) {
                mWebview.loadUrl(pageUrl);
            } else {
                mWebview.loadUrl(pageUrl, extraHeaders);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a failed load the whole URL is loaded again; otherwise the page's own JavaScript
     * refresh() updates it in place.
     */
    final void refreshPage() {
        if (mWebview == null) return;

        if (loadFailed) {
            loadPageUrl();
        } else {
            WebViewUtils.executeJs(mWebview, "javascript:refresh()");
        }
    }

    /**
     * Marks the page active, runs the login and invite check that may navigate or reload, then
     * tells the page's JavaScript it resumed if it asked for that.
     */
    @Override
    public void onHide() {
        super.onHide();
        DialogUtils.setDarkMode(getActivity(), false);

        pageActive = true;

        checkLoginAndInvite();

        if (jsResumeEnabled && isLoginSatisfied()) {
            WebViewUtils.executeJs(mWebview, "javascript:onResume()");
        }
    }

    /**
     * Marks the page inactive and sends JavaScript onPause under the same conditions onHide uses.
     */
    @Override
    public void onShow() {
        super.onShow();
        pageActive = false;

        if (jsResumeEnabled && isLoginSatisfied()) {
            WebViewUtils.executeJs(mWebview, "javascript:onPause()");
        }
    }

    /**
     * Lifecycle resume only reaches the page's JavaScript while pageActive is true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pageActive && jsResumeEnabled && isLoginSatisfied()) {
            WebViewUtils.executeJs(mWebview, "javascript:onResume()");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageActive && jsResumeEnabled && isLoginSatisfied()) {
            WebViewUtils.executeJs(mWebview, "javascript:onPause()");
        }
    }

    /**
     * Runs on the main thread and ignores events after destruction; codes other than 3, 4, 6 and
     * 12 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(AccountEvent event) {
        if (event == null || destroyed) {
            return;
        }

        switch (event.getCode()) {
            case 3:
                if (checkLogin) {
                    AccountProvider account = LoginManager.getInstance().getAccountService();
                    String channelStr = StatusBarUtils.getClipboardText(getContext());
                    // Text containing "~_#" on the clipboard counts as an invite binding, so the
                    // invite page is skipped.
                    boolean hasInviteBind = channelStr.contains("~_#");
                    // With both checks on, no bound invite and no clipboard marker, the invite
                    // page opens instead of a reload.
                    if (checkInvite && !(account.isInviteBound(getContext())) && !hasInviteBind) {
                        ARouter.getInstance().build("/account/InvitePage").navigation();
                    } else {
                        reloadPage();
                    }
                } else if (needRefreshOnLogin) {
                    reloadPage();
                }
                break;

            case 4:
            case 6:
                if (needRefreshOnLogin) {
                    reloadPage();
                }
                break;

            case 12:
                if (checkInvite) {
                    reloadPage();
                }
                break;
        }
    }

    /**
     * canRefresh is set true in loadData, so this returns true once loading has started.
     */
    @Override
    public boolean allowsPageTracking() {
        return canRefresh;
    }

    /**
     * No-op unless checkLogin is on. A logged-out account is logged out and the page is left as
     * is. A required but unbound invite opens the invite page; otherwise the page reloads only if
     * no load has reached 100% yet.
     */
    private void checkLoginAndInvite() {
        if (!checkLogin) {
            return;
        }

        AccountProvider account = LoginManager.getInstance().getAccountService();
        if (!account.isLoggedIn(getContext())) {
            account.logout();
            return;
        }

        if (checkInvite && !account.isInviteBound(getContext())) {
            ARouter.getInstance().build("/account/InvitePage").navigation();
        } else if (!progressComplete) {
            reloadPage();
        }
    }

    /**
     * True when login isn't required, or when the user is logged in and either invites aren't
     * required or one is bound.
     */
    private boolean isLoginSatisfied() {
        if (!checkLogin) {
            return true;
        }

        AccountProvider account = LoginManager.getInstance().getAccountService();
        if (!account.isLoggedIn(getContext())) {
            return false;
        }

        return !checkInvite || account.isInviteBound(getContext());
    }

}
