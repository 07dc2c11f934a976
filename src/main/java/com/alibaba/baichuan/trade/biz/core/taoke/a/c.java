/*
 * Adapts the tunion trade request interface to AlibcMtop. sendRequest copies each field of the
 * incoming request into a NetworkRequest and hands it to AlibcMtop, along with a d listener that
 * relays the result to the caller's callback. Field a is the flag that getMtopEnabled reports.
 */
package com.alibaba.baichuan.trade.biz.core.taoke.a;

import com.alibaba.baichuan.trade.common.adapter.mtop.AlibcMtop;
import com.alibaba.baichuan.trade.common.adapter.mtop.NetworkRequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class c implements com.alimama.tunion.trade.a.e {

    /**
     * The field is public and defaults to true, so Mtop is reported as enabled unless a caller
     * clears it.
     */
    public boolean a = true;

    // Copies the string parameters into a map of serializable values
    public Map<String, Serializable> a(Map<String, String> params) {
        // Each String value is already Serializable, so putAll copies the entries unchanged into a
        // fresh map; a null params map makes putAll throw NullPointerException.
        Map<String, Serializable> result = new HashMap<>();
        result.putAll(params);
        return result;
    }

    @Override
    public boolean getMtopEnabled() {
        return this.a;
    }

    @Override
    public void sendRequest(com.alimama.tunion.trade.b.b request, com.alimama.tunion.trade.b.a callback) {
        // A null request is dropped without calling the callback.
        if (request != null) {
            NetworkRequest networkRequest = new NetworkRequest();
            networkRequest.accessToken = request.n();
            networkRequest.apiName = request.b();
            networkRequest.apiVersion = request.c();
            networkRequest.authParams = request.j();
            networkRequest.extHeaders = request.l();
            networkRequest.isPost = request.h();
            networkRequest.isVip = request.o();
            networkRequest.needAuth = request.f();
            networkRequest.needCache = request.e();
            networkRequest.needLogin = request.d();
            networkRequest.needWua = request.g();
            networkRequest.openAppKey = request.m();
            networkRequest.paramMap = a(request.p());
            networkRequest.requestType = request.i();
            networkRequest.timeOut = request.k();
            AlibcMtop.getInstance().sendRequest(new d(this, callback), networkRequest);
        }
    }
}
