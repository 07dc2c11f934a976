/*
 * Fetches the friend list from a request bean, logs the built body and queues it through
 * BaseApi.send.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;
import com.obraren.xmaili.business.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请好友相关接口
 */
public class FriendApi extends BaseApi {

    public FriendApi(Context context) {
        super(context);
    }

    public void getFriends(FriendRequestBean requestBean,Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) throws JSONException{
        JSONObject jsonObject = new JSONObject();
        // All five fields are read from requestBean, so requestBean must not be null; each value
        // is copied as its getter returns it.
        jsonObject.put("type", requestBean.getType());
        jsonObject.put("searchPhone", requestBean.getSearchPhone());
        jsonObject.put("searchTime", requestBean.getSearchTime());
        jsonObject.put("pageNum", requestBean.getPageNum());
        jsonObject.put("pageSize", requestBean.getPageSize());
        // The body is logged before sending, so the logged text matches what is queued.
        LogUtils.logFriendJson(jsonObject.toString());
        String url = "maixgo-app/relation/getFriends";
        send(url, jsonObject, listener, errorListener);
    }
}
