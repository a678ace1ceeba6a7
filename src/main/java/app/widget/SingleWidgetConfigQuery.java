/*
 * Runs a caller-built Room query against the DAO's database and maps at most the first result row
 * to a WidgetConfig, returning null when the cursor is empty. Column positions are looked up by
 * name, so the query must select appWidgetId, widgetTypeId, styleId and dataJson. The cursor and
 * the pooled query are released afterwards, so one instance serves a single call.
 */
package app.widget;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import entity.WidgetConfig;

public final class SingleWidgetConfigQuery implements Callable {
    public final WidgetConfigDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SingleWidgetConfigQuery(final WidgetConfigDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Nullable
    @Override
    public WidgetConfig call() throws Exception {
        final RoomDatabase db = dao.database;
        final RoomSQLiteQuery statement = this.query;
        // No copy of the cursor is made and no cancellation signal is passed, so the rows are read
        // in place.
        final Cursor cursor = DBUtil.query(db, statement, false, null);
        try {
            // These lookups throw IllegalArgumentException before any row is read if a named
            // column is absent from the result.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "appWidgetId");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "widgetTypeId");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "styleId");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "dataJson");
            WidgetConfig widgetEntity = null;
            if (cursor.moveToFirst()) {
                final int int1 = cursor.getInt(columnIndexOrThrow);
                final int int2 = cursor.getInt(columnIndexOrThrow2);
                String string = null;
                // styleId and dataJson may be NULL in the table, and a NULL stays null in the
                // entity rather than being read as a string.
                final String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                if (!cursor.isNull(columnIndexOrThrow4)) {
                    string = cursor.getString(columnIndexOrThrow4);
                }
                widgetEntity = new WidgetConfig(int1, int2, string2, string);
            }
            return widgetEntity;
        }
        finally {
            cursor.close();
            // Returns the statement to Room's shared pool, so query must not be used again once
            // call returns.
            query.release();
        }
    }
}
