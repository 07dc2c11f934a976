/*
 * Builds the push client and keeps it in a static field that TokenFetchTask also reads. The
 * callbacks are registered before connect(), so a successful connection triggers a token fetch.
 */
package com.obraren.xmaili.push;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;

public class HuaweiPushHelper {

    private static final String LOG_PREFIX = "推送初始化 ";

    static HuaweiApiClient client;

    public static void init(Context context) {
        // 创建HuaweiApiClient实例
        client = new HuaweiApiClient.Builder(context)
                .addApi(HuaweiPush.PUSH_API)
                .build();
        client.setConnectionCallbacks(new HuaweiConnectionCallbacks());
        client.setConnectionFailedListener(new HuaweiConnectionFailedListener());
        // 建立连接
        client.connect();
        HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(client, true);
    }

    /**
     * Each call starts a new thread.
     */
    static void fetchToken() {
        //开启子线程调用获取token接口
        new Thread(new TokenFetchTask()).start();
    }

    public static void disconnect() {
        // Does nothing if init was never called.
        if (client != null) {
            client.disconnect();
        }
    }

}
