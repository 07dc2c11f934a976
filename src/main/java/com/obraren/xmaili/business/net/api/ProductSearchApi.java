/*
 * Reports a click on a search result. Only the non-empty fields among product id, product name and
 * seller name go into the body, and nothing is queued when all three are empty.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.xmaili.business.utils.LogUtils;

import org.json.JSONObject;

/**
 * 商品搜索点击接口
 */
public class ProductSearchApi extends BaseApi {

    public ProductSearchApi(Context context) {
        super(context);
    }

    public ProductSearchApi(Context context, boolean isAppQueue) {
        super(context, isAppQueue);
    }

    /**
     * 至少有一个参数不为空时才发送请求
     */
    public void clickSearchProducts(String productId, String productName, String sellerName, Response.Listener<JSONObject> listener,
                                    Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // This turns true once any field is non-empty. Example: productId "" and productName
        // "shoe" give a body holding only productName, and the request is sent.
        boolean shouldSend = false;
        if(!TextUtils.isEmpty(productId)){
            jsonObject.put("productId", productId);
            shouldSend = true;
        }
        if(!TextUtils.isEmpty(productName)) {
            jsonObject.put("productName", productName);
            shouldSend = true;
        }
        if(!TextUtils.isEmpty(sellerName)) {
            jsonObject.put("sellerName", sellerName);
            shouldSend = true;
        }
        // Logging runs even when nothing is sent, so an empty {} in the log means the call was
        // skipped.
        LogUtils.logSearchJson(jsonObject.toString());
        if(shouldSend) {
            send("maixgo-app/mallSearch/clickSearchProducts", jsonObject, listener, errorListener);
        }
    }

}
