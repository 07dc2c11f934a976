/*
 * Central store and dispatcher for push messages. It keeps an in-memory list backed by a database
 * model, and it saves, loads, updates and deletes messages through background tasks. It also shows
 * system notifications for new messages, and every outcome is reported as a PushEvent with a
 * numeric id on the default EventBus. The package's tasks read and write the list, the loaded flag
 * and the data model directly. destroy() nulls the model and the singleton, so later tasks see no
 * model. Push client ids are stored per channel and uploaded.
 */
package com.obraren.xmaili.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.HandlerThread;
import android.support.v4.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.utils.LogUtils;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.push.event.PushEvent;
import com.obraren.xmaili.push.net.PushApi;
import com.obraren.xmaili.push.data.MessageComparator;
import com.obraren.xmaili.push.data.MessageInfo;
import com.obraren.xmaili.push.data.PushDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送信息管理类
 */

public class PushMessageManager {

    /**
     * Turns on the per-message debug logging in the tasks.
     */
    final boolean debug = DebugConfig.isDebug();
    final String tag = getClass().getSimpleName();
    public static final String ACTION_ROUTER = "router_action";

    public static final String KEY_ROUTER = "router_key";
    public static final String KEY_CLIENT_STAT = "clientStat";
    public static final String KEY_SERVER_ID = "serverId";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_NOTIFY_ID = "notify_id";
    private static final String CHANNEL_ID = "push_message";

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PushMessageManager instance;
    PushDataModel dataModel;
    private HandlerThread thread;
    private PushApi pushDb;

    Context context;
    /**
     * The tasks trust this list only when loaded is true; otherwise they reload it from the
     * database.
     */
    ArrayList<MessageInfo> messageInfos;
    MessageComparator comparator;
    SharedPrefs preferences;
    boolean loaded = false;

    private static NotificationManager notificationManager;
    private Notification notification;
    private NotificationCompat.Builder builder;
    private Random random;
    /**
     * These are the inclusive bounds, 1000 to 100000, for the random request codes and
     * notification ids.
     */
    int maxNotifyId = 100000;
    int minNotifyId = 1000;

    /**
     * 获取PushManager对象
     */
    public static PushMessageManager getInstance(Context context) {
        // Only the first caller's context is used; later arguments are ignored until destroy
        // resets the instance.
        if (instance == null) {
            synchronized (PushMessageManager.class) {
                if (instance == null) {
                    instance = new PushMessageManager(context);
                }
            }
        }
        return instance;
    }

    private PushMessageManager(Context context) {
        // The application context is kept so that the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        dataModel = PushDataModel.getInstance(context);
        pushDb = PushApi.getInstance(context);
        thread = new HandlerThread("PushManager");
        thread.start();
        messageInfos = new ArrayList<>();
        comparator = new MessageComparator();
        preferences = SharedPrefs.getAccountPrefs(context);
        initNotification();
    }


