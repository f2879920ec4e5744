/*
 * Column names shared by the table definition and by the queries in RecordStore.
 */
package com.bralemex.landlord.android.db;

public class RecordsColumns {

    public static String NAME_COLUMN = "NAME";

    public static String TIME_COLUMN = "TIME";

}
