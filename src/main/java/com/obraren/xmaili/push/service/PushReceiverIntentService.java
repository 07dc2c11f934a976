/*
 * Receives the push SDK's callbacks and feeds the app's PushMessageManager singleton, which each
 * path fetches by context. A transmitted message has its payload bytes turned into a String,
 * parsed as a JSONObject, converted by PushDataParser into a MessageInfo and passed to
 * onMessageReceived. A failure at any step ends that message quietly. Client ids are forwarded
 * with the constant 1 as the first argument. Message ids and raw payloads are logged only when
 * DebugConfig.isDebug() is true, but the parsed MessageInfo is always logged.
 */
package com.obraren.xmaili.push.service;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.orhanobut.logger.Logger;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.push.PushMessageManager;
import com.obraren.xmaili.push.data.MessageInfo;
import com.obraren.xmaili.push.data.PushDataParser;

import org.json.JSONObject;

/**
 * Only two push callbacks act on the app: a transmitted payload goes to handleTransmitMessage and
 * a new client id goes to PushMessageManager. The other callbacks only log their values.
 */
public class PushReceiverIntentService extends GTIntentService {

    public PushReceiverIntentService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Logger.t("GTIntentService").d("onReceiveServicePid -> pid = " + pid);

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Logger.t("GTIntentService").d("onReceiveMessageData -> msg = " + msg.toString());

        //处理透传消息
        handleTransmitMessage(msg);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.t("GTIntentService").d("onReceiveClientId -> clientid = " + clientid);

        // Called every time the push service reports a client id, so PushMessageManager receives repeats
        // as well as changes.
        PushMessageManager.getInstance(context).updateClientId(1, clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Logger.t("GTIntentService").d("onReceiveOnlineState -> online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Logger.t("GTIntentService").d("onReceiveCommandResult -> msg = " + cmdMessage.toString());
    }

    /**
     * 处理外部透传信息
     */
    private void handleTransmitMessage(GTTransmitMessage msg) {
        // A null message has nothing to parse, so it is ignored without reaching the manager.
        if (msg == null) {
            return;
        }

        if(DebugConfig.isDebug()) {
            Logger.t("GTIntentService").d("MessageId = " + msg.getMessageId() +
                    " --- PayloadId = " + msg.getPayloadId() + " --- TaskId = " + msg.getTaskId());
        }

        // The application context is passed rather than the service, so the singleton is not built
        // from this service's context.
        PushMessageManager pushManager = PushMessageManager.getInstance(getApplicationContext());
        byte[] payload = msg.getPayload();
        if (payload != null) {
            // The bytes are decoded with the platform default charset, which on Android is UTF-8.
            String data = new String(payload);
            if(DebugConfig.isDebug()) {
                Logger.t("GTIntentService").d("Payload: " + data);
            }

            // 透传消息处理
            if (data != null && !TextUtils.isEmpty(data)) {
                // If the payload is not valid JSON, the exception is only printed and object stays
                // null, so the message is dropped.
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                if(object != null) {
                    MessageInfo messageInfo = PushDataParser.parseMessageInfoFromJSONObject(object);
                    // The parser may return null for JSON it cannot map, and such messages never
                    // reach onMessageReceived.
                    if(messageInfo != null) {
                        Logger.t("GTIntentService").d(messageInfo.toString());
                        pushManager.onMessageReceived(messageInfo);
                    }
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
