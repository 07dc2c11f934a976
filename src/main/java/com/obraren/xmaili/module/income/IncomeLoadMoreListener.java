/*
 * Handles the load-more gesture by moving the activity's page counter forward by one and asking
 * the presenter for the new page.
 */
package com.obraren.xmaili.module.income;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class IncomeLoadMoreListener implements OnLoadMoreListener {
    final IncomeActivity activity;

    IncomeLoadMoreListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request, so on page 2 this asks for page 3; a failed or
        // empty page lowers it again through setCurrentPage.
        this.activity.currentPage = this.activity.currentPage + 1;
        this.activity.presenter.requestPage(this.activity.currentPage);
    }
}
