/*
 * Deletes a batch of push messages from the database on a worker thread and brings the manager's
 * cached list in line. On success it loads the whole list if none is cached yet, or else removes
 * the matching ids from the cache. With notify set it then posts a sorted copy together with the
 * deleted batch, or a failure event. It reads and replaces the manager's messageInfos and loaded
 * fields, which the other tasks share.
 */
package com.obraren.xmaili.push;

import com.orhanobut.logger.Logger;
import com.obraren.xmaili.base.utils.ActivityUtils;
import com.obraren.xmaili.push.data.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

class DeleteMessagesTask implements Runnable {
    final PushMessageManager manager;
    final ArrayList messages;
    final boolean notify;

    DeleteMessagesTask(PushMessageManager manager, ArrayList messages, boolean notify) {
        this.manager = manager;
        this.messages = messages;
        this.notify = notify;
    }

    @Override
    public void run() {
        boolean result = false;
        if (manager.dataModel != null) {
            // Success means at least one row was removed. With no data model (destroy clears it)
            // the task counts as failed.
            result = manager.dataModel.deleteMessageInfosFromDb(messages) > 0;
        }
        if (!result) {
            if (notify) {
                manager.postEvent(10);
            }
        } else {
            if (!manager.loaded) {
                if (manager.messageInfos == null) {
                    manager.messageInfos = new ArrayList<>();
                }
                manager.messageInfos.clear();
                if (manager.dataModel != null) {
                    // The freshly read list already lacks the deleted rows, so no further
                    // filtering is needed.
                    manager.messageInfos = manager.dataModel.getAllMessageInfosFromDB();
                    manager.loaded = true;
                }
            } else {
                // 从缓存列表中移除已删除的消息
                outer:
                for (int i = manager.messageInfos.size() - 1; i >= 0; i--) {
                    // Walking backwards keeps the indices of unvisited items valid after a
                    // removal. For cache ids [1, 2, 3] and a batch holding id 2: id 3 finds no
                    // match, id 2 matches and is removed, and id 1 finds no match, leaving [1, 3].
                    // Null entries on either side never match.
                    MessageInfo cached = manager.messageInfos.get(i);
                    if (cached != null) {
                        Iterator deleteIterator = messages.iterator();

                        MessageInfo deleteMessage;
                        do {
                            if (!deleteIterator.hasNext()) {
                                // No batch entry matched this id, so the loop moves on to the next
                                // cached item.
                                continue outer;
                            }

                            deleteMessage = (MessageInfo) deleteIterator.next();
                        } while (deleteMessage == null || cached.getId() != deleteMessage.getId());

                        manager.messageInfos.remove(cached);
                    }
                }
            }

            if (notify) {
                // Sorting a copy leaves the cache in its stored order.
                ArrayList sorted = new ArrayList<>();
                sorted.addAll(manager.messageInfos);
                if (manager.debug) {
                    Logger.t(manager.tag).d("deleteMessageInfos========" + ActivityUtils.describe(manager.context));
                    Iterator logIterator = sorted.iterator();

                    while (logIterator.hasNext()) {
                        MessageInfo item = (MessageInfo) logIterator.next();
                        Logger.t(manager.tag).d("messageInfo.toString():" + item.toString());
                    }
                }
                Collections.sort(sorted, manager.comparator);
                HashMap hashMap = new HashMap<>();
                hashMap.put("key_all_message_info", sorted);
                hashMap.put("key_delete_message_info", messages);
                manager.postEvent(9, hashMap);
            }

        }
    }
}
