/*
 * Inserts one widget config row with INSERT OR IGNORE inside a Room transaction;
 * WidgetConfigDaoImpl.insert runs this callable through CoroutinesRoom. If the row clashes with an
 * existing row on a unique key, it is skipped without an error and the stored row stays as it was.
 * The finally block ends the transaction, which commits only when setTransactionSuccessful was
 * reached.
 */
package app.widget;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import entity.WidgetConfig;

public final class InsertIgnoreWidgetConfigCallable implements Callable<Unit> {
    public final WidgetConfigDaoImpl dao;

    public final WidgetConfig widgetConfig;

    public InsertIgnoreWidgetConfigCallable(final WidgetConfigDaoImpl dao, final WidgetConfig widgetConfig) {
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
            dao.insertIgnoreAdapter.insert(widgetConfig);
            appDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            appDatabase2.endTransaction();
        }
    }
}
