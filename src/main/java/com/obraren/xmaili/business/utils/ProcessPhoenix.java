package com.obraren.xmaili.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app from its launcher activity, e.g. after the test mode switched the server host
 * and cleared the saved account.
 */
public class ProcessPhoenix {

    /**
     * Starts the launcher activity in a new task and clears every activity of the old task, so
     * the app starts over as from the home screen. The process keeps running: singletons and
     * static state survive, which is why callers clear what must not carry over first.
     */
    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
