/*
 * Reads the user's product records page by page and removes records by source id. Each method logs
 * its JSON body and queues it through BaseApi.send.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.xmaili.business.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取用户商品列表
 */
public class UserProductApi extends BaseApi {

    public UserProductApi(Context context) {
        super(context);
    }

    public UserProductApi(Context context, boolean isAppQueue) {
        super(context, isAppQueue);
    }


    /**
     * 获取用户商品列表
     */
    public void getUserProductList(int pageNo,int pageSize, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // The paging key here is pageNo, not the pageNum used by most other wrappers.
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", pageSize);
        // The body is logged before sending, so the log matches the queued request.
        LogUtils.logJson(jsonObject.toString());
        String url = "maixgo-app/userProduct/getUserProductInfoList";
        send(url, jsonObject, listener, errorListener);
    }

    /**
     * 移除用户商品记录
     */
    public void removeUserProducts(ArrayList<String> sourceIds,Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // Ids are added in list order. An empty list sends sourceIdList as [], and a null list
        // throws NullPointerException before anything is queued.
        for(String sourceId : sourceIds) {
            jsonArray.put(sourceId);
        }
        jsonObject.put("sourceIdList", jsonArray);
        LogUtils.logJson(jsonObject.toString());
        String url = "maixgo-app/userProduct/removeUserProduct";
        send(url, jsonObject, listener, errorListener);
    }


}
