/*
 * Declares the coroutine write operations on WidgetConfig rows: delete by key, an insert that
 * skips conflicting rows, and a full-row update. WidgetConfigDaoImpl implements each one.
 */
package app.widget

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

import entity.WidgetConfig

interface WidgetConfigDao {
    @Delete
    suspend fun delete(widgetEntity: WidgetConfig)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(widgetEntity: WidgetConfig)

    @Update
    suspend fun update(widgetEntity: WidgetConfig)
}
