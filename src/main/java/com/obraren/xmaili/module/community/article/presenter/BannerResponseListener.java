/*
 * Handles the mall module response: the JSON array under the result key is parsed into modules and
 * placed in the presenter's first section. The raw text is then stored as the banner cache, so the
 * next background load can show it before the network answers.
 */
package com.obraren.xmaili.module.community.article.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class BannerResponseListener implements Response.Listener<JSONObject> {

    final ArticlePresenter owner;

    BannerResponseListener(ArticlePresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onResponse(JSONObject response) {
        String result = response.optString("result");
        List<MallModuleBean> arrayList = JSON.parseArray(result, MallModuleBean.class);
        owner.updateMallModules((ArrayList<MallModuleBean>) arrayList);
        owner.cache.setArticleBannerCache(result);
    }

}
