/*
 * Error callback for the mall module request; it does nothing, so the view keeps whatever modules
 * it last received.
 */
package com.obraren.xmaili.module.community.article.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BannerErrorListener implements Response.ErrorListener {

    final ArticlePresenter owner;

    BannerErrorListener(ArticlePresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
