/*
 * Stores report records in a single SQLite table, rp_tb, whose id column is the integer primary
 * key. toContentValues maps a ReportRecord's fields onto the four columns. updateRecords applies a
 * batch of updates in one transaction, and saveRecord builds on it as an upsert that inserts only
 * when the update touched no row.
 */
package com.tencent.mtd_sdk.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ReportDatabase extends SQLiteOpenHelper {
    public ReportDatabase(Context context, String str) {
        super(context, str, (SQLiteDatabase.CursorFactory) null, 1);
    }

    /**
     * Returns null for a null record. Otherwise the id column carries recordId, which saveRecord
     * strips before an insert.
     */
    public static ContentValues toContentValues(ReportRecord reportRecord) {
        if (reportRecord == null) {
            return null;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Integer.valueOf(reportRecord.recordId));
        contentValues.put("rp_id", Integer.valueOf(reportRecord.reportId));
        contentValues.put("rp_time", Long.valueOf(reportRecord.reportTime));
        contentValues.put("rp_data", reportRecord.reportData);
        return contentValues;
    }

    /**
     * Updates every record by its id in a single transaction and returns the total rows changed.
     * An empty list returns 0 without opening the database. Any exception returns -1, and the whole
     * batch rolls back because setTransactionSuccessful was never reached.
     */
    public int updateRecords(List<ReportRecord> list) {
        if (list.isEmpty()) {
            return 0;
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        int i = 0;
        try {
            writableDatabase.beginTransaction();
            for (ReportRecord reportRecord : list) {
                // The where clause matches on the record's id, so a new record still holding
                // recordId -1 finds no row and adds 0. A null element fails on recordId, and the
                // catch turns that into -1 for the whole batch.
                i += writableDatabase.update("rp_tb", toContentValues(reportRecord), "id = " + reportRecord.recordId, null);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception unused) {
            return -1;
        } finally {
            writableDatabase.endTransaction();
        }
        return i;
    }

    // Updates the row with the record's id; inserts a new row when none was updated.
    public boolean saveRecord(ReportRecord reportRecord) {
        if (reportRecord == null) {
            return false;
        }
        ArrayList<ReportRecord> arrayList = new ArrayList<>();
        arrayList.add(reportRecord);
        // Example: recordId 5 with an existing row 5 gives 1 and returns true. recordId -1 gives 0
        // and falls through to the insert. A result of -1 means the update threw, and nothing is
        // inserted.
        int updated = updateRecords(arrayList);
        if (updated > 0) {
            return true;
        }
        if (updated < 0) {
            return false;
        }
        ContentValues values = toContentValues(reportRecord);
        if (values == null) {
            return false;
        }
        // Dropping id lets SQLite assign a fresh primary key instead of storing the placeholder
        // id. insert returns -1 on failure, which becomes false.
        values.remove("id");
        return getReadableDatabase().insert("rp_tb", null, values) != -1;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS rp_tb (id INTEGER PRIMARY KEY,rp_id INTEGER,rp_time LONG,rp_data TEXT)");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        new StringBuilder().append("onUpgrade() called with: oldVersion = [").append(i).append("], newVersion = [").append(i2).append("]");
        // Any version change drops the table first, so stored reports are discarded rather than
        // migrated.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS rp_tb");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS rp_tb (id INTEGER PRIMARY KEY,rp_id INTEGER,rp_time LONG,rp_data TEXT)");
    }
}
