/*
 * Handles pull-to-refresh by putting the activity's page counter back to 1 and requesting that
 * page.
 */
package com.obraren.xmaili.module.income;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class IncomeRefreshListener implements OnRefreshListener {
    final IncomeActivity activity;

    IncomeRefreshListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes showPage replace the product list instead of appending to it.
        this.activity.currentPage = 1;
        this.activity.presenter.requestPage(this.activity.currentPage);
    }
}
