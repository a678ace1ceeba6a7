/*
 * Lazily builds the Room database stored in the file item_database and caches it in a static
 * field, so later calls return that same instance.
 */
package db.inventory;

import android.content.Context;

import androidx.room.Room;

import com.callato.room.InventoryData;

public final class InventoryHolder {
    public final InventoryData getDatabase(Context context) {
        InventoryData database;
        database = InventoryData.instance;
        if (database == null) {
            if (context != null) {
                synchronized (this) {
                    database = Room.databaseBuilder(context, InventoryData.class, "item_database").build();
                    InventoryData.instance = database;
                }
                if (database != null) {
                    return database;
                }
            }
            // Reached when no database exists yet and no context was given to build one.
            throw new Error("InventoryData net init");
        }
        return database;
    }
}
