/*
 * Loads mall orders page by page from OrderListApi and keeps the merged list that the view shows.
 * The first page replaces the list and later pages append to it; the lifecycle hooks do nothing.
 * Network replies arrive through MallOrderSuccessListener and MallOrderErrorListener.
 */
package com.obraren.xmaili.module.myorder.mall;

import android.content.Context;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.OrderListApi;
import com.obraren.xmaili.business.net.bean.order.MallOrderBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.myorder.cache.OrderCache;
import com.obraren.xmaili.module.myorder.mall.view.MallOrderView;

import java.util.ArrayList;

public class MallOrderPresenter implements PresenterLifecycle {

    MallOrderView view;
    private OrderListApi api;
    private Context context;
    ArrayList<MallOrderBean> orders;
    final OrderCache orderCache;
    private int pageSize = 20;
    /**
     * 1-based page number of the latest request; each request asks for pageSize, 20, orders.
     */
    int page = 1;

    public MallOrderPresenter(Context context, MallOrderView mallOrderView) {
        this.context = context;
        this.view = mallOrderView;
        api = new OrderListApi(context);
        orderCache = new OrderCache(context);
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

    public void loadCachedOrders() {
        TaskRunner.execute(new LoadCacheTask(this));
    }

    public void reload() {
        requestOrders();
    }

    public void loadNextPage() {
        // The page is moved forward before the request, and requestOrders moves it back if the
        // call throws.
        page++;
        requestOrders();
    }

    private void requestOrders() {
        try {
            api.getPendingOrderList(page, pageSize,
                    new MallOrderSuccessListener(this), new MallOrderErrorListener(this));
        } catch (Exception e) {
            // Never steps below page 1; for example, a failed request for page 3 leaves page at 2.
            if (page != 1) {
                page--;
            }
            // The error state is shown only when nothing has been shown yet, so a failure on a
            // later page keeps the existing list.
            if (view != null && orders == null) {
                view.showLoadError();
                view.hideLoading();
            }
        }
    }

    public ArrayList<MallOrderBean> mergeOrders(ArrayList<MallOrderBean> mallOrderBeans, int page) {
        // Page 1 adopts the given list itself, and later pages append into it, so the held list
        // grows across calls.
        if (page == 1) {
            orders = mallOrderBeans;
        } else {
            orders.addAll(mallOrderBeans);
        }
        return orders;
    }
}
