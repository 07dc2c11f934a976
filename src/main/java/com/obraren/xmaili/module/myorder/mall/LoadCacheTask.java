/*
 * Shows cached mall orders, if there are any, before asking the server.
 */
package com.obraren.xmaili.module.myorder.mall;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.net.bean.order.OrderResultBean;
import com.obraren.xmaili.module.myorder.cache.OrderCache;

class LoadCacheTask implements Runnable {
    final MallOrderPresenter presenter;

    LoadCacheTask(MallOrderPresenter mallOrderPresenter) {
        presenter = mallOrderPresenter;
    }

    @Override
    public void run() {
        try {
            String cacheData = presenter.orderCache.loadCache(OrderCache.TYPE_MALL);
            if (!TextUtils.isEmpty(cacheData)) {
                OrderResultBean resultBean = JSON.parseObject(cacheData, OrderResultBean.class);
                // A missing or empty list shows nothing and leaves the view in its loading state.
                if (resultBean != null && resultBean.getMallOrderList() != null
                        && resultBean.getMallOrderList().size() != 0) {
                    // Merges as the presenter's current page, which is 1 right after loadData, so
                    // the cached list becomes the whole list.
                    presenter.view.showOrders(presenter.mergeOrders(resultBean.getMallOrderList(), presenter.page));
                }
            }
        } finally {
            // The reload runs in finally, so a parse failure still leads to a network request.
            presenter.reload();
        }
    }
}
