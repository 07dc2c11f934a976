/*
 * Market calls: the tab list, a tab's modules, paged guessed products, client-side order upload
 * and the hint text under search. Each method builds its body and queues it through BaseApi.send.
 * Both constructors end up with the same app-level queue.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 市场接口
 */
public class MallApi extends BaseApi {

    public MallApi(Context context) {
        super(context);
    }

    public MallApi(Context context, boolean isAppQueue) {
        super(context, isAppQueue);
    }


    public void listTabByType(Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
    throws JSONException{
        JSONObject jsonObject = new JSONObject();
        // type is fixed at 1, so callers cannot ask for another tab type.
        jsonObject.put("type", 1);
        String url = "maixgo-app/mallTab/listTabByType";
        send(url, jsonObject, listener, errorListener);
    }

    /**
     * 获取指定 tab 的模块列表
     */
    public void listModule(int tabId,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
            throws JSONException{
        JSONObject jsonObject = new JSONObject();
        // tabId selects the tab; CollegeApi and DmallApi call this same path with fixed ids.
        jsonObject.put("tabId", tabId);
        String url = "maixgo-app/mallTab/listModule";
        send(url, jsonObject, listener, errorListener);
    }


    /**
     * 分页获取猜测商品列表，每页20条
     */
    public void listGuessProducts(int pageNo,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
            throws JSONException{
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNo);
        // The page size is fixed at 20, so only pageNo changes between calls, and its value is not
        // checked.
        jsonObject.put("pageSize", 20);
        String url = "maixgo-app/guessUser/listGuessProduct";
        send(url, jsonObject, listener, errorListener);
    }

    /**
     * 通过app发单,上传订单详情给服务器
     */
    public void addOrderFromClient(String orderId,int fromMall,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
            throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", orderId);
        // orderId and fromMall are copied unchanged; a null orderId removes that key from the
        // body.
        jsonObject.put("fromMall", fromMall);
        String url = "maixgo-app/order/addOrderFromClient";
        send(url, jsonObject, listener, errorListener);
    }

    /**
     * 获取搜索下边请推荐的文字
     */
    public void getSearchBottomText(Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
            throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Sends an empty object, the same as passing null.
        String url = "maixgo-app/mallSearch/searchBottomText";
        send(url, jsonObject, listener, errorListener);
    }

}
