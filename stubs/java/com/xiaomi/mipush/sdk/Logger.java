// Stand-in for the Xiaomi MiPush SDK: only the members this app calls; the SDK has nothing to log.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/**
 * Where the push SDK writes its log lines.
 */
public class Logger {

    private Logger() {
    }

    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
