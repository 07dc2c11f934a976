/*
 * Loads the mall page modules for a view, first from the cached response and then from the
 * network. loadData shows any cached modules at once and then starts a request.
 * ModuleSuccessListener and ModuleErrorListener call back into deliverResult or deliverError, and
 * the success path refreshes the cache. The lifecycle methods do nothing.
 */
package com.obraren.xmaili.module.cooperation.shop.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.net.api.DmallApi;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.cooperation.shop.cache.PageCache;
import com.obraren.xmaili.module.cooperation.shop.callback.ShopModuleListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *@Description: 商城模块的Presenter
 */
 
public class MallModulePresenter implements PresenterLifecycle {

    private DmallApi netRequester;

    private ShopModuleListener view;
    /**
     * Package-private so the success listener can write the fresh response.
     */
    PageCache cache;


    public MallModulePresenter(Context context, ShopModuleListener shopModuleListener) {
        Context appContext = context.getApplicationContext();
        this.view = shopModuleListener;
        this.netRequester = new DmallApi(appContext);
        this.cache = new PageCache(appContext);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public void loadData() {
        String netResult = cache.getPageCache();
        if(!TextUtils.isEmpty(netResult)) {
            try {
                // The cache holds the whole response object, so the module array is read from its
                // result field, as the network path does.
                List<MallModuleBean> mallModuleBeans = JSON.parseArray(new JSONObject(netResult).optString("result"), MallModuleBean.class);
                deliverResult(mallModuleBeans);
                fetchFromNetwork();
            } catch (JSONException e) {
                e.printStackTrace();
                fetchFromNetwork();
            }
        } else {
            fetchFromNetwork();
        }
    }

    public void fetchFromNetwork() {
        try {
            netRequester.listModule(new ModuleSuccessListener(this), new ModuleErrorListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the listeners as well as by loadData. With a cached page, the view can get
     * showModules twice, first with the cached modules and then with fresh ones.
     */
    final void deliverResult(List<MallModuleBean> beans) {
        if (view != null) {
            view.showModules(beans);
        }
    }

    final void deliverError() {
        if (view != null) {
            view.showEmpty();
        }
    }
}
