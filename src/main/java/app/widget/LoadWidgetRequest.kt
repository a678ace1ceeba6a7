/*
 * Runs a single-row Room query for one widget id as a suspend function object and returns its
 * result cast to a nullable WidgetConfig.
 */
package app.widget

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import entity.WidgetConfig

/**
 * Reads the row of one widget id; null when the widget has none.
 */
class LoadWidgetRequest(
    private val dao: WidgetConfigDaoImpl,
    private val appWidgetId: Int,
) : suspend () -> WidgetConfig? {
    override suspend fun invoke(): WidgetConfig? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `WidgetConfig` WHERE `appWidgetId` = ?", 1)
        // Room bind indexes start at 1, matching the one placeholder the query was acquired with.
        query.bindLong(1, appWidgetId.toLong())
        return CoroutinesRoom.execute(dao.database, false, createCancellationSignal(), SingleWidgetConfigQuery(dao, query)) as WidgetConfig?
    }
}
