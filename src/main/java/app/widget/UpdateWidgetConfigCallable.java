/*
 * Updates one widget config row inside a Room transaction; WidgetConfigDaoImpl.update runs this
 * callable through CoroutinesRoom. The update adapter rewrites all four columns of the row whose
 * appWidgetId equals the entity's own, so a missing row changes nothing and raises no error. A
 * failing UPDATE OR ABORT throws, which skips the success mark and rolls the transaction back.
 */
package app.widget;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import entity.WidgetConfig;

public final class UpdateWidgetConfigCallable implements Callable<Unit> {
    public final
    WidgetConfigDaoImpl dao;
    public final WidgetConfig widgetConfig;

    public UpdateWidgetConfigCallable(final WidgetConfigDaoImpl dao, final WidgetConfig widgetConfig) {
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
            dao.updateAdapter.handle(widgetConfig);
            appDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            appDatabase2.endTransaction();
        }
    }
}
