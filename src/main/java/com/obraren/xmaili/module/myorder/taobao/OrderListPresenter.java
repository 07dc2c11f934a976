/*
 * Loads orders page by page for one tab type at a time. refresh resets to page 1, loadNextPage
 * raises pageNum before requesting, and requestPage sends the call with response and error
 * listeners that read and change this presenter's package-private fields. Those listeners lower
 * pageNum again on failure or on an empty later page. mergeOrders keeps the growing list in
 * orders, which the view receives.
 */
package com.obraren.xmaili.module.myorder.taobao;

import android.content.Context;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.OrderListApi;
import com.obraren.xmaili.business.net.bean.order.MallOrderBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.myorder.cache.OrderCache;
import com.obraren.xmaili.module.myorder.taobao.view.OrderListView;

import java.util.ArrayList;

public class OrderListPresenter implements PresenterLifecycle {
    private Context context;
    OrderListView view;
    private OrderListApi orderApi;
    ArrayList<MallOrderBean> orders;
    /**
     * Starts at 1; the listeners read it when the response arrives rather than when the request is
     * sent.
     */
    int pageNum = 1;
    private int pageSize = 20;
    /**
     * Overwritten by every requestPage; reloadCurrent and loadNextPage reuse it.
     */
    private int currentType = 0;
    final OrderCache orderCache;

    public OrderListPresenter(Context context, OrderListView view) {
        this.context = context;
        this.view = view;
        orderApi = new OrderListApi(context);
        orderCache = new OrderCache(context);
    }


    public void loadCachedOrders() {
        TaskRunner.execute(new LoadCacheRunnable(this));
    }

    public void reloadCurrent() {
        requestPage(currentType);
    }

    public void refresh(int tab) {
        pageNum = 1;
        requestPage(tab);
    }

    public void loadNextPage() {
        pageNum += 1;
        requestPage(currentType);
    }

    private void requestPage(int type) {
        currentType = type;
        try {
            orderApi.getOrderList(type, pageNum, pageSize, new OrderResponseListener(this, type), new OrderErrorListener(this));
        } catch (Exception e) {
            if (pageNum != 1) {
                pageNum -= 1;
            }
            if (view != null && orders == null) {
                view.showError();
                view.hideLoading();
            }
        }
    }

    public ArrayList<MallOrderBean> mergeOrders(ArrayList<MallOrderBean> newOrders, int pageNum) {
        // Page 1 replaces the list; a later page appends to it, so a page-1 merge must come first
        // or orders is null.
        if (pageNum == 1) {
            orders = newOrders;
        } else {
            orders.addAll(newOrders);
        }
        // Returns the shared orders object itself, so the view and presenter hold the same list.
        return orders;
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
}
