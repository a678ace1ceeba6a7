/*
 * Inserts one widget config row with INSERT OR REPLACE inside a Room transaction, using the DAO's
 * replace-mode insertion adapter. When the new row clashes with an existing row on a unique key,
 * SQLite deletes the old row and stores the new one, so every column takes the passed entity's
 * values. The commit happens only if the insert returns normally.
 */
package app.widget;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import entity.WidgetConfig;

public final class InsertReplaceWidgetConfigCallable implements Callable<Unit> {
    public final
    WidgetConfigDaoImpl dao;
    public final WidgetConfig widgetConfig;

    public InsertReplaceWidgetConfigCallable(final WidgetConfigDaoImpl dao, final WidgetConfig widgetConfig) {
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
            dao.insertReplaceAdapter.insert(widgetConfig);
            appDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            appDatabase2.endTransaction();
        }
    }
}
