/*
 * Converts push messages between three forms: the JSON a push arrives as, MessageInfo objects, and
 * rows of the message table. JSON becomes a MessageInfo, and a MessageInfo becomes ContentValues
 * for inserts and updates. A Cursor row becomes a MessageInfo again. Each method returns null for
 * null input.
 */
package com.obraren.xmaili.push.data;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

public class PushDataParser {
    public static MessageInfo parseMessageInfoFromJSONObject(JSONObject jsonObject) {
        MessageInfo result = null;
        if (jsonObject != null) {
            result = new MessageInfo();
            result.setServerId(jsonObject.optString("server_id"));
            result.setPushType(jsonObject.optInt("pushType"));
            // A missing userId becomes -1. Elsewhere, following the optInt, optLong and optString
            // defaults, missing numbers become 0 and missing strings become empty.
            result.setUserId(jsonObject.optInt("userId", -1));
            result.setTitle(jsonObject.optString("title"));
            result.setIcon(jsonObject.optString("icon"));
            result.setContent(jsonObject.optString("content"));
            result.setShowType(jsonObject.optInt("showType"));
            result.setNotifyType(jsonObject.optInt("notifyType"));
            result.setResponseType(jsonObject.optInt("responseType"));
            result.setResponseParams(jsonObject.optString("responseParams"));
            // pass_through and client_stat have no column in the message table, so they are lost
            // once the message is stored and read back.
            result.setPassThrough(jsonObject.optInt("pass_through"));
            result.setSendTime(jsonObject.optLong("send_time"));
            result.setClientStat(jsonObject.optInt("client_stat"));
            result.setNotifyCategory(jsonObject.optInt("notifyCategory"));
        }
        return result;
    }

    /**
     * Leaves out _id, so SQLite assigns it on insert and an update does not change it. Some JSON
     * keys differ from the column names: send_time is stored under time, and icon under icon_url.
     */
    public static ContentValues parseMessageInfoToContentValues(MessageInfo msgInfo) {
        ContentValues cv = null;
        if (msgInfo != null) {
            cv = new ContentValues();
            cv.put(IMessageTable.PUSH_TYPE, Integer.valueOf(msgInfo.getPushType()));
            cv.put(IMessageTable.USERID, Integer.valueOf(msgInfo.getUserId()));
            cv.put("title", msgInfo.getTitle());
            cv.put(IMessageTable.ICONURL, msgInfo.getIcon());
            cv.put("content", msgInfo.getContent());
            cv.put(IMessageTable.SHOWTYPE, Integer.valueOf(msgInfo.getShowType()));
            cv.put(IMessageTable.NOTIFYTYPE, Integer.valueOf(msgInfo.getNotifyType()));
            cv.put(IMessageTable.RESPONSETYPE, Integer.valueOf(msgInfo.getResponseType()));
            cv.put(IMessageTable.RESPONSEPARAMS, msgInfo.getResponseParams());
            cv.put("server_id", msgInfo.getServerId());
            cv.put("time", Long.valueOf(msgInfo.getSendTime()));
            // Booleans are stored as 1 for true and 0 for false, matching the == 1 checks when
            // read back.
            cv.put(IMessageTable.HASREAD, Integer.valueOf(msgInfo.hasRead() ? 1 : 0));
            cv.put(IMessageTable.HASHANDLE, Integer.valueOf(msgInfo.hasHandle() ? 1 : 0));
            cv.put(IMessageTable.NOTIFYCATEGORY, Integer.valueOf(msgInfo.getNotifyCategory()));
            cv.put(IMessageTable.EXPIRETIME, msgInfo.getExpireTime());
        }
        return cv;
    }

    /**
     * Reads the cursor's current row and looks up every table column by name, so the query must
     * select all columns with a null projection, as getAllMessageInfosFromDB does.
     */
    public static MessageInfo parseMessageInfoFromCursor(Cursor cursor) {
        MessageInfo result = null;
        if (cursor != null) {
            result = new MessageInfo();
            result.setId(cursor.getLong(cursor.getColumnIndex(IMessageTable.ID)));
            result.setPushType(cursor.getInt(cursor.getColumnIndex(IMessageTable.PUSH_TYPE)));
            result.setUserId(cursor.getInt(cursor.getColumnIndex(IMessageTable.USERID)));
            result.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            result.setIcon(cursor.getString(cursor.getColumnIndex(IMessageTable.ICONURL)));
            result.setContent(cursor.getString(cursor.getColumnIndex("content")));
            result.setShowType(cursor.getInt(cursor.getColumnIndex(IMessageTable.SHOWTYPE)));
            result.setNotifyType(cursor.getInt(cursor.getColumnIndex(IMessageTable.NOTIFYTYPE)));
            result.setResponseType(cursor.getInt(cursor.getColumnIndex(IMessageTable.RESPONSETYPE)));
            result.setResponseParams(cursor.getString(cursor.getColumnIndex(IMessageTable.RESPONSEPARAMS)));
            result.setServerId(cursor.getString(cursor.getColumnIndex("server_id")));
            result.setSendTime(cursor.getLong(cursor.getColumnIndex("time")));
            // has_read is read with getLong and has_handle with getInt; either way only a stored 1
            // gives true.
            result.setHasRead(cursor.getLong(cursor.getColumnIndex(IMessageTable.HASREAD)) == 1);
            result.setHasHandle(cursor.getInt(cursor.getColumnIndex(IMessageTable.HASHANDLE)) == 1);
            result.setNotifyCategory(cursor.getInt(cursor.getColumnIndex(IMessageTable.NOTIFYCATEGORY)));
            result.setExpireTime(cursor.getString(cursor.getColumnIndex(IMessageTable.EXPIRETIME)));
        }
        return result;
    }
}