    private void initNotification() {
        random = new Random();
        notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Since Android 8 a notification is shown only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Every notification shares this builder; showNotification overwrites its intent, title,
        // text and time each time.
        builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.business_app_icon)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setTicker("您有一条新通知");
    }

    public void updateClientId(int type, final String clientId) {
        // The id is stored locally before the upload, so it is kept even when the upload fails or
        // its request cannot be built.
        saveClientId(clientId, type);
        try {
            LogUtils.log("updateClientID  " + type + "   " + clientId);
            // Both listeners only log the outcome.
            pushDb.uploadPushId(type, clientId, new SaveClientIdSuccessListener(this), new SaveClientIdErrorListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.log("绑定pushId失败" + e.getMessage());
        }
    }

    /**
     * 收到消息做处理，需要时弹出通知
     */
    public void onMessageReceived(MessageInfo mMessageInfo) {
        handleMessage(mMessageInfo, true);
    }


    /**
     * 收到消息做处理，不弹出通知
     */
    public void onMessageReceivedSilently(MessageInfo mMessageInfo) {
        handleMessage(mMessageInfo, false);
    }

    /**
     * @param messageInfo 收到的消息信息
     * @param notify      是否展示是notification
     */
    public void handleMessage(final MessageInfo messageInfo, boolean notify) {
        LogUtils.log("messageInfo" + (messageInfo != null ? messageInfo.toString() : messageInfo));
        // Locking on the class object makes concurrent calls run this block one at a time.
        synchronized (this.getClass()) {
            // Event 4 is posted for every message, duplicates included. Saving and the
            // notification step are skipped when the serverId is already in the database.
            postEvent(4);
            if (!hasMessage(messageInfo.getServerId())) {
                saveMessage(messageInfo);
                // In state 1, notify alone decides. In any other state, pass-through messages
                // (getPassThrough() == 1) get no notification either.
                if (StatusBarUtils.getState() == 1) {
                    if (notify) {
                        showNotificationIfNeeded(messageInfo);
                    }
                } else {
                    if (notify && messageInfo.getPassThrough() != 1) {
                        showNotificationIfNeeded(messageInfo);
                    }
                }
            }
        }
    }


    /**
     * 存储信息
     */
    public synchronized void saveMessage(final MessageInfo messageInfo) {
        if (messageInfo != null) {
            // The send time is overwritten with the local receive time.
            messageInfo.setSendTime(System.currentTimeMillis());
            // A message without a user id (-1) takes the current user's id. If no user is logged
            // in it gets Integer.MIN_VALUE instead of -1.
            if (messageInfo.getUserId() == -1) {
                messageInfo.setUserId(getUserId());
            }
            if (messageInfo.getUserId() == -1) {
                messageInfo.setUserId(Integer.MIN_VALUE);
            }
            // Storing and the cache update happen in SaveMessageTask, run through TaskRunner.
            TaskRunner.execute(new SaveMessageTask(this, messageInfo));
        }
    }

    /**
     * 根据serverId判断当前的消息是否已经存在
     */
    public boolean hasMessage(String serverId) {
        // Checks the database, not the cache, so it works before the list is loaded.
        return dataModel.hasMessageByServerId(serverId);
    }

    /**
     * 删除单个消息
     */
    public void deleteMessage(long id) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setId(id);
        //开始
        postEvent(8);
        // Runs on the calling thread and counts any result other than -1 as success. Event 9 here
        // carries no payload, unlike the one from DeleteMessagesTask.
        if (dataModel.deleteMessageFromDb(messageInfo) != -1) {
            //成功
            postEvent(9);
        } else {
            //失败
            postEvent(10);
        }
    }

    /**
     * 全部删除，完成后加入新列表表
     */
    public long replaceAllMessages(List<MessageInfo> messageInfos) {
        // Existing rows are removed before the new list is inserted; the return value comes
        // straight from addMessageListToDb.
        dataModel.clearAllData();
        return dataModel.addMessageListToDb(messageInfos);
    }

    public void loadMessages() {
        // Uses the cache when it is already loaded.
        loadAllMessages(false);
    }

    /**
     * The async flag goes to LoadMessagesTask as forceReload, so true reloads from the database
     * even when the cache is loaded. Event 5 is posted before the task starts.
     */
    public void loadAllMessages(boolean async) {
        //开始
        postEvent(5);
        //异步加载
        TaskRunner.execute(new LoadMessagesTask(this, async));
    }

    /**
     * 删除本地消息列表中的所有包含在messageInfos中的消息
     */
    public void deleteMessages(final ArrayList<MessageInfo> messageInfos, boolean async) {
        // async doubles as the task's notify flag. When it is false, neither this start event nor
        // any result event is posted.
        if (async) {
            //开始
            postEvent(8);
        }
        //异步更新
        TaskRunner.execute(new DeleteMessagesTask(this, messageInfos, async));
    }

    /**
     * 开启异步更改数据库和本地数据
     */
    public void updateMessage(final MessageInfo messageInfo, boolean async) {
        // The same rule as in deleteMessages holds: async also decides whether UpdateMessageTask
        // posts event 12 or 13.
        if (async) {
            //开始
            postEvent(11);
        }
        //异步更新
        TaskRunner.execute(new UpdateMessageTask(this, messageInfo, async));
    }

    final int getUserId() {
        // Looks up the account provider by route path. It returns -1 when no provider is found or
        // the provider has no user info.
        AccountProvider accountProvider = (AccountProvider) ARouter.getInstance().build("/acount/AccountProviderImpl").navigation();
        return accountProvider != null ? (accountProvider.getUserInfo(context) != null ? accountProvider.getUserInfo(context).getUserId() : -1) : -1;
    }


    /**
     * 保存推送返回的ClientID到本地
     *
     * @param clientId 推送返回的唯一性的ID
     * @param type     推送渠道类型
     */
    public void saveClientId(String clientId, int type) {
        SharedPrefs preferences = SharedPrefs.getAccountPrefs(context);
        // Types 1, 2 and 3 each write their own id key and type key. Any other type writes
        // nothing, though apply() still runs.
        switch (type) {
            case 1:
                preferences.putString("push_key_clientid_getui", clientId);
                preferences.putInt("push_key_type_getui", type);
                break;
            case 2:
                preferences.putString("push_key_registerid_xiaomi", clientId);
                preferences.putInt("push_key_type_xiaomi", type);
                break;
            case 3:
                preferences.putString("push_key_token_huawei", clientId);
                preferences.putInt("push_key_type_huawei", type);
                break;
            default:
                break;
        }
        preferences.apply();
    }

    public void postEvent(int eventId) {
        EventBus.getDefault().post(new PushEvent(eventId));
    }

    public void postEvent(int eventId, Object obj) {
        EventBus.getDefault().post(new PushEvent(eventId, obj));
    }

    public synchronized void postResponse(MessageInfo messageInfo) {
        try {
            // Event 16 is posted with the raw parameter string only when that string parses as a
            // JSON object. A parse failure is printed and nothing is posted.
            JSONObject jsonObject = new JSONObject(messageInfo.getResponseParams());
            if (jsonObject != null) {
                postEvent(16, messageInfo.getResponseParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 主动弹出消息框
     */
    public synchronized void showNotificationIfNeeded(MessageInfo messageInfo) {
        // Only notify types 1 and 3 produce a notification; other types show nothing.
        switch (messageInfo.getNotifyType()) {
            case 1:
            case 3:
                String url = "";
                // The tap target comes from noticeBarUrl in the response parameters. If they do
                // not parse, the URL stays empty and the notification is still shown.
                try {
                    JSONObject jsonObject = new JSONObject(messageInfo.getResponseParams());
                    url = jsonObject.optString("noticeBarUrl");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showNotification(messageInfo.getTitle(), messageInfo.getContent(), url, messageInfo.getClientStat(), messageInfo.getServerId());
                break;
            default:
                break;
        }
    }

    /**
     * 显示通知栏消息
     */
    private void showNotification(String title, String content, String routerKey, int clientStat, String serverId) {
        Intent action = new Intent(ACTION_ROUTER);
        // Since Android 8 a broadcast reaches a manifest receiver only when it names the package.
        action.setPackage(context.getPackageName());
        action.putExtra(KEY_ROUTER, routerKey);
        action.putExtra(KEY_CLIENT_STAT, clientStat);
        action.putExtra(KEY_SERVER_ID, serverId);
        action.putExtra(KEY_TITLE, title);
        action.putExtra(KEY_CONTENT, content);
        // nextInt(100000 - 1000 + 1) yields 0 to 99000, so the code lies in 1000..100000. A
        // distinct request code stops this PendingIntent from matching an earlier notification's
        // intent. Otherwise FLAG_UPDATE_CURRENT would overwrite that intent's extras.
        int requestId = random.nextInt(maxNotifyId - minNotifyId + 1) + minNotifyId;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), requestId, action, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setWhen(System.currentTimeMillis());
        notification = builder.build();
        // A separate random id lets notifications stack instead of replacing each other, unless
        // the same id is drawn again.
        int notifyId = random.nextInt(maxNotifyId - minNotifyId + 1) + minNotifyId;
        notificationManager.notify(notifyId, notification);
    }


    public void destroy() {
        // The tasks check dataModel for null, so any still queued do no database work after this.
        // Clearing instance makes the next getInstance build a fresh manager.
        PushDataModel.destroy();
        dataModel = null;
        PushApi.releaseInstance();
        pushDb = null;
        if (thread != null) {
            thread.quit();
            thread = null;
        }
        context = null;
        instance = null;
    }

}
