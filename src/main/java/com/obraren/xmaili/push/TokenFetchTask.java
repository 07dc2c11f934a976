/*
 * Requests the push token on its own thread when the client is connected. If the client exists but
 * is not connected, the task only reconnects, and a later successful connection fetches the token
 * through onConnected.
 */
package com.obraren.xmaili.push;

import com.huawei.hms.support.api.push.HuaweiPush;
import com.obraren.xmaili.business.utils.LogUtils;

final class TokenFetchTask implements Runnable {

    /**
     * 获取token
     */
    @Override
    public void run() {
        if (HuaweiPushHelper.client != null && !HuaweiPushHelper.client.isConnected()) {
            LogUtils.log("推送初始化 获取token失败，原因：HuaweiApiClient未连接");
            HuaweiPushHelper.client.connect();
        } else {
            LogUtils.log("推送初始化 异步接口获取push token");
            HuaweiPush.HuaweiPushApi.getToken(HuaweiPushHelper.client).setResultCallback(new TokenResultCallback(this));
        }
    }
}
