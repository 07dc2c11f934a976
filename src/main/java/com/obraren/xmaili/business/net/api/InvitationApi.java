/*
 * Invitation calls: the bound red-package code, a clipboard text check, opening the red package
 * and the inviter's profile. Each method queues a body, empty or holding one string, through
 * BaseApi.send.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请 接口类
 */
public class InvitationApi extends BaseApi {

    public InvitationApi(Context context) {
        super(context);
    }


    public void getInviteCodeBindRedpackage(Response.Listener<JSONObject> listener,
                                            Response.ErrorListener errorListener) throws JSONException{
        // A null body is sent as an empty object by enqueue.
        String url = "maixgo-app/relation/getInviteCodeBindRedpackage";
        send(url, null, listener, errorListener);
    }

    /**
     * 判断粘贴板邀请码
     */
    public void checkClipText(String clipText,Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // The clipboard text is posted unchanged; no parsing of a code happens here.
        jsonObject.put("clipText", clipText);
        String url = "maixgo-app/invitation/checkClipText";
        send(url, jsonObject, listener, errorListener);
    }

    public void openRedpack(Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // This call sends an explicit empty object, which has the same effect as passing null.
        String url = "maixgo-app/invitation/openRedpack";
        send(url, jsonObject, listener, errorListener);
    }

    /**
     * 获取邀请人的信息
     */
    public void getInvitationUserInfo(String code,Response.Listener<JSONObject> listener,
                                      Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // The code argument is sent under the key shareId.
        jsonObject.put("shareId", code);
        String url = "maixgo-app/invitation/userInfo";
        send(url, jsonObject, listener, errorListener);
    }

}
