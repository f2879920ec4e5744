/*
 * Creates the one records table at schema version 1, in a database file that is separate for each
 * user id.
 */
package com.bralemex.landlord.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bralemex.landlord.android.model.session.UserDao;

public class RecordsDatabaseHelper extends SQLiteOpenHelper {

    /**
     * ON CONFLICT REPLACE on the NAME key turns an insert of an existing name into a replacement
     * of the old row, keeping one row per name.
     */
    public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + "RECORDS_TABLE" + "(" + RecordsColumns.NAME_COLUMN + " TEXT PRIMARY KEY ON CONFLICT REPLACE," + RecordsColumns.TIME_COLUMN + " INTEGER);";

    public RecordsDatabaseHelper(Context context) {
        super(context, getDatabaseName(context), null, 1);
    }

    /**
     * Must be static because it runs before super. Each loaded user id gets its own file.
     */
    private static String getDatabaseName(Context context) {
        return UserDao.getInstance(context).loadUser().id + "_ZUWOOJIA_DATA.db";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
