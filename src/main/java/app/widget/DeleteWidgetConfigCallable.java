/*
 * Deletes one widget config row inside a Room transaction; WidgetConfigDaoImpl.delete hands this
 * callable to CoroutinesRoom. The delete adapter binds only the entity's appWidgetId into its
 * DELETE statement, so the other fields do not matter. Marking success before the finally block
 * ends the transaction commits it; an exception skips the mark, so the delete is rolled back.
 */
package app.widget;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import entity.WidgetConfig;

public final class DeleteWidgetConfigCallable implements Callable<Unit> {
    public final
    WidgetConfigDaoImpl dao;
    public final WidgetConfig widgetConfig;

    public DeleteWidgetConfigCallable(final WidgetConfigDaoImpl dao, final WidgetConfig widgetConfig) {
        this.dao = dao;
        this.widgetConfig = widgetConfig;
    }

    @NonNull
    @Override
    public Unit call() throws Exception {
        final RoomDatabase appDatabase = dao.database;
        final RoomDatabase appDatabase2 = dao.database;
        appDatabase.beginTransaction();
        try {
            dao.deleteAdapter.handle(widgetConfig);
            appDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            appDatabase2.endTransaction();
        }
    }
}
