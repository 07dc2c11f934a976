package com.obraren.xmaili.business.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A JSON POST to the app server. The body is sent as is, with the common header as the "phead"
 * HTTP header. Replies are {code, desc, result}: code 100 reaches the listener with the whole
 * reply, any other code reaches the error listener as a {@link CommonServerError}.
 */
public class ApiRequest extends JsonRequest<JSONObject> {

    private static final int CODE_SUCCESS = 100;

    private static final int TIMEOUT_MS = 15000;

    /**
     * Taken when the request is made, so it carries the token of that moment.
     */
    private final String phead;

    public ApiRequest(Context context, String url, JSONObject body, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        super(Method.POST, url, body != null ? body.toString() : null, listener, errorListener);
        phead = BaseUrlProvider.getPhead(context.getApplicationContext()).toString();
        // A POST is never answered from the cache, and never sent twice.
        setShouldCache(false);
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("phead", phead);
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            JSONObject reply = new JSONObject(json);
            int code = reply.optInt("code", -1);
            if (code != CODE_SUCCESS) {
                return Response.error(new CommonServerError(code, reply.optString("desc"), response.statusCode));
            }
            return Response.success(reply, null);
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
