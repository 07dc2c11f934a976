/*
 * Handles the scheme blacklist response. The result field is parsed as a BlackListNetBean and its
 * list is handed to BlackListManager, which is updated only when parsing yields a bean.
 */
package com.obraren.xmaili.module.main.presenter;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.scheme.BlackListNetBean;
import com.obraren.xmaili.business.web.BlackListManager;

import org.json.JSONObject;

/**
 * 黑名单监听器，构建黑名单
 */
class BlackListListener implements Response.Listener<JSONObject> {

    final TabPresenter presenter;

    BlackListListener(TabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject response) {
        BlackListNetBean blackListNetBean = JSON.parseObject(response.optString("result"), BlackListNetBean.class);
        if (blackListNetBean != null) {
            BlackListManager.setBlackList(blackListNetBean.getList());
        }
    }
}
