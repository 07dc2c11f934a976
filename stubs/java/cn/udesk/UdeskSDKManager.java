// Stand-in for the Udesk customer service SDK: only the members this app calls. There is no Udesk
// server to chat with, so entering the chat opens nothing.
package cn.udesk;

import android.content.Context;
import android.util.Log;

import cn.udesk.config.UdeskConfig;

/**
 * Sets up the customer service SDK and opens its chat screen.
 */
public class UdeskSDKManager {
    private static final String TAG = "UdeskSDKManager";
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private UdeskSDKManager() {
    }

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
    }

    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        Log.i(TAG, "entryChat: no customer service here, sdk_token=" + sdkToken);
    }
}
