/*
 * Run by loadCachedIncome through TaskRunner: it reads the saved personage first page and shows it
 * when it parses to a non-empty list, then requests the current page.
 */
package com.obraren.xmaili.module.wallet.personage;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.net.bean.income.IncomeResultBean;
import com.obraren.xmaili.module.wallet.cache.WalletDataCache;

class LoadCacheRunnable implements Runnable {
  final IncomePresenter presenter;

  LoadCacheRunnable(IncomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() {
    try {
      String cacheStr = presenter.cache.getCachedData(WalletDataCache.TYPE_PERSONAGE);
      if (!TextUtils.isEmpty(cacheStr)) {
        IncomeResultBean temp = JSON.parseObject(cacheStr, IncomeResultBean.class);
        if (temp != null && temp.getList() != null && temp.getList().size() > 0) {
          presenter.view.showIncomeList(temp.getIncome(), presenter.updateIncomeList(temp.getList(),presenter.page));
        }
      }
    } finally {
      // In finally, so the network request is sent even when the cache is empty or parsing throws.
      presenter.requestCurrentPage();
    }
  }
}
