/*
 * Turns one push/list answer into a single callback. onResponse parses the "result" array with
 * fastjson, and onErrorResponse reports failure. deliver sends either outcome to the first-page or
 * further-page callback, as chosen by more.
 */
package com.obraren.xmaili.push.manager;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.push.data.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One push/list answer: the "result" array as messages, or a failure for any error (a 999 when
 * logged out included).
 */
class PushListListener implements Response.Listener<JSONObject>, Response.ErrorListener {

    final PushDataManager manager;
    final boolean more;

    PushListListener(PushDataManager manager, boolean more) {
        this.manager = manager;
        this.more = more;
    }

    @Override
    public void onResponse(JSONObject response) {
        List<MessageInfo> messages = null;
        try {
            messages = JSON.parseArray(response.optString("result"), MessageInfo.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
            deliver(false, null);
            return;
        }
        // A missing or null array still counts as success, with an empty list, so success never
        // arrives with null.
        deliver(true, messages != null ? messages : new ArrayList<MessageInfo>());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        deliver(false, null);
    }

    /**
     * PushDataManager also calls this when building the request throws, so that failure reaches
     * the same callback.
     */
    void deliver(boolean success, List<MessageInfo> messages) {
        if (more) {
            manager.callback.onMoreMessagesLoaded(success, messages);
        } else {
            manager.callback.onMessagesLoaded(success, messages);
        }
    }
}
