/*
 * Receives the asynchronous token result and only logs the token and return code. A null result or
 * a missing TokenResp is ignored.
 */
package com.obraren.xmaili.push;

import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.entity.push.TokenResp;
import com.huawei.hms.support.api.push.TokenResult;
import com.obraren.xmaili.business.utils.LogUtils;

class TokenResultCallback implements ResultCallback {
    final TokenFetchTask fetchTask;
    TokenResultCallback(TokenFetchTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void onResult(Object o) {
        // The cast assumes getToken delivers a TokenResult; anything else throws
        // ClassCastException.
        TokenResult result = (TokenResult) o;
        handleTokenResult(result);
    }

    /**
     * 输出获取到的token信息和返回码
     */
    public void handleTokenResult(TokenResult result) {
        if (result == null) {
            return;
        }
        TokenResp tokenRes = result.getTokenRes();
        if (tokenRes != null) {
            LogUtils.log("推送初始化 getToken=" + tokenRes.getToken() + " getRetCode=" + tokenRes.getRetCode());
        }
    }
}
