/*
 * Queries the current user's association and looks up its members. Each method puts its arguments
 * into a JSON body, or passes none, and hands a relative path to BaseApi.send, which queues the
 * request; results arrive only through the listener or the error listener.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询用户所在的社群接口
 */
public class AssociationApi extends BaseApi {

    public AssociationApi(Context context) {
        super(context);
    }

    public void getAssociation(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
            throws JSONException {
        // This endpoint takes no parameters, and the null body is turned into an empty JSON object
        // by BaseApi.enqueue.
        String url = "maixgo-app/relation/getAssociation";
        send(url, null, listener, errorListener);
    }


    /**
     * 获取社群成员列表
     */
    public void getAssociationMembers(int associationId,int pageNum,int pageSize,Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
    throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The paging values are copied unchecked, so a zero or negative pageNum or pageSize goes
        // out exactly as given.
        jsonObject.put("associationId", associationId);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        String url = "maixgo-app/relation/getAssociationMembers";
        send(url, jsonObject, listener, errorListener);
    }

    /**
     * 搜索手机号码查找社群中用户
     */
    public void getAssociationMemberByPhone(String phone,Response.Listener<JSONObject> listener, Response.ErrorListener errorListener)
            throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // A null phone makes JSONObject.put remove the key, so the request then carries an empty
        // body.
        jsonObject.put("searchPhone", phone);
        String url = "maixgo-app/relation/getAssociationMemberByPhone";
        send(url, jsonObject, listener, errorListener);
    }


}
