/*
 * Carries push-message page results: onMessagesLoaded for a first or reloaded page,
 * onMoreMessagesLoaded for each later page.
 */
package com.obraren.xmaili.push.listener;

import com.obraren.xmaili.push.data.MessageInfo;

import java.util.List;

public interface MessageLoadCallback {
    void onMessagesLoaded(boolean success, List<MessageInfo> messages);

    void onMoreMessagesLoaded(boolean success, List<MessageInfo> messages);
}
