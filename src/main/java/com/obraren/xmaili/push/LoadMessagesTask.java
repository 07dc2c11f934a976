/*
 * Loads the message list on a worker thread and posts a sorted copy to subscribers. The database
 * is read only when nothing is loaded yet or a reload is forced; otherwise the existing cache is
 * reused.
 */
package com.obraren.xmaili.push;

import com.orhanobut.logger.Logger;
import com.obraren.xmaili.base.utils.ActivityUtils;
import com.obraren.xmaili.push.data.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LoadMessagesTask implements Runnable {
    final PushMessageManager manager;
    final boolean forceReload;
    LoadMessagesTask(PushMessageManager manager, boolean forceReload) {
        this.manager = manager;
        this.forceReload = forceReload;
    }

    @Override
    public void run() {
        // forceReload is true when loadAllMessages is called with true.
        if (!manager.loaded || forceReload) {
            if (manager.messageInfos == null) {
                manager.messageInfos = new ArrayList<>();
            }
            manager.messageInfos.clear();
            // Without a data model the cache stays empty and loaded keeps its value. Event 7 is
            // posted instead of 6.
            if (manager.dataModel == null) {
                manager.postEvent(7);
                return;
            }
            // 清理无需响应且已处理的消息
            manager.dataModel.delete("message", "response_type = 0 and has_handle = 1", null);
            // Reads only the current user's messages. getUserId() returns -1 when no one is
            // logged in.
            manager.messageInfos = manager.dataModel.getAllMessageInfosFromDB(manager.getUserId());
            manager.loaded = true;
        }
        // A copy is sorted and posted, so subscribers never receive the shared cache list itself.
        List<MessageInfo> messageInfos = new ArrayList<>();
        messageInfos.addAll(manager.messageInfos);
        if (manager.debug) {
            Logger.t(manager.tag).d("loadAllMessageInfo========" + ActivityUtils.describe(manager.context));
            for (MessageInfo messageInfo : messageInfos) {
                Logger.t(manager.tag).d("messageInfo.toString():" + messageInfo.toString());
            }
        }
        Collections.sort(messageInfos, manager.comparator);
        manager.postEvent(6, messageInfos);
    }
}
