// Stand-in for the Huawei HMS push SDK: only the members this app calls; it asks HMS for nothing.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

/**
 * The HMS push service.
 */
public class HuaweiPush {

    public static final Api PUSH_API = new Api("HuaweiPush.API");

    private HuaweiPush() {
    }

    /**
     * Push calls made through a connected client.
     */
    public static class HuaweiPushApi {

        private HuaweiPushApi() {
        }

        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return new PendingResult<>();
        }

        public static void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable) {
        }
    }
}
