/*
 * Loads the main tab structure for a MainTabDataListener view and turns it into pages. refreshTabs
 * shows cached JSON first when there is any, then fetches from the network; loadTabs fetches and
 * dispatches the network result directly. Each result reaches the view through dispatchTabs, which
 * posts to the UI thread unless the presenter is destroyed. buildFragments maps tabs to fragments
 * and prunes tabs it cannot map. The class also sends the blacklist and Taobao URL requests,
 * triggers the order sync through the upload flag, and checks clipboard text for an invite.
 */
package com.obraren.xmaili.module.main.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.constants.PreferenceKeys;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.api.InvitationApi;
import com.obraren.xmaili.business.net.api.MallApi;
import com.obraren.xmaili.business.net.api.SchemeApi;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.mall.upload.TaobaoOrderUploadFlag;
import com.obraren.xmaili.module.community.CommunityFragment;
import com.obraren.xmaili.module.cooperation.shop.ShopFragment;
import com.obraren.xmaili.module.coupon.fragment.CouponFragment;
import com.obraren.xmaili.module.home.fragment.HomeFragment;
import com.obraren.xmaili.module.main.cache.TabContentCache;
import com.obraren.xmaili.module.main.bean.MainTabBean;
import com.obraren.xmaili.module.main.view.MainTabDataListener;
import com.obraren.xmaili.module.mine.MineFragment;
import com.obraren.xmaili.module.web.CommonWebViewFragment;
import com.obraren.xmaili.push.fragment.MessageCenterFragment;
import com.obraren.xmaili.mall.fragment.TaobaoWebViewFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class TabPresenter implements PresenterLifecycle {

    /**
     * 用于获取tab结构等数据请求
     */
    private MallApi tabRequest;

    /**
     * tabs缓存
     */
    TabContentCache cache;
    private TaobaoOrderUploadFlag orderUploadFlag;
    /**
     * Receives tab lists and the order sync trigger; it becomes null in onDestroy.
     */
    MainTabDataListener view;
    private Context context;

    /**
     * Set to true by CacheLoadRunnable once cached JSON is found, and sent with each dispatch.
     */
    boolean cachedLoaded;
    /**
     * Set only by onDestroy. It is checked before posting and again when the posted runnable runs.
     */
    boolean destroyed;

    private SchemeApi configRequest;

    public TabPresenter(Context context, MainTabDataListener contentView) {
        this.context = context;
        // The request, cache and flag helpers are built with the application context. The given
        // context is kept for showNetworkError.
        Context appContext = context.getApplicationContext();
        tabRequest = new MallApi(appContext);
        cache = new TabContentCache(appContext);
        orderUploadFlag = new TaobaoOrderUploadFlag(appContext);
        configRequest = new SchemeApi(appContext);
        this.view = contentView;
        destroyed = false;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Sends only the blacklist and Taobao URL requests; tabs come from refreshTabs or loadTabs.
     */
    public void requestTabs() {
        //初始化黑名单
        try {
            configRequest.getSchemeBlacklist(new BlackListListener(this),
                    new ErrorToastListener(this));
            configRequest.getTaobaoUrl(new ConfigSuccessListener(this),
                    new SilentErrorListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据类型筛选; tabs without a page are removed from the given list
     */
    public ArrayList<BaseFragment> buildFragments(List<MainTabBean> tabs) {
        // Example: tabs (type 0, id 1), (type 0, id 7), (type 1) give HomeFragment and
        // CommonWebViewFragment, and tabs shrinks to the first and third entries.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // tabs must be mutable. After each removal, i steps back so the element that moved into
        // this slot is not skipped.
        for (int i = 0; i < tabs.size(); i++) {
            BaseFragment target = null;
            Bundle bundle = new Bundle();
            MainTabBean tab = tabs.get(i);
            //首先检验类型
            int type = tab.getShowType();
            // Type 0 maps known ids to built-in fragments. Any other id or type gives no fragment
            // and is removed from tabs.
            if (type == 0) {
                switch (tab.getId()) {
                    case 1:
                        target = new HomeFragment();
                        break;
                    case 3:
                        target = new MessageCenterFragment();
                        break;
                    case 9:
                        target = new CommunityFragment();
                        break;
                    case 5:
                        target = new CouponFragment();
                        break;
                    case 4:
                        target = new MineFragment();
                        break;
                    case 8:
                        target = new ShopFragment();
                        break;
                }
            } else if (type == 1) {
                target = new CommonWebViewFragment();
            } else if (type == 2) {
                target = new TaobaoWebViewFragment();
            }
            if (target != null) {
                // Every fragment gets its tab id, redirect URL and name under these keys, whatever
                // its type.
                bundle.putInt("key_tab_id", tab.getId());
                bundle.putString("key_tab_url", tab.getRedirectUrl());
                bundle.putString("key_tab_name", tab.getName());
                target.setArguments(bundle);
                fragments.add(target);
            } else {
                // The tab leaves the list too, so the bottom bar binds the same positions as the
                // pager.
                tabs.remove(i--);
            }
        }
        return fragments;
    }

    /**
     * 获取tab数据分一下情况
     * <p>
     * 1.如果没有数据缓存，那么按正常请求流程
     * 2.如果有数据，那么显示数据再异步请求
     */
    public void refreshTabs(final boolean refresh) {
        TaskRunner.execute(new CacheLoadRunnable(this, refresh));
    }

    public void loadTabs(boolean refresh) {
        // Passing true as cached makes the response listener dispatch the network result. The
        // cache path passes false because it has already dispatched.
        fetchTabs(refresh, true);
    }

    /**
     * 请求tab
     */
    public void fetchTabs(boolean refresh, boolean cached) {
        // A JSONException while building the request is treated like a network failure: null is
        // dispatched and, when refresh is true, the toast is shown.
        try {
            tabRequest.listTabByType(new TabsResponseListener(this, cached),
                    new TabsErrorListener(this, refresh));
        } catch (JSONException e) {
            e.printStackTrace();
            dispatchTabs(null);
            if (refresh) {
                showNetworkError();
            }
        }
    }

    /**
     * 显示网络错误
     */
    void showNetworkError() {
        ToastUtils.show(context, "网络开小差，请重新点击");
    }

    /**
     * 分发tabs
     */
    void dispatchTabs(final List<MainTabBean> tabs) {
        // 用于防止在结果返回之前已经销毁了页面
        if (!destroyed) {
            // A null list is dispatched on failure.
            TaskRunner.runInUiThread(new DispatchTabsRunnable(this, tabs));
        }
    }

    @Override
    public void onDestroy() {
        this.destroyed = true;
        // After this call, fetchTabs and refreshMall must not be called, since tabRequest and view
        // are null.
        view = null;
        tabRequest = null;
        context = null;
    }

    /**
     * 手动调用页面刷新
     */
    public void refreshMall() {
        // The Taobao order sync (onTabsFailed) runs only while the upload flag says this user's
        // orders are not uploaded yet; the flag is then set, so it runs once per user.
        if (orderUploadFlag != null && orderUploadFlag.shouldUpload()) {
            view.onTabsFailed();
            orderUploadFlag.markUploaded();
        }
    }

    /**
     * The query runs only for a logged-in user whose bind-inviter flag for that id is false and
     * whose clipboard text contains the marker. The flag is not set here.
     */
    public void checkInvite(Context context) {
        final UserInfo userInfo = LoginManager.getInstance().getAccountService().getUserInfo(context);
        if (userInfo != null) {
            int userId = userInfo.getUserId();
            SharedPrefs sharedPrefs = SharedPrefs.getPrivatePrefs(context.getApplicationContext());
            boolean isInviteAdded = sharedPrefs.getBoolean(PreferenceKeys.getBindInviterKey(userId), false);
            String clipContent = StatusBarUtils.getClipboardText(context);
            if (!isInviteAdded && hasClipMarker(clipContent)) {
                queryInviteClip(clipContent, context);
            }
        }
    }

    /**
     * 查询剪切板内容
     */
    private void queryInviteClip(String clipContent, Context context) {
        InvitationApi invitationApi = new InvitationApi(context);
        try {
            invitationApi.checkClipText(clipContent, new InviteClipListener(this, context), new IgnoreErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测是否含有标记
     */
    private boolean hasClipMarker(String clipContent) {
        // Null and empty clipboard text both count as having no marker.
        return !TextUtils.isEmpty(clipContent) && clipContent.contains("~_#");
    }
}
