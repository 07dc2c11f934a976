/*
 * Uploads one product's share data. Each ProductBean field is copied into the body, and the
 * discount price falls back to the market price.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.product.ProductBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享链接上传给服务器
 */
public class ShareApi extends BaseApi {

    public ShareApi(Context context) {
        super(context);
    }

    public void shareProduct(ProductBean bean,Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
    throws JSONException{
        JSONObject jsonObject = new JSONObject();
        // bean must not be null; every field is read from it and copied unchanged, except
        // discountPrice.
        jsonObject.put("sourceId", bean.getSourceId());
        jsonObject.put("title", bean.getTitle());
        jsonObject.put("img", bean.getImg());
        jsonObject.put("marketPrice", bean.getMarketPrice());
        //没有优惠价格时使用市场价格
        jsonObject.put("discountPrice", bean.getDiscountPrice()==0?bean.getMarketPrice():bean.getDiscountPrice());
        jsonObject.put("clickUrl", bean.getClickUrl());
        jsonObject.put("couponPrice", bean.getCouponPrice());
        jsonObject.put("couponClickUrl", bean.getCouponClickUrl());
        jsonObject.put("isTmall", bean.getIsTmall());
        jsonObject.put("sellAmounts", bean.getSellAmounts());
        jsonObject.put("rebateAmount", bean.getRebateAmount());
        String url = "maixgo-app/userShare/shareProduct";
        send(url, jsonObject, listener, errorListener);
    }

}
