/*
 * Registers a special id with the user center. Nothing is queued for null or empty input, and the
 * method declares no checked exception because it catches the JSON step's exception itself.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TaobaoApi extends BaseApi {

    public TaobaoApi(Context context) {
        super(context);
    }

    /**
     * 注册淘宝特别id，为空时不发送请求
     */
    public void registerTaobaoSpecialId(String taobaoSpecialId,Response.Listener<JSONObject> listener,
                                        Response.ErrorListener errorListener) {
        // TextUtils.isEmpty treats null and "" alike, so both skip the request and neither
        // listener is called.
        if(!TextUtils.isEmpty(taobaoSpecialId)){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", taobaoSpecialId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = "maixgo-app/usercenter/registerTaobaoSpecialId";
            send(url, jsonObject, listener, errorListener);
        }
    }
}
