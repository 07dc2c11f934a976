/*
 * On the refresh layout's callback, tabs 0 and 1 ask the presenter for the next page of the
 * current search type; any other tab makes no request and calls l() on the layout at once.
 */
package com.obraren.xmaili.module.association.group;

import com.scwang.smartrefresh.layout.c.b;

class RefreshListener implements b {
    final GroupActivity activity;

    RefreshListener(GroupActivity owner) {
        activity = owner;
    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.l layout) {
        if (activity.tabIndex < 2)
            activity.presenter.loadNextPage(activity.getSearchType());
        else activity.mSmartRefreshLayout.l();
    }
}
