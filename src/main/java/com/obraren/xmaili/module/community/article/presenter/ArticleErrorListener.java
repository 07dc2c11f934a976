package com.obraren.xmaili.module.community.article.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.business.utils.LogUtils;

/**
 * When the article list fails to load, only mode 1 notifies the view through showEmpty. Other
 * modes only log the error.
 */
class ArticleErrorListener implements Response.ErrorListener {

    final ArticlePresenter owner;
    final int mode;

    ArticleErrorListener(ArticlePresenter presenter, int mode) {
        this.owner = presenter;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.log(error.getMessage());
        if (mode == 1) {
            owner.view.showEmpty();
        }
    }
}
