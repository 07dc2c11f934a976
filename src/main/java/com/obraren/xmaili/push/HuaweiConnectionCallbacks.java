/*
 * Reacts to the push client's connection state. A successful connection starts a token request,
 * while a suspension does nothing.
 */
package com.obraren.xmaili.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.obraren.xmaili.business.utils.LogUtils;

final class HuaweiConnectionCallbacks implements HuaweiApiClient.ConnectionCallbacks {

    /**
     * 与HMS Core连接成功后回调
     */
    @Override
    public void onConnected() {
        LogUtils.log("推送初始化 HuaweiApiClient 连接成功");
        //获取token
        HuaweiPushHelper.fetchToken();
    }

    /**
     * 与HMS Core的连接断开
     */
    @Override
    public void onConnectionSuspended(int errorCode) {
    }
}
