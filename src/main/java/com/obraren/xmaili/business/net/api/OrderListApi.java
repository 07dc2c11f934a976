/*
 * Reads paged order lists from one path. getOrderList filters by a caller-given status under type
 * 100. getPendingOrderList fixes type 101 and status 0. Both log their body before queuing it
 * through BaseApi.send.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.xmaili.business.utils.LogUtils;

import org.json.JSONObject;

/**
 * 查看订单列表
 */
public class OrderListApi extends BaseApi {

    private Context appContext;

    public OrderListApi(Context context) {
        super(context);
        this.appContext = context.getApplicationContext();
    }

    public OrderListApi(Context context, boolean isAppQueue) {
        super(context, isAppQueue);
    }

    public void getOrderList(int status, int pageNum, int pageSize, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // type 100 is fixed here; getPendingOrderList uses 101 on the same path.
        jsonObject.put("type", 100);
        jsonObject.put("status", status);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        // The body is logged before sending, so the log matches what is queued.
        LogUtils.logOrderJson(jsonObject.toString());
        String url = "maixgo-app/order/showOrderList";
        send(url, jsonObject, listener, errorListener);
    }


    /**
     * 获取 type 为 101、status 为 0 的订单列表
     */
    public void getPendingOrderList(int pageNum, int pageSize, Response.Listener<JSONObject> listener,
                                    Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // Unlike getOrderList, status is fixed here and not taken from the caller.
        jsonObject.put("status", 0);
        jsonObject.put("type", 101);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        LogUtils.logOrderJson(jsonObject.toString());
        String url = "maixgo-app/order/showOrderList";
        send(url, jsonObject, listener, errorListener);
    }

}
