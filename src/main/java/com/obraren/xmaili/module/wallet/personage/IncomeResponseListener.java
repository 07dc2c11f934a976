package com.obraren.xmaili.module.wallet.personage;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.income.IncomeResultBean;
import com.obraren.xmaili.module.wallet.cache.WalletDataCache;

import org.json.JSONObject;

/**
 * The constructor's type argument receives the request type from requestPage; presenter.page holds
 * the page number.
 */
class IncomeResponseListener implements Response.Listener<JSONObject> {
  IncomeResponseListener(IncomePresenter presenter, int type) {
    this.presenter = presenter;
    this.type = type;
  }
  private final IncomePresenter presenter;
  private final int type;

  @Override
  public void onResponse(JSONObject jsonObject) {
    if (presenter.view != null) {
      try {
        String responseStr = jsonObject.optString("result");
        IncomeResultBean temp = JSON.parseObject(responseStr, IncomeResultBean.class);
        if (temp != null && temp.getList() != null && temp.getList().size() > 0) {
          presenter.view.showIncomeList(temp.getIncome(), presenter.updateIncomeList(temp.getList(), presenter.page));
          // Only page 1 of type 0 is saved, under the same TYPE_PERSONAGE key that
          // LoadCacheRunnable reads.
          if (presenter.page == 1 && type == 0) {
            // 保存第一页的缓存
            presenter.cache.saveData(responseStr, WalletDataCache.TYPE_PERSONAGE);
          }
        } else {
          // An empty later page lowers page, so the next load asks for the same page again.
          if (presenter.page != 1) {
            presenter.page--;
          } else {
            presenter.view.showEmpty();
          }
        }
      } finally {
        // In finally, so hideLoading follows every response while the view is set, including after
        // a parse exception.
        presenter.view.hideLoading();
      }
    }
  }
}
