/*
 * Creates the SQLite open helper for the two tables FocusRecord and WidgetConfig, and registers
 * both with the invalidation tracker. It empties them together in clearAllTables and hands out one
 * lazily built WidgetConfigDao. The open callback in db.inventory reaches the protected database
 * state through the static accessors at the end of the class.
 */
package com.callato.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.widget.WidgetConfigDao;
import app.widget.WidgetConfigDaoImpl;
import db.inventory.InventoryOpenCallback;

/**
 * Room's generated implementation of InventoryData; the open callback lives in db.inventory, so
 * the members it reads are reached through the static accessors below.
 */
public final class InventoryData_Impl extends InventoryData {
    /**
     * Volatile, so the double-checked locking in widgetConfigDao publishes a fully built DAO to
     * other threads.
     */
    private volatile WidgetConfigDao _widgetConfigDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The two strings are the schema's identity and legacy hashes. RoomOpenHelper compares
        // them with the hash stored in the database file when it opens, so they must stay in step
        // with the table definitions.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new InventoryOpenCallback(this), "fa536b664cc7b1cb5a47f6b831888d4c", "fa536b664cc7b1cb5a47f6b831888d4c");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these two tables can be observed. A table added to the schema must also be listed
        // here.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FocusRecord", "WidgetConfig");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure part way through leaves both tables
            // as they were.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `FocusRecord`");
            _db.execSQL("DELETE FROM `WidgetConfig`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends and writes the write-ahead log back
            // into the main file. VACUUM is skipped while an outer transaction is still open,
            // because it cannot run inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // WidgetConfigDao is listed with an empty list, so it needs no type converters.
        _typeConvertersMap.put(WidgetConfigDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The schema is at its first version, so there are no auto-migrations and no specs.
        return new ArrayList<Migration>();
    }

    @Override
    public WidgetConfigDao widgetConfigDao() {
        // This fast path avoids the lock once the DAO exists. The check inside the lock stops two
        // threads from each building one.
        if (_widgetConfigDao != null) {
            return _widgetConfigDao;
        }
        synchronized (this) {
            if (_widgetConfigDao == null) {
                _widgetConfigDao = new WidgetConfigDaoImpl(this);
            }
            return _widgetConfigDao;
        }
    }

    @Override
    public void internalInitInvalidationTracker(@NonNull final SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    /**
     * getCallbacks, getCallbacksList and getCallbacksView all return the same protected callback
     * list for the open callback, which cannot read it from another package.
     */
    public static List<? extends RoomDatabase.Callback> getCallbacks(final InventoryData_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getCallbacksList(final InventoryData_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getCallbacksView(final InventoryData_Impl database) {
        return database.mCallbacks;
    }

    /**
     * Lets the open callback store the opened database in the protected field that the base class
     * reads.
     */
    public static void setDatabase(final InventoryData_Impl database, final SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }
}
