/*
 * Loads the shop category tree for a view, showing the cached category response first and then
 * requesting fresh data. CategorySuccessListener delivers the network result back through
 * deliverResult and rewrites the cache. CategoryErrorListener does nothing with failures. The
 * lifecycle methods are empty.
 */
package com.obraren.xmaili.module.cooperation.shop.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.net.api.DmallApi;
import com.obraren.xmaili.business.net.bean.cooperation.ShopCategoryResultNetBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.cooperation.shop.cache.PageCache;
import com.obraren.xmaili.module.cooperation.shop.callback.ShopCategoryResultListener;

import org.json.JSONException;

/**
 *@Description: 分类页的Presenter
 */
 
public class ShopCategoryPresenter implements PresenterLifecycle {

    private DmallApi netRequester;

    private ShopCategoryResultListener view;
    /**
     * Package-private so CategorySuccessListener can store the response.
     */
    PageCache cache;


    public ShopCategoryPresenter(Context context, ShopCategoryResultListener view) {
        Context appContext = context.getApplicationContext();
        this.view = view;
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
        String cache = this.cache.getCategoryCache();
        if (!TextUtils.isEmpty(cache)) {
            try {
                // The cached text is the full response, parsed straight into the result bean; any
                // parse failure is logged and the network request still runs.
                ShopCategoryResultNetBean result = JSON.parseObject(cache, ShopCategoryResultNetBean.class);
                deliverResult(result);
                fetchFromNetwork();
            } catch (Exception e) {
                e.printStackTrace();
                fetchFromNetwork();
            }
        } else {
            fetchFromNetwork();
        }
    }

    public void fetchFromNetwork() {
        try {
            netRequester.getCooperationList(new CategorySuccessListener(this), new CategoryErrorListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the view is null. With a cached result, the view may receive two results,
     * cached first and then fresh.
     */
    final void deliverResult(ShopCategoryResultNetBean categoryResult) {
        if (view != null) {
            view.onCategoryResult(categoryResult);
        }
    }
}
