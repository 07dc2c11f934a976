package com.obraren.xmaili.module.income;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.b;

class IncomeLoadMoreListener implements b {
    final IncomeActivity activity;

    IncomeLoadMoreListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l refreshLayout) {
        this.activity.orderType = this.activity.orderType + 1;
        this.activity.presenter.requestPage(this.activity.orderType);
    }
}
