package com.obraren.xmaili.push.manager;

import android.content.Context;

import com.obraren.xmaili.push.listener.MessageLoadCallback;
import com.obraren.xmaili.push.net.PushApi;

import org.json.JSONException;

/**
 * Loads the user's messages from push/list, one page at a time, and reports each page to the
 * callback on the main thread.
 */
public class PushDataManager {

    final MessageLoadCallback callback;
    private final PushApi pushApi;

    public PushDataManager(Context context, MessageLoadCallback callback) {
        this.callback = callback;
        this.pushApi = PushApi.getInstance(context);
    }

    /**
     * A first page: the result goes to onMessagesLoaded.
     *
     * @param filter 消息类型，0 为全部
     */
    public void requestPushList(int filter, int pageNum, int pageSize) {
        request(filter, pageNum, pageSize, false);
    }

    /**
     * A further page: the result goes to onMoreMessagesLoaded.
     */
    public void loadMessages(int filter, int pageNum, int pageSize) {
        request(filter, pageNum, pageSize, true);
    }

    private void request(int filter, int pageNum, int pageSize, boolean more) {
        PushListListener listener = new PushListListener(this, more);
        try {
            pushApi.getPushList(filter, pageNum, pageSize, listener, listener);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.deliver(false, null);
        }
    }
}
