/*
 * Error listener for the tab list request. It always passes null to dispatchTabs, and shows the
 * network error toast only when refresh is true.
 */
package com.obraren.xmaili.module.main.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * tabs错误监听器
 */
class TabsErrorListener implements Response.ErrorListener {

    final TabPresenter presenter;

    final boolean refresh;

    TabsErrorListener(TabPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        presenter.dispatchTabs(null);
        if (refresh) {
            presenter.showNetworkError();
        }
    }
}
