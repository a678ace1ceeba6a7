package com.callato.room

import androidx.room.RoomDatabase
import app.widget.WidgetConfigDao
import db.inventory.InventoryHolder

/**
 * The app's Room database "item_database" (tables FocusRecord and WidgetConfig, version 1).
 */
abstract class InventoryData : RoomDatabase() {
    abstract fun widgetConfigDao(): WidgetConfigDao

    companion object {
        /**
         * Volatile, so an instance set by one thread is seen by the others.
         */
        @JvmField
        @Volatile
        var instance: InventoryData? = null

        @JvmField
        val helper = InventoryHolder()
    }
}
