/*
 * Orders messages by send time, newest first: times 200 and 100 give -1, so 200 sorts ahead.
 */
package com.obraren.xmaili.push.data;

import java.util.Comparator;

public class MessageComparator implements Comparator<MessageInfo> {
    @Override // java.util.Comparator
    public int compare(MessageInfo msg1, MessageInfo msg2) {
        long time1 = msg1.getSendTime();
        long time2 = msg2.getSendTime();
        return time1 == time2 ? 0 : time1 > time2 ? -1 : 1;
    }
}
