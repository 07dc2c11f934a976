package com.obraren.xmaili.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service the Getui SDK is started with (PushManager.initialize); the SDK runs its
 * connection in it. It offers no binding of its own.
 */
public class PushSupportService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
