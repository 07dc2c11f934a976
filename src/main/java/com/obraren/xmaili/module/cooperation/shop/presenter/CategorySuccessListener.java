/*
 * Turns a successful category response into a result bean, hands it to the presenter's view, and
 * then stores the raw JSON as the category cache.
 */
package com.obraren.xmaili.module.cooperation.shop.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.cooperation.ShopCategoryResultNetBean;

import org.json.JSONObject;

class CategorySuccessListener implements Response.Listener<JSONObject> {

    final ShopCategoryPresenter presenter;

    CategorySuccessListener(ShopCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // If parsing throws, neither delivery nor caching happens, so the previous cache remains.
        ShopCategoryResultNetBean netResult = JSON.parseObject(jsonObject.toString(), ShopCategoryResultNetBean.class);
        presenter.deliverResult(netResult);
        presenter.cache.setCategoryCache(jsonObject.toString());
    }
}
