package com.obraren.xmaili.business.crashreport;

import android.util.Log;

/**
 * Error log of the crash reporter. It writes straight to the system log, since the app's own logging may be the
 * thing that failed.
 */
public class CrashLog {

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
