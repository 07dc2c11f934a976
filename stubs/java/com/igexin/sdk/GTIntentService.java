// Stand-in for the Getui push SDK: the base class of the app's push receiver. PushManager creates the
// registered subclass and calls these callbacks on the main thread.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Receives what the push service reports: its process id, the client id, online state, command
 * results and pass-through messages.
 */
public abstract class GTIntentService extends Service {

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Gives a receiver made by PushManager its application context.
     */
    void attach(Context context) {
        attachBaseContext(context);
    }
}
