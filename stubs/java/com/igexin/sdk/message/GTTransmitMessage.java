// Stand-in for the Getui push SDK: only the members this app calls.
package com.igexin.sdk.message;

import java.util.Arrays;

/**
 * A pass-through message: the app's own payload bytes with the ids the push service gave it.
 */
public class GTTransmitMessage {
    private final String taskId;
    private final String messageId;
    private final String payloadId;
    private final byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, String payloadId, byte[] payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.payloadId = payloadId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPayloadId() {
        return payloadId;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "GTTransmitMessage{taskId=" + taskId + ", messageId=" + messageId + ", payloadId=" + payloadId
                + ", payload=" + Arrays.toString(payload) + "}";
    }
}
