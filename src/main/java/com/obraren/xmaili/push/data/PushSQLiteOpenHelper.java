/*
 * Opens push.db at version 1 and creates the message table on first open. onUpgrade does nothing,
 * so raising the version keeps the existing schema.
 */
package com.obraren.xmaili.push.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PushSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final int PUSH_DB_VERSION = 1;
    private static final String PUSH_DB_NAME = "push.db";

    public PushSQLiteOpenHelper(Context context) {
        super(context, PUSH_DB_NAME, null, PUSH_DB_VERSION);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        // Runs only when push.db does not exist yet.
        db.execSQL(IMessageTable.CREATE_SQL);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
