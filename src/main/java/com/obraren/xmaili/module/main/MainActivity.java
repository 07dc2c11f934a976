/*
 * Hosts the main tab screen: a ViewPager of fragments with a tab bar, built from tab data that
 * TabPresenter reports back through onTabsLoaded. initViews creates the presenter and starts
 * loading. Each successful load replaces the fragment list and pager adapter, while a failed load
 * marks a reload for the next onResume. The launcher view calls onLauncherHidden, which sets
 * initialized, tells every built fragment the page is ready and refreshes the mall; invite checks
 * and mall login wait for that flag. MainPageChangeListener shares fragments and currentIndex to
 * track the settled page, and event bus events arrive on the main thread.
 */
package com.obraren.xmaili.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMShareAPI;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.DialogUtils;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.c.AlibcLoginEvent;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.BaseUrlProvider;
import com.obraren.xmaili.business.service.ModuleService;
import com.obraren.xmaili.business.utils.LogUtils;
import com.obraren.xmaili.mall.utils.MallLoginHelper;
import com.obraren.xmaili.module.main.adapter.DetachablePagerAdapter;
import com.obraren.xmaili.module.main.bean.MainTabBean;
import com.obraren.xmaili.module.main.presenter.TabPresenter;
import com.obraren.xmaili.module.main.view.MainLauncherView;
import com.obraren.xmaili.module.main.view.MainTabDataListener;
import com.obraren.xmaili.module.main.view.MainTabView;
import com.obraren.xmaili.module.main.view.OnLauncherHideListener;
import com.obraren.xmaili.module.update.ApkUpdateTipDialogActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/MainPage")
public class MainActivity extends BaseActivity implements OnLauncherHideListener, MainTabDataListener {
    /**
     * Intent extra names a caller sets to choose the starting tab; the injector reads the same
     * literals.
     */
    public static final String TAB_ID_KEY = "tabId";
    public static final String SUB_TAB_ID_KEY = "subTabId";

    /**
     * Matched against each fragment's key_tab_id argument when choosing a page; 0 when the extra
     * is absent.
     */
    @Autowired(name = TAB_ID_KEY)
    protected int tabId;

    /**
     * Handed to the matched fragment's onPositionSelected; 0 when the extra is absent.
     */
    @Autowired(name = SUB_TAB_ID_KEY)
    protected int subTabId;

    /**
     * These views are assigned by MainActivity_ViewBinding and set back to null by unbind, which
     * is why mViewPager is null-checked before use.
     */
    @BindView(R.id.main_fragment_container)
    ViewPager mViewPager;
    @BindView(R.id.main_tablayout)
    MainTabView mTabView;
    @BindView(R.id.main_launch)
    MainLauncherView mLauncherView;
    @BindView(R.id.layout_no_network)
    FrameLayout mErrorLayout;
    @BindView(R.id.container_main)
    RelativeLayout mRlContainerMain;

    private DetachablePagerAdapter pagerAdapter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long lastBackPressTime;

    private TabPresenter presenter;
    /**
     * Set only by onLauncherHidden and never cleared; gates the invite check in onResume and the
     * mall login in onTabsFailed.
     */
    private boolean initialized;
    /**
     * Set when a tab load returns null; onResume then reloads once and clears it.
     */
    private boolean needsReload = false;

    /**
     * Shared with MainPageChangeListener; replaced wholesale by each successful tab load.
     */
    ArrayList<BaseFragment> fragments;

