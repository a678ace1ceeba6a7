package store;

import android.database.sqlite.SQLiteDatabase;

import dao.CrashHistoryDao;

/**
 * The database of uploaded crash files; opened at start by Logger.init's background task.
 */
public final class CrashHistoryStore {
    private static CrashHistoryStore instance;
    public SQLiteDatabase database;
    public CrashHistoryDao dao;

    /**
     * Synchronized so two threads cannot each create an instance; database and dao stay null until
     * set.
     */
    public static synchronized CrashHistoryStore getInstance() {
        if (instance == null) {
            instance = new CrashHistoryStore();
        }
        return instance;
    }
}
