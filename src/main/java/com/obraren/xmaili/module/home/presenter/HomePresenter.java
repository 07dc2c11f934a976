/*
 * Drives the home screen: mall modules from cache and network, then the first product page, plus
 * the search hint text. Requests go through MallApi with listener objects that call back into the
 * package-level fields and methods here. Results reach the view through runnables posted to the UI
 * thread. onDestroy sets destroyed and drops the view, and each delivery path checks destroyed
 * before touching the view.
 */
package com.obraren.xmaili.module.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.MallApi;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.module.home.view.HomeView;

import java.util.List;

import org.json.JSONException;

public class HomePresenter implements PresenterLifecycle {

    private MallApi requester;
    private Context context;
    HomeView view;
    /**
     * Read by the listener and task classes before they touch view.
     */
    boolean destroyed;
    String traceId;
    SharedPrefs preferences;
    /**
     * Counts retries after empty module responses; HomeDataListener allows one.
     */
    int retryCount = 0;

    public HomePresenter(Context context, HomeView view, String traceId) {
        this.view = view;
        this.context = context;
        this.destroyed = false;
        this.traceId = traceId;
        this.requester = new MallApi(context);
        preferences = SharedPrefs.getCachePrefs(this.context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Set before view is cleared, because posted tasks test it before dereferencing view.
        destroyed = true;
        view = null;
        context = null;
    }

    /**
     * With a cache and refresh true, the cached modules appear first and the request follows 1000
     * ms later. Otherwise nothing is on screen yet, so the request reports a failure.
     */
    public void loadHomeData(boolean refresh) {
        // The empty-string default stands for no cache.
        String mallModuleList = preferences.getString("home_page_cache", "");
        if (!TextUtils.isEmpty(mallModuleList) && refresh) {
            // Show the cached modules first, then request fresh data after a short delay
            List<MallModuleBean> list = JSON.parseArray(mallModuleList, MallModuleBean.class);
            deliverHomeData(true, list);
            // The cached modules have already been delivered, so this request passes refresh
            // through and a failure keeps them on screen.
            TaskRunner.postDelayed(new HomeRefreshTask(this, refresh), 1000);
        } else {
            requestHomeData(false);
        }
    }

    /**
     * refresh false means nothing is shown yet, so a request that cannot be built is reported to
     * the view as a failure; with true it is only printed.
     */
    final void requestHomeData(boolean refresh) {
        try {
            requester.listModule(1, new HomeDataListener(this, refresh), new HomeDataErrorListener(this, refresh));
        } catch (JSONException e) {
            e.printStackTrace();
            if (!refresh) {
                deliverHomeData(false, null);
            }
        }
    }

    /**
     * The refresh flag here also means success: true first starts loading product page 1, then
     * posts the modules.
     */
    final void deliverHomeData(boolean refresh, List<MallModuleBean> list) {
        if (!destroyed) {
            if (refresh) {
                loadProducts(1);
            }
            TaskRunner.runInUiThread(new HomeDataDeliverTask(this, refresh, list));
        }
    }

    public void loadProducts(int page) {
        try {
            requester.listGuessProducts(page, new HomeProductListener(this, page), new HomeProductErrorListener(this, page));
        } catch (JSONException e) {
            e.printStackTrace();
            // A request that cannot be built is reported as a failed delivery for the same page.
            deliverProducts(false, page, null);
        }
    }

    final void deliverProducts(boolean refresh, int page, List<ProductBean> productList) {
        if (!destroyed) {
            TaskRunner.runInUiThread(new HomeProductDeliverTask(this, page, refresh, productList));
        }
    }

    public void loadConfig() {
        try {
            requester.getSearchBottomText(new SearchHintListener(this), new SearchHintErrorListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
