/*
 * Listener that turns an AlibcMtop response into a call on the tunion callback, parsing the
 * response's JSON text on both the error and the success path.
 */
package com.alibaba.baichuan.trade.biz.core.taoke.a;

import com.alibaba.baichuan.trade.common.adapter.mtop.NetworkClient;
import com.alibaba.baichuan.trade.common.adapter.mtop.NetworkResponse;

import org.json.JSONException;
import org.json.JSONObject;

class d implements NetworkClient.NetworkRequestListener {
    final c b;
    /**
     * The callback may be null, so each notification checks it first.
     */
    final com.alimama.tunion.trade.b.a a;

    d(c sender, com.alimama.tunion.trade.b.a callback) {
        this.b = sender;
        this.a = callback;
    }

    @Override
    public void onError(int seqNo, NetworkResponse response) {
        // A null response is ignored, and the callback gets no notification.
        if (response != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
                if (this.a != null) {
                    // When the error data cannot be parsed, the callback gets code 0, an empty
                    // message and no JSON, in place of the sequence number.
                    this.a.a(0, "", null);
                }
                return;
            }
            if (this.a != null) {
                this.a.a(seqNo, response.errorMsg, jsonObject);
            }
        }
    }

    @Override
    public void onSuccess(int seqNo, NetworkResponse response) {
        if (response != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response.jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
                // Unlike the error path, a parse failure on success returns without notifying the
                // callback.
                return;
            }
            if (this.a != null) {
                this.a.a(seqNo, jsonObject == null ? new JSONObject() : jsonObject);
            }
        }
    }
}
