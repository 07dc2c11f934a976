/*
 * Base class for every endpoint wrapper in this package. It holds the application context, the
 * shared app-level Volley queue and an optional tag. send goes through sendRequest, which puts the
 * environment base URL in front of the path. enqueue then wraps the call in an ApiRequest, tags it
 * when allowed and queues it.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.net.ApiRequest;
import com.obraren.xmaili.business.net.BaseUrlProvider;
import com.obraren.xmaili.business.net.RequestQueueProvider;

import org.json.JSONObject;

/**
 * 网络API抽象
 */
public abstract class BaseApi {
    /**
     * The tag is read when each request is queued, so only requests sent after setTag carry it;
     * while the tag is null no request is tagged.
     */
    protected Object tag;
    protected RequestQueue requestQueue;
    protected Context context;

    /**
     * 使用应用级请求队列
     */
    protected BaseApi(Context context){
        // Storing the application context keeps this object from holding on to an Activity that
        // was passed in.
        this.context = context.getApplicationContext();
        requestQueue = RequestQueueProvider.getAppRequestQueue(this.context);
    }

    /**
     * 可选是否使用应用级请求队列
     */
    protected BaseApi(Context context,boolean isAppQueue) {
        this.context = context.getApplicationContext();
        // The app keeps a single queue, so both choices get the app-level one.
        requestQueue = RequestQueueProvider.getAppRequestQueue(this.context);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Cancels the tagged requests, then drops the queue and the context. No send may follow,
     * because enqueue adds straight to requestQueue.
     */
    public void destroy() {
        if (tag != null) {
            cancelByTag(tag);
        }
        requestQueue = null;
        context = null;
    }

    public void cancelByTag(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * 发送请求到服务器， 使用到请求队列
     *
     */
    public void send(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                     Response.ErrorListener errorListener) {
        // Always cancellable; call sendRequest with false to keep a request out of cancelByTag and
        // destroy.
        sendRequest(url, true, jsonRequest, listener, errorListener);
    }

    /**
     * 发送请求到服务器， 使用到请求队列
     *
     */
    public void sendRequest(String url, boolean isCancelable, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        // Example: checkUpdate's path becomes the base URL for the current DebugConfig environment
        // followed by maixgo-app/app/checkUpdate.
        enqueue(BaseUrlProvider.getBaseUrl(DebugConfig.getEnvironment()) + url, isCancelable, jsonRequest, listener,
                errorListener);
    }

    public void enqueue(String absoluteUrl, boolean isCancelable, JSONObject jsonRequest,
                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Callers pass null when there are no parameters, and the request then carries an empty
        // JSON object.
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        final ApiRequest request = new ApiRequest(context, absoluteUrl, jsonRequest, listener, errorListener);
        // 设置 tag， 可以取消请求
        if (isCancelable && tag != null) {
            request.setTag(tag);
        }
        requestQueue.add(request);
    }
}
