/*
 * A SQLiteOpenHelper that creates the crash_history table, with a text path and an integer time,
 * the first time the database is made.
 */
package app.logdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the SDK's log database, which holds the crash_history table.
 */
public final class LogDbOpenHelper extends SQLiteOpenHelper {
    public LogDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE crash_history (path TEXT, time INTEGER)");
    }

    /**
     * Does nothing, so raising the version keeps the existing table and its rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
