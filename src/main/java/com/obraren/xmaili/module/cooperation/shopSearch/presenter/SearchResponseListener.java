/*
 * Handles a successful search response. The result field is read as a JSON string and parsed into
 * a ShopSearchBean. The bean's list goes to the presenter, and null goes instead when parsing
 * yields no bean.
 */
package com.obraren.xmaili.module.cooperation.shopSearch.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.cooperation.ShopSearchBean;

import org.json.JSONObject;

class SearchResponseListener implements Response.Listener<JSONObject> {
  final ShopSearchPresenter presenter;

SearchResponseListener(ShopSearchPresenter presenter){
  this.presenter = presenter;
}
  @Override public void onResponse(JSONObject response) {
    String result = response.optString("result");
    ShopSearchBean bean = JSON.parseObject(result, ShopSearchBean.class);
    presenter.deliverResult(bean == null ? null : bean.getList());
  }
}
