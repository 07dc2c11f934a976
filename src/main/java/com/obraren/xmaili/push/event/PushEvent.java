package com.obraren.xmaili.push.event;

/**
 * Push and message-store events posted by PushMessageManager: 4 message received or saved (data: a map
 * of the sorted list and the new message, or none), 5 load started, 6 loaded (data: the sorted
 * list), 7 load failed, 8 delete started, 9 deleted, 10 delete failed, 11 update started, 12
 * updated, 13 update failed, 16 a message's response params (data: the JSON text).
 */
public class PushEvent {
    private final int type;
    private final Object data;

    public PushEvent(int type) {
        this(type, null);
    }

    public PushEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
