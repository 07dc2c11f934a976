/*
 * Three list calls that post to the same path, maixgo-app/topic/listByTopicType, each with
 * pageNum, pageSize and topicType. Two of them add materialId, one as a String and one as an int,
 * so the JSON type of that value depends on which method is used.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 获取专题信息
 */
public class TopicApi extends BaseApi {

    public TopicApi(Context context) {
        super(context);
    }

    public TopicApi(Context context, boolean isAppQueue) {
        super(context, isAppQueue);
    }


    /**
     * 按专题类型获取列表
     */
    public void listByTopicType(int topicType, int pageNum,int pageSize,
                                               Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
            throws Exception{
        JSONObject jsonObject = new JSONObject();

        // Only paging and type go in here; the absence of materialId is what tells this body apart
        // from the other two.
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("topicType", topicType);
        String url = "maixgo-app/topic/listByTopicType";
        send(url, jsonObject, listener, errorListener);
    }


    /**
     * 按素材id和专题类型获取列表
     */
    public void listByMaterialAndTopicType(String materialId,int topicType,int pageNum,int pageSize,
                                                          Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
            throws Exception{
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        // materialId is sent as a JSON string. A null value removes the key, which makes the body
        // the same as the one from listByTopicType.
        jsonObject.put("materialId", materialId);
        jsonObject.put("topicType", topicType);
        String url = "maixgo-app/topic/listByTopicType";
        send(url, jsonObject, listener, errorListener);
    }

    public void listByMaterialIdAndTopicType(int materialId,int topicType,int pageNum,int pageSize,
                                               Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
            throws Exception{
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        // Same body as listByMaterialAndTopicType but with a numeric materialId, for example 12
        // instead of "12".
        jsonObject.put("materialId", materialId);
        jsonObject.put("topicType", topicType);
        String url = "maixgo-app/topic/listByTopicType";
        send(url, jsonObject, listener, errorListener);
    }



}
