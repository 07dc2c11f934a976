// Stand-in for the Xiaomi MiPush SDK: only the members this app calls; it registers nowhere and
// never reports a register id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Registration with the Xiaomi push service.
 */
public class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
