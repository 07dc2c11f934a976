package com.obraren.xmaili.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.push.PushMessageManager;

/**
 * Receives the tap on a push notification (PushMessageManager.ACTION_ROUTER) and opens the message's
 * noticeBarUrl, carried as KEY_ROUTER. An empty url opens nothing.
 */
public class RouterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PushMessageManager.ACTION_ROUTER.equals(intent.getAction())) {
            NavigationUtils.navigate(intent.getStringExtra(PushMessageManager.KEY_ROUTER), context);
        }
    }
}
