/*
 * Singleton over BaseApi for the push endpoints. Each request method builds a JSON body from its
 * arguments and passes it to send, along with its ApiPaths entry and the caller's listeners. A
 * failure while building the body reaches the caller as a JSONException.
 */
package com.obraren.xmaili.push.net;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.xmaili.business.constants.ApiPaths;
import com.obraren.xmaili.business.net.api.BaseApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送接口：上传推送渠道的id，获取消息列表
 */
public class PushApi extends BaseApi {

    private static PushApi instance;

    private PushApi(Context context) {
        super(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. The context of the
     * first call is the one kept, and later contexts are ignored until releaseInstance.
     */
    public static synchronized PushApi getInstance(Context context) {
        if (instance == null) {
            instance = new PushApi(context);
        }
        return instance;
    }

    /**
     * Drops the shared instance; the next getInstance makes a new one.
     */
    public static synchronized void releaseInstance() {
        if (instance != null) {
            // destroy runs on the old instance before the reference is cleared; callers still
            // holding that instance keep the old object.
            instance.destroy();
            instance = null;
        }
    }

    /**
     * 上传推送id
     *
     * @param type     推送渠道：1 个推，2 小米，3 华为
     * @param clientId 渠道返回的id
     */
    public void uploadPushId(int type, String clientId, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("pushId", clientId);
        send(ApiPaths.PushApi.uploadPushId, jsonObject, listener, errorListener);
    }

    /**
     * 消息列表
     *
     * @param type 消息类型，0 为全部
     */
    public void getPushList(int type, int pageNum, int pageSize, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // These three keys form the whole push/list request body, so renaming one changes what the
        // request sends.
        jsonObject.put("type", type);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        send(ApiPaths.PushApi.pushList, jsonObject, listener, errorListener);
    }
}
