/*
 * Receives failures of the category request. Its handler does nothing, so the view keeps whatever
 * was delivered before, such as cached categories.
 */
package com.obraren.xmaili.module.cooperation.shop.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoryErrorListener implements Response.ErrorListener {

    final ShopCategoryPresenter presenter;

    CategoryErrorListener(ShopCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
