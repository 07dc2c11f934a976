package com.obraren.xmaili.module.wallet.highreward;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.net.bean.income.IncomeResultBean;
import com.obraren.xmaili.module.wallet.cache.WalletDataCache;

class LoadCacheRunnable implements Runnable {

    final HighRewardPresenter presenter;
    LoadCacheRunnable(HighRewardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Key TYPE_HIGH_REWARD is the same slot IncomeResponseListener writes. The finally block
        // always issues a network request for the last type, whether the cache was empty,
        // unparsable or shown.
        try {
            String cacheData = presenter.walletDataCache.getCachedData(WalletDataCache.TYPE_HIGH_REWARD);
            if (!TextUtils.isEmpty(cacheData)) {
                IncomeResultBean resultBean = JSON.parseObject(cacheData, IncomeResultBean.class);
                if (resultBean != null && resultBean.getList() != null && resultBean.getList().size() > 0) {

                    presenter.view.showIncomeList(resultBean.getIncome(),
                            presenter
                                    .mergeIncomeList(resultBean.getList(), presenter.page));
                }
            }
        } finally {
            presenter.retry();
        }
    }
}
