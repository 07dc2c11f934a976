/*
 * Handles a failed income request by undoing the page increment from loadNextPage; the error state
 * is shown only when no list has been loaded yet.
 */
package com.obraren.xmaili.module.wallet.personage;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IncomeErrorListener implements Response.ErrorListener {
  IncomeErrorListener(IncomePresenter presenter) {
    this.presenter = presenter;
  }
  private final IncomePresenter presenter;

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    // Page 1 is never decremented, so a failed refresh leaves page at 1.
    if(presenter.page != 1) {
      presenter.page--;
    }
    // 请求过程中出错，显示接口错误页面
    if(presenter.view != null && presenter.incomeList == null) {
      presenter.view.showError();
      presenter.view.hideLoading();
    }
  }
}
