/*
 * Runs a caller-built Room query against the DAO's database and maps every result row, in cursor
 * order, to a WidgetConfig. Columns are found by name, so the query must select appWidgetId,
 * widgetTypeId, styleId and dataJson. An empty result gives an empty list, never null. The finally
 * block closes the cursor and returns the query to Room's pool, so each instance serves one call.
 */
package app.widget;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entity.WidgetConfig;

public final class WidgetConfigListQuery implements Callable {
    public final
    WidgetConfigDaoImpl dao;

    public final RoomSQLiteQuery query;

    public WidgetConfigListQuery(final WidgetConfigDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @NonNull
    @Override
    public List<WidgetConfig> call() throws Exception {
        final RoomDatabase appDatabase = dao.database;
        final RoomSQLiteQuery roomSQLiteQuery = this.query;
        // Reads the cursor directly, with no copy and no cancellation signal.
        final Cursor query = DBUtil.query(appDatabase, roomSQLiteQuery, false, null);
        try {
            // Any column missing from the result throws IllegalArgumentException here, before any
            // row is mapped.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "appWidgetId");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "widgetTypeId");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "styleId");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dataJson");
            // The list is sized to the row count up front, so a cursor of 3 rows fills a list of
            // capacity 3 without regrowing.
            final ArrayList<WidgetConfig> arrayList = new ArrayList<WidgetConfig>(query.getCount());
            while (query.moveToNext()) {
                final int int1 = query.getInt(columnIndexOrThrow);
                final int int2 = query.getInt(columnIndexOrThrow2);
                String string = null;
                String string2;
                // Nullable text columns stay null in the entity instead of being read as strings.
                if (query.isNull(columnIndexOrThrow3)) {
                    string2 = null;
                }
                else {
                    string2 = query.getString(columnIndexOrThrow3);
                }
                if (!query.isNull(columnIndexOrThrow4)) {
                    string = query.getString(columnIndexOrThrow4);
                }
                arrayList.add(new WidgetConfig(int1, int2, string2, string));
            }
            return arrayList;
        }
        finally {
            query.close();
            // Releasing the pooled statement means query must not be used again after call
            // returns.
            roomSQLiteQuery.release();
        }
    }
}
