/*
 * Logs the error code of a failed push client connection and takes no further action, so no retry
 * starts here.
 */
package com.obraren.xmaili.push;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.obraren.xmaili.business.utils.LogUtils;

final class HuaweiConnectionFailedListener implements HuaweiApiClient.OnConnectionFailedListener {
    /**
     * 与HMS Core连接失败后回调，记录错误码
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        LogUtils.log("推送初始化 错误信息" + result.getErrorCode());
    }
}
