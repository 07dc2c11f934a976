/*
 * Inserts one received message on a worker thread, brings the manager's cache up to date, and
 * posts event 4 with a sorted copy of all messages and the new one. handleMessage has already
 * posted a bare event 4 for the same message. The task also sets the has_new_message flag in the
 * account preferences. On a failed insert, or with no data model, nothing happens and no event is
 * posted.
 */
package com.obraren.xmaili.push;

import com.orhanobut.logger.Logger;
import com.obraren.xmaili.push.data.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

class SaveMessageTask implements Runnable {
    final PushMessageManager manager;
    final MessageInfo info;

    SaveMessageTask(PushMessageManager manager, MessageInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void run() {
        long result = -1;
        if (manager.dataModel != null) {
            result = manager.dataModel.addMessageToDb(info);
            if (result != -1) {
                // The row id returned by the insert becomes the message's id, which the delete and
                // update tasks match on.
                info.setId(result);
                if (manager.debug) {
                    Logger.t(manager.tag).d("handleGetMsgData========");
                    Logger.t(manager.tag).d("messageInfo.toString():" + info.toString());
                }
                if (!manager.loaded) {
                    if (manager.messageInfos == null) {
                        manager.messageInfos = new ArrayList<>();
                    }
                    manager.messageInfos.clear();
                    if (manager.dataModel != null) {
                        // The insert has already happened, so the reloaded list contains the new
                        // message; appending it as well would list it twice.
                        manager.messageInfos = manager.dataModel.getAllMessageInfosFromDB();
                        manager.loaded = true;
                    }
                } else {
                    manager.messageInfos.add(info);
                }
                HashMap<String, Object> hashMap = new HashMap<>();
                ArrayList<MessageInfo> result2 = new ArrayList<>();
                result2.addAll(manager.messageInfos);
                Collections.sort(result2, manager.comparator);
                hashMap.put("key_all_message_info", result2);
                hashMap.put("key_new_message_info", info);
                manager.postEvent(4, hashMap);
                //记录有新的push
                manager.preferences.putBoolean("has_new_message", true);
                manager.preferences.apply();
            }
        }
    }
}
