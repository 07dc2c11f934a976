/*
 * Volley success callback for a product page. It parses the result field into product beans and
 * delivers them as a success for the requested page. The list is not checked, so a null or empty
 * one is passed through as is.
 */
package com.obraren.xmaili.module.home.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.product.ProductBean;

import java.util.List;

import org.json.JSONObject;

class HomeProductListener implements Response.Listener<JSONObject> {

    final HomePresenter presenter;
    final int page;

    HomeProductListener(HomePresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        String result = jsonObject.optString("result");
        List<ProductBean> list = JSON.parseArray(result, ProductBean.class);
        presenter.deliverProducts(true, page, list);
    }
}
