/*
 * Turns every failed search request into a null result, which the presenter forwards and the
 * screen shows as no data.
 */
package com.obraren.xmaili.module.cooperation.shopSearch.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener {
  final ShopSearchPresenter presenter;

SearchErrorListener(ShopSearchPresenter presenter){
  this.presenter = presenter;
}
  @Override public void onErrorResponse(VolleyError error) {
    presenter.deliverResult(null);
  }
}
