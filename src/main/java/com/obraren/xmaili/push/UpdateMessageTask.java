/*
 * Writes an edited message to the database on a worker thread and keeps the manager's cache in
 * step. When the cache is loaded, every cached entry with the same id takes the new contents in
 * place; otherwise the whole list is read again. With notify set it posts event 12 with a sorted
 * copy and the updated message, or event 13 when no row changed.
 */
package com.obraren.xmaili.push;

import com.orhanobut.logger.Logger;
import com.obraren.xmaili.base.utils.ActivityUtils;
import com.obraren.xmaili.push.data.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

class UpdateMessageTask implements Runnable {
    final PushMessageManager manager;
    final MessageInfo info;
    final boolean notify;

    UpdateMessageTask(PushMessageManager manager, MessageInfo info, boolean notify) {
        this.manager = manager;
        this.info = info;
        this.notify = notify;
    }

    @Override
    public void run() {
        boolean result = false;
        if (manager.dataModel != null) {
            // Success requires at least one changed row; a missing data model counts as failure.
            result = manager.dataModel.updateMessageToDb(info) > 0;
        }
        if (!result) {
            if (notify) {
                manager.postEvent(13);
            }
        } else {
            if (!manager.loaded) {
                if (manager.messageInfos == null) {
                    manager.messageInfos = new ArrayList<>();
                }
                manager.messageInfos.clear();
                if (manager.dataModel != null) {
                    manager.messageInfos = manager.dataModel.getAllMessageInfosFromDB();
                    manager.loaded = true;
                }
            } else {
                // 用更新后的内容覆盖缓存中同id的消息
                for (MessageInfo cached : manager.messageInfos) {
                    if (cached != null && cached.getId() == info.getId()) {
                        // Copying into the existing object, rather than replacing it, keeps the
                        // list's order and keeps any other reference to that object current.
                        cached.copyMessageInfo(info);
                    }
                }
            }

            if (notify) {
                ArrayList sorted = new ArrayList<>();
                sorted.addAll(manager.messageInfos);
                if (manager.debug) {
                    Logger.t(manager.tag).d("updateMessageInfo========" + ActivityUtils.describe(manager.context));
                    Iterator logIterator = sorted.iterator();

                    while (logIterator.hasNext()) {
                        MessageInfo item = (MessageInfo) logIterator.next();
                        Logger.t(manager.tag).d("messageInfo.toString():" + item.toString());
                    }
                }

                // Only the copy is sorted, so the cache keeps its own order.
                Collections.sort(sorted, manager.comparator);
                HashMap hashMap = new HashMap<>();
                hashMap.put("key_all_message_info", sorted);
                hashMap.put("key_update_message_info", info);
                manager.postEvent(12, hashMap);
            }

        }
    }
}
