/*
 * Sends shop search requests and routes both outcomes back to the listening screen. The request is
 * asynchronous: the response listener passes the parsed list to deliverResult, and the error
 * listener passes null. deliverResult posts the list to the UI thread. onDestroy sets destroyed
 * and drops the view. deliverResult and the posted task both check that flag, so a result arriving
 * after destroy is dropped.
 */
package com.obraren.xmaili.module.cooperation.shopSearch.presenter;

import android.content.Context;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.DmallSearchApi;
import com.obraren.xmaili.business.net.bean.cooperation.ShopSearchBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.cooperation.shopSearch.callback.ShopSearchListener;

import java.util.List;

import org.json.JSONException;

public class ShopSearchPresenter implements PresenterLifecycle {
    ShopSearchListener view;
    private Context context;
    private DmallSearchApi request;
    /**
     * Package-visible so the posted task can re-check it; only onDestroy sets it, and nothing
     * resets it.
     */
    boolean destroyed;

    public ShopSearchPresenter(Context context, ShopSearchListener view) {
        this.context = context;
        this.view = view;
        this.request = new DmallSearchApi(context);
    }

    public void search(String keyword) {
        requestSearch(keyword);
    }

    private void requestSearch(String keyword) {
        try {
            // If building the request throws JSONException, the trace is printed and neither
            // listener runs, so the screen gets no callback for this keyword.
            request.mallSearch(keyword, new SearchResponseListener(this), new SearchErrorListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // Hands the results to the view unless the presenter was destroyed in the meantime.
    void deliverResult(List<ShopSearchBean.ListBean> results) {
        if (!destroyed) {
            TaskRunner.runInUiThread(new SearchResultTask(this, results));
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {


    }

    @Override
    public void onDestroy() {
        destroyed = true;
        view = null;
        context = null;
    }

}
