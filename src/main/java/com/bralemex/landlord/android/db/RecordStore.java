/*
 * Keeps a list of names with the time each was added in one SQLite table, and returns them newest
 * first. getDatabase creates the helper and the database handle on first use and caches both.
 * close drops both, so the next call reopens. This matters because the helper picks its file from
 * the current user's id. NAME is the primary key with replace on conflict, so adding a name that
 * already exists refreshes its time instead of adding a second row.
 */
package com.bralemex.landlord.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bralemex.landlord.android.MyApplication;
import com.bralemex.landlord.android.util.Logger;

import java.util.ArrayList;

public class RecordStore {

    private RecordsDatabaseHelper dbHelper;

    private SQLiteDatabase database;

    /**
     * Every other method goes through here, so any call opens the database if it is not already
     * open. getReadableDatabase normally hands back a writable handle, and the insert and the
     * deletes below depend on that.
     */
    public SQLiteDatabase getDatabase() {
        if (dbHelper == null) {
            dbHelper = new RecordsDatabaseHelper(MyApplication.getInstance().getApplicationContext());
        }
        if (database == null) {
            database = dbHelper.getReadableDatabase();
        }
        return database;
    }

    public void addRecord(String name) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(RecordsColumns.NAME_COLUMN, name);
            cv.put(RecordsColumns.TIME_COLUMN, System.currentTimeMillis());
            // insert returns -1 on failure instead of throwing, so the logged id is the only sign
            // of an error. Any exception that is thrown is printed and swallowed.
            long id = getDatabase().insert("RECORDS_TABLE", null, cv);
            Logger.logWarning("Retrofit", "id=" + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<String> getRecords() {

        ArrayList<String> result = new ArrayList<>();

        // Rows are sorted by TIME descending. If "a" is added, then "b", then "a" again, the
        // result is ["a", "b"].
        Cursor cursor = getDatabase().query("RECORDS_TABLE", null, null, null, null, null, RecordsColumns.TIME_COLUMN + " desc");

        if (cursor != null) {

            while (cursor.moveToNext()) {

                String value = cursor.getString(cursor.getColumnIndexOrThrow(RecordsColumns.NAME_COLUMN));
                result.add(value);

            }
            cursor.close();
        }

        return result;

    }

    public int removeRecord(String name) {
        // Matches the exact name. The result is 0 when the name is absent and at most 1, because
        // NAME is unique.
        int affectRow = getDatabase().delete("RECORDS_TABLE", (RecordsColumns.NAME_COLUMN + "=?"), new String[]{name});
        Logger.logWarning("Retrofit", "id=" + affectRow);
        return affectRow;
    }

    public void clearRecords() {
        // Deletes every row but keeps the table.
        getDatabase().execSQL("delete from RECORDS_TABLE");
    }

    /**
     * Clearing both fields makes getDatabase build a new helper, so a changed user id selects a
     * different file.
     */
    public void close(){
        if(database != null)
            database.close();
        database = null;
        dbHelper = null;
    }
}
