/*
 * Reads lists and single items for the college section: articles, courses, reading and sharing
 * records, and the tab's module list. Every method builds a small JSON body, with paging or an id,
 * and queues it through BaseApi.send.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商学院接口
 */
public class CollegeApi extends BaseApi{

    public CollegeApi(Context context) {
        super(context);
    }

    public void getArticleList(int pageNum,int pageSize,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
    throws JSONException{
        JSONObject jsonObject = new JSONObject();
        // pageNum and pageSize are sent unchecked; getCourseList builds the same body, so a change
        // to the paging keys must be made in both.
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        String url = "maixgo-app/college/articleList";
        send(url, jsonObject, listener, errorListener);
    }
    
    public void getCourseList (int pageNum,int pageSize,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
    throws JSONException{
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        // The body is the same as in getArticleList; only the path differs.
        String url = "maixgo-app/college/courseList";
        send(url, jsonObject, listener, errorListener);
    }
    
    public void getArticleRead (int id,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
    throws JSONException{
        JSONObject jsonObject = new JSONObject();
        // id is sent as a JSON number with no check on its value.
        jsonObject.put("id", id);
        String url = "maixgo-app/college/articleRead";
        send(url, jsonObject, listener, errorListener);
    }
    
    public void getCourseShare (int id,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
    throws JSONException{
        JSONObject jsonObject = new JSONObject();
        // The body is the same as in getArticleRead, posted to the course share path.
        jsonObject.put("id", id);
        String url = "maixgo-app/college/courseShare";
        send(url, jsonObject, listener, errorListener);
    }


    /**
     * 获取商学院 tab 的模块列表
     */
    public void getMallTabModule(Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
            throws JSONException{
        JSONObject jsonObject = new JSONObject();
        //tab  id 9为商学院
        jsonObject.put("tabId", 9);
        // This is the path MallApi.listModule uses; here the tab id is fixed instead of taken as a
        // parameter.
        String url = "maixgo-app/mallTab/listModule";
        send(url, jsonObject, listener, errorListener);
    }
}
