package com.obraren.xmaili.module.income;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.c.d;

class IncomeRefreshListener implements d {
    final IncomeActivity activity;

    IncomeRefreshListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(l refreshLayout) {
        this.activity.orderType = 1;
        this.activity.presenter.requestPage(this.activity.orderType);
    }
}
