/*
 * Runs the income list. It requests pages from UserProductApi and merges them into one product
 * list, tracks which products are selected and the sum of their rebates, and settles the selected
 * products with the server. A first load goes through loadPageAsync, which shows the cached first
 * page before it asks the network. Refresh and load-more call requestPage directly. The response
 * and error listeners write back through the package-visible fields view, cache, products and
 * forecast.
 */
package com.obraren.xmaili.module.income.presenter;

import android.content.Context;

import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.UserProductApi;
import com.obraren.xmaili.business.net.bean.income.ForecastIncomeResultBean;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.business.utils.LogUtils;
import com.obraren.xmaili.module.income.cache.IncomeCache;
import com.obraren.xmaili.module.income.view.IncomeListView;

import java.util.ArrayList;
import java.util.Iterator;

public class IncomePresenter implements PresenterLifecycle {
    IncomeListView view;
    private UserProductApi api;
    IncomeCache cache;
    private Context appContext;
    /**
     * Holds every page loaded so far in order; showPage and settleSelected change it.
     */
    ArrayList<ProductBean> products = new ArrayList();
    ForecastIncomeResultBean forecast;
    private ArrayList<ProductBean> selectedProducts = new ArrayList();
    /**
     * Every request asks for this many products per page.
     */
    int pageSize = 20;

    public IncomePresenter(Context context, IncomeListView listView) {
        this.appContext = context.getApplicationContext();
        this.view = listView;
        this.api = new UserProductApi(context);
        this.cache = new IncomeCache(context);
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

    public void loadPageAsync(int pageNum) {
        // The cache read and the request that follows run through TaskRunner, not in the caller.
        TaskRunner.execute(new LoadCacheRunnable(this, pageNum));
    }

    public void requestPage(int pageNum) {
        LogUtils.log("pageNum" + pageNum);

        try {
            // Each request gets listeners tied to its own page number, so a late reply is still
            // handled as the page it asked for.
            this.api.getUserProductList(pageNum, this.pageSize, new IncomeResponseListener(this, pageNum), new IncomeErrorListener(this, pageNum));
        } catch (Exception e) {
            // An exception thrown while sending is only printed.
            e.printStackTrace();
        }

    }

    final void showPage(int pageNum, ArrayList<ProductBean> newProducts) {
        if (pageNum == 1) {
            // Page 1 takes over the list it was given, so the appends from later pages go into
            // that same list.
            this.products = newProducts;
        } else {
            this.products.addAll(newProducts);
        }

        this.view.showProducts(this.products);
    }

    public void selectProduct(ProductBean bean) {
        // ArrayList allows repeats, so adding the same bean twice counts its rebate twice;
        // deselectProduct removes one equal entry per call.
        this.selectedProducts.add(bean);
        this.updateTotal();
    }

    public void deselectProduct(ProductBean bean) {
        this.selectedProducts.remove(bean);
        this.updateTotal();
    }

    // Sums the rebate of the selected products.
    private void updateTotal() {
        double amount = 0.0D;
        if (this.selectedProducts.size() != 0) {
            ProductBean bean;
            // The rebate is added after each loop pass has read the next bean, so selected rebates
            // of 1.0, 2.0 and 0.5 give 3.5.
            for(Iterator iterator = this.selectedProducts.iterator(); iterator.hasNext(); amount += bean.getRebateAmount()) {
                bean = (ProductBean)iterator.next();
            }
        } else {
            amount = 0.0D;
        }

        this.view.showTotal(amount);
    }

    public void settleSelected() {
        if (this.selectedProducts.size() == 0) {
            ToastUtils.show(this.appContext, "");
        } else {
            // Selected products leave the shown list before the server confirms anything.
            this.products.removeAll(this.selectedProducts);
            ArrayList<String> sourceIdList = new ArrayList();
            double rebateAmount = 0.0D;

            ProductBean bean;
            for(Iterator iterator = this.selectedProducts.iterator(); iterator.hasNext(); rebateAmount += bean.getRebateAmount()) {
                bean = (ProductBean)iterator.next();
                sourceIdList.add(bean.getSourceId());
            }

            if (this.forecast != null) {
                // The totals drop at once: a forecast of 10 products and 25.0 becomes 8 and 20.0
                // after settling two products with rebates 3.5 and 1.5.
                this.view.showAmount(this.forecast.getTotalCount() - this.selectedProducts.size(), this.forecast.getTotalRebateAmount() - rebateAmount);
            }

            this.view.showProducts(this.products);
            this.view.showTotal(0.0D);
            // The selection is cleared only after its source IDs and rebates have been collected.
            this.clearSelection();

            try {
                this.api.removeUserProducts(sourceIdList, new ReloadListener(this), new SettleErrorListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void clearSelection() {
        this.selectedProducts.clear();
    }
}
