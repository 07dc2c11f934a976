/*
 * Plain data holder for one push message, with a getter and setter for each field, a whole-object
 * copy and a debug string. PushListListener fills instances from the "result" array with fastjson,
 * which goes through these setters, so each setter's name fixes which JSON key feeds it. A key
 * that is absent leaves the field at its initial value.
 */
package com.obraren.xmaili.push.data;

/**
 * One push message, as the push payload, the message table and push/list carry it. userId -1
 * means not set; pushType is the message kind the message center filters by (1 order, 2
 * shopping, 3 team, 4 invite, 5 association).
 */
public class MessageInfo {
    /**
     * Numeric id, kept apart from the text serverId; copyMessageInfo overwrites it too.
     */
    private long id;
    private String serverId;
    private int pushType;
    /**
     * Only setUserId changes this, so a parsed message without a userId keeps -1 rather than 0.
     */
    private int userId = -1;
    private String title;
    private String icon;
    private String content;
    private int showType;
    private int notifyType;
    private int responseType;
    /**
     * JSON text; noticeBarUrl in it is the page a tap on the notification opens.
     */
    private String responseParams;
    private int passThrough;
    /**
     * The list adapter shows this by passing its decimal string to DateFormatter; no unit is fixed
     * here.
     */
    private long sendTime;
    private int clientStat;
    private int notifyCategory;
    /**
     * hasRead and hasHandle start false and change only through their setters or copyMessageInfo.
     */
    private boolean hasRead;
    private boolean hasHandle;
    /**
     * Held as text and copied as is; nothing in this class parses or compares it.
     */
    private String expireTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public int getResponseType() {
        return responseType;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public String getResponseParams() {
        return responseParams;
    }

    public void setResponseParams(String responseParams) {
        this.responseParams = responseParams;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getClientStat() {
        return clientStat;
    }

    public void setClientStat(int clientStat) {
        this.clientStat = clientStat;
    }

    public int getNotifyCategory() {
        return notifyCategory;
    }

    public void setNotifyCategory(int notifyCategory) {
        this.notifyCategory = notifyCategory;
    }

    public boolean hasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public boolean hasHandle() {
        return hasHandle;
    }

    public void setHasHandle(boolean hasHandle) {
        this.hasHandle = hasHandle;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Takes every field of other, the id included.
     */
    public void copyMessageInfo(MessageInfo other) {
        // Assigns field by field, with no null check on other. A field added to the class must be
        // added here too, or copies will keep their old value for it.
        id = other.id;
        serverId = other.serverId;
        pushType = other.pushType;
        userId = other.userId;
        title = other.title;
        icon = other.icon;
        content = other.content;
        showType = other.showType;
        notifyType = other.notifyType;
        responseType = other.responseType;
        responseParams = other.responseParams;
        passThrough = other.passThrough;
        sendTime = other.sendTime;
        clientStat = other.clientStat;
        notifyCategory = other.notifyCategory;
        hasRead = other.hasRead;
        hasHandle = other.hasHandle;
        expireTime = other.expireTime;
    }

    @Override
    public String toString() {
        // Leaves out icon, showType, clientStat, notifyCategory and expireTime; unset string
        // fields print as null.
        return "MessageInfo{id=" + id + ", serverId=" + serverId + ", pushType=" + pushType + ", userId=" + userId
                + ", title=" + title + ", content=" + content + ", notifyType=" + notifyType
                + ", responseType=" + responseType + ", responseParams=" + responseParams
                + ", passThrough=" + passThrough + ", sendTime=" + sendTime + ", hasRead=" + hasRead
                + ", hasHandle=" + hasHandle + "}";
    }
}
