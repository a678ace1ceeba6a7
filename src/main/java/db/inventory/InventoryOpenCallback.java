/*
 * Tells Room how to create, drop, open and check the schema of a version 1 database holding two
 * tables, FocusRecord and WidgetConfig. Room's open helper invokes these hooks as the database is
 * created, migrated, validated and opened, and the create, drop and open hooks pass each event on
 * to the callbacks registered on the database object held in the database field.
 */
package db.inventory;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.callato.room.InventoryData_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class InventoryOpenCallback extends RoomOpenHelper.Delegate {
    public final InventoryData_Impl database;

    public InventoryOpenCallback(InventoryData_Impl roomDatabase) {
        // The 1 is the schema version Room compares with the version stored in the file to decide
        // whether a migration is needed.
        super(1);
        this.database = roomDatabase;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `FocusRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `planDuration` INTEGER NOT NULL, `completeDuration` INTEGER NOT NULL, `initDate` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetConfig` (`appWidgetId` INTEGER NOT NULL, `widgetTypeId` INTEGER NOT NULL, `styleId` TEXT NOT NULL, `dataJson` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))");
        // Room keeps the schema identity hash in row 42 of room_master_table and checks it on
        // later opens to detect a schema that no longer matches.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa536b664cc7b1cb5a47f6b831888d4c')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `FocusRecord`");
        db.execSQL("DROP TABLE IF EXISTS `WidgetConfig`");
        // Once the tables are gone, every registered callback is told about the destructive
        // migration; a null list means none were registered.
        InventoryData_Impl roomDatabase = this.database;
        List list = InventoryData_Impl.getCallbacks(roomDatabase);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback) it.next();
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase db) {
        // Only notifies callbacks; the tables already exist from createAllTables.
        InventoryData_Impl roomDatabase = this.database;
        List list = InventoryData_Impl.getCallbacksList(roomDatabase);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback) it.next();
                callback.onCreate(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored on the database object and the invalidation tracker is set up on it
        // before any callback runs, so callbacks see a ready database.
        InventoryData_Impl roomDatabase = this.database;
        InventoryData_Impl.setDatabase(roomDatabase, db);
        roomDatabase.internalInitInvalidationTracker(db);
        List list = InventoryData_Impl.getCallbacksView(roomDatabase);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback) it.next();
                callback.onOpen(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each expected column gives name, SQL type, not-null flag and primary-key position, 1 for
        // the key and 0 otherwise; the two empty sets mean no foreign keys and no indices are
        // expected.
        HashMap hashMap = new HashMap(4);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("planDuration", new TableInfo.Column("planDuration", "INTEGER", true, 0, null, 1));
        hashMap.put("completeDuration", new TableInfo.Column("completeDuration", "INTEGER", true, 0, null, 1));
        hashMap.put("initDate", new TableInfo.Column("initDate", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo = new TableInfo("FocusRecord", hashMap, new HashSet(0), new HashSet(0));
        // The live table shape is read from the file and compared as a whole; on the first
        // mismatch the result is invalid and its message shows both shapes, so WidgetConfig is not
        // checked when FocusRecord fails.
        TableInfo read = TableInfo.read(db, "FocusRecord");
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "FocusRecord(com.callato.room.db.FocusRecord).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(4);
        hashMap2.put("appWidgetId", new TableInfo.Column("appWidgetId", "INTEGER", true, 1, null, 1));
        hashMap2.put("widgetTypeId", new TableInfo.Column("widgetTypeId", "INTEGER", true, 0, null, 1));
        hashMap2.put("styleId", new TableInfo.Column("styleId", "TEXT", true, 0, null, 1));
        hashMap2.put("dataJson", new TableInfo.Column("dataJson", "TEXT", true, 0, null, 1));
        TableInfo tableInfo2 = new TableInfo("WidgetConfig", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo read2 = TableInfo.read(db, "WidgetConfig");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, "WidgetConfig(com.callato.room.db.WidgetConfig).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        // Both tables match, so validation passes with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
