// Stand-in for the Alibaba Baichuan SDK: only the members this app calls; it asks the device's
// ConnectivityManager.
package com.alibaba.baichuan.trade.common.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network checks.
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Whether a network is connected. The misspelt name is the SDK's.
     */
    public static boolean isNetworkAvaiable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
