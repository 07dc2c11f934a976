// Stand-in for the Getui push SDK: only the members this app calls, plus a hook to hand the app a
// message. It talks to no push server: once the SDK is initialised and a receiver service is
// registered, it makes a client id (a random UUID, kept for the process) and delivers it to the
// receiver's onReceiveClientId on the main thread. deliverMessage(payload) passes bytes to the
// receiver's onReceiveMessageData as a pass-through message, as the push server would.
package com.igexin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Starts the push SDK and keeps the app's receiver service.
 */
public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private Context appContext;
    private Class<? extends GTIntentService> receiverClass;
    private GTIntentService receiver;
    private String clientId;
    private int messageCount;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the SDK. userServiceClass is the app's own push service, which this stand-in does not
     * need.
     */
    public void initialize(Context context, Class<?> userServiceClass) {
        synchronized (this) {
            appContext = context.getApplicationContext();
            // A new start of the SDK starts the receiver afresh with this context.
            receiver = null;
        }
        deliverClientId();
    }

    /**
     * Sets the service that receives the SDK's callbacks.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        synchronized (this) {
            receiverClass = serviceClass;
            receiver = null;
        }
        // Before initialize this does nothing: initialize delivers the id then.
        deliverClientId();
    }

    /**
     * Hands the registered receiver a pass-through message carrying payload, on the main thread.
     * Returns false when no receiver is registered.
     */
    public static boolean deliverMessage(final byte[] payload) {
        final PushManager manager = INSTANCE;
        final String taskId;
        final String messageId;
        synchronized (manager) {
            if (manager.appContext == null || manager.receiverClass == null) {
                return false;
            }
            manager.messageCount++;
            taskId = "task-" + manager.messageCount;
            messageId = UUID.randomUUID().toString().replace("-", "");
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GTIntentService service = manager.receiver();
                if (service != null) {
                    service.onReceiveMessageData(manager.appContext,
                            new GTTransmitMessage(taskId, messageId, messageId, payload));
                }
            }
        });
        return true;
    }

    /**
     * Sends the client id once both the SDK is initialised and a receiver is registered.
     */
    private void deliverClientId() {
        final String id;
        synchronized (this) {
            if (appContext == null || receiverClass == null) {
                return;
            }
            if (clientId == null) {
                clientId = UUID.randomUUID().toString().replace("-", "");
            }
            id = clientId;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GTIntentService service = receiver();
                if (service != null) {
                    service.onReceiveClientId(appContext, id);
                }
            }
        });
    }

    /**
     * The receiver service, made and started on first use, as the system would start it.
     */
    private synchronized GTIntentService receiver() {
        if (receiver == null && receiverClass != null) {
            try {
                GTIntentService service = receiverClass.getDeclaredConstructor().newInstance();
                service.attach(appContext);
                service.onCreate();
                receiver = service;
            } catch (Exception e) {
                Log.e(TAG, "cannot start " + receiverClass.getName(), e);
            }
        }
        return receiver;
    }

    /**
     * Posts to the main thread, so the receiver hears from the SDK after the caller has returned.
     */
    private static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
