/*
 * Handles a successful income response. It parses the JSON string under "result" into an
 * IncomeResultBean, shows the total and the merged list when rows arrive, and caches first-page
 * type-0 results for LoadCacheRunnable. It does nothing once the presenter's view is null.
 */
package com.obraren.xmaili.module.wallet.highreward;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.income.IncomeResultBean;
import com.obraren.xmaili.module.wallet.cache.WalletDataCache;

import org.json.JSONObject;

class IncomeResponseListener implements Response.Listener<JSONObject> {

    /**
     * The type captured when the request was made, so the cache decision uses the type that was
     * requested even if requestType has changed since.
     */
    final int type;
    final HighRewardPresenter presenter;

    IncomeResponseListener(HighRewardPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (presenter.view != null) {
            try {
                String result = response.optString("result");
                IncomeResultBean resultBean = JSON.parseObject(result, IncomeResultBean.class);
                if (resultBean != null && resultBean.getList() != null && resultBean.getList().size() > 0) {
                    presenter.view.showIncomeList(resultBean.getIncome(), presenter
                            .mergeIncomeList
                                    (resultBean.getList(), presenter.page));
                    // Only page 1 of type 0 is saved, as the raw result string, so later pages and
                    // other types never overwrite the cached slot.
                    if (presenter.page == 1 && type == 0) {
                        presenter.walletDataCache.saveData(result, WalletDataCache.TYPE_HIGH_REWARD);
                    }

                } else {
                    // An empty later page steps page back and leaves the shown list unchanged. An
                    // empty first page shows the empty state instead.
                    if (presenter.page != 1) {
                        presenter.page -= 1;
                    } else {
                        presenter.view.showEmpty();
                    }
                }
            } finally {
                // This runs even when parsing throws, so loading is hidden for every response that
                // reaches a non-null view.
                presenter.view.hideLoading();
            }
        }
    }
}