    /**
     * Index of the page the pager last settled on, kept by MainPageChangeListener;
     * getCurrentFragment reads it.
     */
    int currentIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initPushService();
        super.onCreate(savedInstanceState);
        DialogUtils.setDarkMode(this, true);
        LoginManager.getInstance().getAccountService().refreshUserInfo(this);
        logUserInfo();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    private void initPushService() {
        ModuleService moduleService = (ModuleService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
        moduleService.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failed load is retried at most once per resume; if the retry fails too, onTabsLoaded
        // sets the flag again.
        if (needsReload) {
            presenter.loadTabs(false);
            needsReload = false;
        }
        if (mLauncherView != null) {
            mLauncherView.setListener(this);
        }
        // initialized is set only in onLauncherHidden, so the invite check waits until the page is
        // ready.
        if (initialized && isLoggedIn()) {
            presenter.checkInvite(this);
        }
    }

    private boolean isLoggedIn() {
        return LoginManager.getInstance().getAccountService().isLoggedIn(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        fragments = new ArrayList<>();
        // The page listener and tab view are wired only when the pager is bound; the presenter is
        // created either way.
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
            mTabView.setupWithViewPager(mViewPager);
        }
        // Results of these loads come back through onTabsLoaded; presenter stays null until here,
        // so the event handlers check it.
        presenter = new TabPresenter(this, this);
        presenter.requestTabs();
        presenter.refreshTabs(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTabFromIntent();
    }

    /**
     * Scans pages in order for the first whose fragment's key_tab_id argument equals tabId,
     * smooth-scrolls to it and passes subTabId on; with no match, or before any tabs load, nothing
     * changes. For example, pages with ids 10, 20, 30 and tabId 20 select page 1.
     */
    private void selectTabFromIntent() {
        if (mViewPager != null && pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                int id = pagerAdapter.getItem(i).getArguments().getInt("key_tab_id");
                if (id == tabId) {
                    mViewPager.setCurrentItem(i, true);
                    getFragment(i).onPositionSelected(subTabId);
                    return;
                }
            }
        }
    }

    @Override
    public void onTabsLoaded(List<MainTabBean> tabs, boolean init) {
        // Returns quietly once views are unbound.
        if (mViewPager == null) return;
        // A null list means the load failed. Retry on the next resume, and show the error layout
        // only when no cached tabs are on screen (init is the presenter's cachedLoaded).
        if (tabs == null) {
            needsReload = true;
            if (!init) {
                mErrorLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Success path: a new adapter is built every time, replacing the previous fragments, and
        // the tab view and pager share that same adapter.
        mTabView.preloadImages(tabs);
        mErrorLayout.setVisibility(View.GONE);
        fragments = presenter.buildFragments(tabs);
        pagerAdapter = new DetachablePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mTabView.setAdapter(pagerAdapter);
        mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // A limit equal to the page count keeps every page attached, e.g. 5 tabs give a limit of
        // 5, so no page is detached when the user swipes away.
        mViewPager.setOffscreenPageLimit(fragments.size());

        mTabView.setTabs(tabs);
    }

    @Override
    public void onLauncherHidden() {
        ApkUpdateTipDialogActivity.showUpdateDialog(getApplicationContext(), true);

        // Set before notifying fragments; from here on onResume checks invites and onTabsFailed
        // may start the mall login.
        initialized = true;
        // Only fragments already built get onPageReady; if tabs have not loaded yet, none are
        // notified here.
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                getFragment(i).onPageReady();
            }
        }

        presenter.refreshMall();
    }

    /**
     * Returns null while no fragments exist.
     */
    public BaseFragment getCurrentFragment() {
        return getFragment(currentIndex);
    }

    @Override
    public void onTabsFailed() {
        // Also reached from AlibcLoginEvent code 1; before the launcher hides, it does nothing.
        if (initialized) {
            MallLoginHelper.login(mRlContainerMain, this);
        }
    }

    /**
     * Null for a null or empty list; otherwise index must be in range or get throws
     * IndexOutOfBoundsException.
     */
    BaseFragment getFragment(int index) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(index);
        }
        return null;
    }

    /**
     * Logs the base URL and, when a user is stored, the user id.
     */
    private void logUserInfo() {
        LogUtils.log(BaseUrlProvider.getBaseUrl(getApplicationContext()).toString());
        UserInfo userInfo = LoginManager.getInstance().getAccountService().getUserInfo(getApplicationContext());
        if (userInfo != null) {
            LogUtils.log("userId " + userInfo.getUserId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so share or login flows started from this screen receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called: when the current fragment reports cached data the
        // press is consumed with no action, otherwise it goes to the double-press exit check.
        final BaseFragment fragment = getCurrentFragment();
        if (fragment == null || !fragment.hasCachedData()) {
            exitOnSecondPress();
        }
    }

    // A second press within two seconds sends the task to the background; finish() itself stays
    // the system's, so the screen can still be closed.
    private void exitOnSecondPress() {
        final BaseFragment fragment = getCurrentFragment();
        if (fragment == null || fragment.allowsPageTracking()) {
            // Example: last press at 0 and now 10000 gives 10000 > 2000, so the toast shows and
            // the time becomes 10000; a press at 11500 gives 1500, so the task moves back. A gap
            // of exactly 2000 also counts as a second press. Nothing happens when the fragment
            // disallows page tracking.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出小麦粒", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(true);
            }
        }
    }

    @OnClick({R.id.no_network_retry_view})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.no_network_retry_view:
                // Retries the tab load from the no-network layout.
                presenter.loadTabs(true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAlibcLoginEvent(AlibcLoginEvent event) {
        // Events arriving after destroy are ignored.
        if (event == null || destroyed) {
            return;
        }
        switch (event.getCode()) {
            // Code 1 goes to onTabsFailed, which starts the mall login only once initialized.
            case 1:
                onTabsFailed();
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAccountEvent(AccountEvent event) {
        if (null == event || destroyed) {
            return;
        }
        switch (event.getCode()) {
            case 3:
                // The presenter is null until initViews runs.
                if (null != presenter) {
                    presenter.refreshMall();
                }
                break;
            default:
                break;
        }

    }
}
