/*
 * Stateless helper over the crash_history table. contains reports whether a path already has a
 * row, and insert adds a path with its time. Both take an already opened database and do nothing,
 * or return false, when it is null.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import entity.CrashHistoryEntry;

/**
 * Reads and writes the crash_history table made by LogDbOpenHelper.
 */
public final class CrashHistoryDao {
    public boolean contains(SQLiteDatabase database, String path) {
        if (database == null) {
            return false;
        }
        Cursor cursor = database.query("crash_history", new String[]{"path"}, "path = ?", new String[]{path}, null, null, null);
        try {
            // moveToFirst is true exactly when at least one row matched, and the finally block
            // closes the cursor whether that is true or an exception is thrown.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void insert(SQLiteDatabase database, CrashHistoryEntry entry) {
        if (database == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("path", entry.path);
        values.put("time", entry.time);
        database.insert("crash_history", null, values);
    }
}
