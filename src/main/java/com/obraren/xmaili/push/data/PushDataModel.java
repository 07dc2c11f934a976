/*
 * Keeps one shared gateway to the local push message database and converts MessageInfo objects to
 * rows and back. getInstance builds the single instance lazily, and destroy drops it so the next
 * call builds a new one. The synchronized query, insert, insertList, delete and update methods
 * wrap a PushSQLiteOpenHelper database. The message-level helpers convert through PushDataParser
 * before calling them. Lookups by event code and by server id scan every row in Java rather than
 * filtering in SQL.
 */
package com.obraren.xmaili.push.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDataModel {
    /**
     * Set once in the constructor. The generic methods still check it, and return -1, 0 or null
     * when it is absent.
     */
    private PushSQLiteOpenHelper mHelper;
    private static PushDataModel sSelf = null;

    private PushDataModel(Context context) {
        this.mHelper = null;
        this.mHelper = new PushSQLiteOpenHelper(context.getApplicationContext());
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static synchronized PushDataModel getInstance(Context context) {
        PushDataModel pushDataModel;
        synchronized (PushDataModel.class) {
            if (sSelf == null) {
                sSelf = new PushDataModel(context);
            }
            pushDataModel = sSelf;
        }
        return pushDataModel;
    }

    public synchronized Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        Cursor queryData;
        queryData = null;
        SQLiteDatabase db = null;
        if (this.mHelper != null) {
            db = this.mHelper.getReadableDatabase();
            // The cursor is returned open, so callers must close it, as the scanning methods below
            // do on each exit path.
            queryData = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }
        return queryData;
    }

    public synchronized long insert(String tableName, String nullColumnHack, ContentValues values) {
        long result;
        result = -1;
        if (this.mHelper != null) {
            SQLiteDatabase db = this.mHelper.getWritableDatabase();
            result = db.insert(tableName, nullColumnHack, values);
        }
        return result;
    }

    /**
     * Inserts all rows in one transaction and returns 1 after the commit whatever each row's
     * insert returned, or -1 when there is no helper. An empty list still commits and returns 1.
     */
    public synchronized long insertList(String tablename, String nullColumnHack, List<ContentValues> valuesList) {
        long result;
        result = -1;
        if (this.mHelper != null) {
            SQLiteDatabase db = this.mHelper.getWritableDatabase();
            db.beginTransaction();
            for (ContentValues values : valuesList) {
                db.insert(tablename, nullColumnHack, values);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            result = 1;
        }
        return result;
    }

    public synchronized int delete(String tableName, String whereClause, String[] whereArgs) {
        int rawNum;
        rawNum = 0;
        if (this.mHelper != null) {
            SQLiteDatabase db = this.mHelper.getWritableDatabase();
            rawNum = db.delete(tableName, whereClause, whereArgs);
        }
        return rawNum;
    }

    public synchronized int update(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        int result;
        result = 0;
        if (this.mHelper != null) {
            SQLiteDatabase db = this.mHelper.getWritableDatabase();
            result = db.update(tableName, values, whereClause, whereArgs);
        }
        return result;
    }

    public long addMessageToDb(MessageInfo messageInfo) {
        // Returns the new row id, or -1 when the insert fails. The _id is not written back into
        // messageInfo.
        ContentValues values = PushDataParser.parseMessageInfoToContentValues(messageInfo);
        long result = insert("message", null, values);
        return result;
    }

    public long addMessageListToDb(List<MessageInfo> messageInfos) {
        List<ContentValues> values = new ArrayList<>();
        for (MessageInfo d : messageInfos) {
            values.add(PushDataParser.parseMessageInfoToContentValues(d));
        }
        long result = insertList("message", null, values);
        return result;
    }

    public int updateMessageToDb(MessageInfo info) {
        ContentValues contentValues = PushDataParser.parseMessageInfoToContentValues(info);
        // Rewrites every mapped column of the row whose _id equals info's id and returns the count
        // of changed rows, 0 if none matches. Because _id is set only by SQLite, info should come
        // from parseMessageInfoFromCursor.
        return update("message", contentValues, IMessageTable.ID + " = " + info.getId(), null);
    }

    public int deleteMessageFromDb(MessageInfo info) {
        return delete("message", IMessageTable.ID + " = " + info.getId(), null);
    }

    /**
     * Removes every row but keeps the table itself, unlike DROP_SQL.
     */
    public void clearAllData() {
        SQLiteDatabase db = this.mHelper.getWritableDatabase();
        db.execSQL("delete from message");
    }

    /**
     * Joins each non-null info's id with "or", so ids 3 and 5 give "_id = 3 or _id = 5", and
     * deletes them in a single call. A null list, an empty list or a list of only nulls returns 0.
     */
    public int deleteMessageInfosFromDb(ArrayList<MessageInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return 0;
        }
        StringBuffer sb = new StringBuffer();
        Iterator<MessageInfo> it = infos.iterator();
        while (it.hasNext()) {
            MessageInfo info = it.next();
            if (info != null) {
                if (sb.length() > 0) {
                    sb.append(" or ");
                }
                sb.append(IMessageTable.ID + " = " + info.getId());
            }
        }
        if (sb.length() == 0) {
            return 0;
        }
        return delete("message", sb.toString(), null);
    }

    /**
     * Scans each row's response_params JSON and reads eventCode from its businessParams. It
     * deletes the first row whose code equals appointEventCode and returns the deleted count. When
     * nothing matches or the table is empty it returns -1. Rows whose JSON fails to parse are
     * skipped.
     */
    public int deleteLastAppointEventCode(String appointEventCode) {
        String[] columns = new String[2];
        columns[0] = IMessageTable.ID;
        columns[1] = "response_params";
        Cursor cursor = query("message", columns, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String responseParams = cursor.getString(cursor.getColumnIndex("response_params"));
                long expId = cursor.getLong(cursor.getColumnIndex(IMessageTable.ID));
                if (!TextUtils.isEmpty(responseParams)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseParams);
                        // businessParams is itself a JSON string inside response_params, so it is
                        // parsed a second time.
                        String objString = jsonObject.optString("businessParams");
                        if (!TextUtils.isEmpty(objString)) {
                            JSONObject object = new JSONObject(objString);
                            String eventCode = object.optString("eventCode");
                            if (eventCode.equals(appointEventCode)) {
                                // The cursor is closed here because the method returns from inside
                                // the loop.
                                cursor.close();
                                return delete("message", IMessageTable.ID + "=" + expId, null);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
            return -1;
        }
        if (cursor != null) {
            cursor.close();
        }
        return -1;
    }

    /**
     * Returns true if any row's server_id equals serverId. A null or empty serverId is never
     * looked up and gives false.
     */
    public boolean hasMessageByServerId(String serverId) {
        if (TextUtils.isEmpty(serverId)) {
            return false;
        }
        String[] columns = {IMessageTable.SERVERID};
        Cursor cursor = query("message", columns, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String sId = cursor.getString(cursor.getColumnIndex(IMessageTable.SERVERID));
                if (!TextUtils.isEmpty(sId) && sId.equals(serverId)) {
                    cursor.close();
                    return true;
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    public ArrayList<MessageInfo> getAllMessageInfosFromDB(int userId) {
        ArrayList<MessageInfo> msgInfos = new ArrayList<>();
        // userId -1 selects rows with no user, stored as NULL or Integer.MIN_VALUE. Any other
        // value matches exactly, so 7 gives "user_id = 7".
        String selection = userId == -1 ? "user_id is NULL or user_id = " + Integer.MIN_VALUE : "user_id = " + userId;
        Cursor cursor = query("message", null, selection, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                MessageInfo messageInfo = PushDataParser.parseMessageInfoFromCursor(cursor);
                if (messageInfo != null) {
                    msgInfos.add(messageInfo);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return msgInfos;
    }

    /**
     * Returns every stored message in cursor order, with no user filter and no sorting;
     * MessageComparator can order the result by send time.
     */
    public ArrayList<MessageInfo> getAllMessageInfosFromDB() {
        ArrayList<MessageInfo> msgInfos = new ArrayList<>();
        Cursor cursor = query("message", null, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                MessageInfo messageInfo = PushDataParser.parseMessageInfoFromCursor(cursor);
                if (messageInfo != null) {
                    msgInfos.add(messageInfo);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return msgInfos;
    }

    public void cleanup() {
    }

    /**
     * Clears the singleton so the next getInstance builds a new model and helper. cleanup has an
     * empty body.
     */
    public static synchronized void destroy() {
        synchronized (PushDataModel.class) {
            if (sSelf != null) {
                sSelf.cleanup();
                sSelf = null;
            }
        }
    }
}
