/*
 * Implements WidgetConfigDao by wrapping each write in a callable that runs in a Room transaction
 * through CoroutinesRoom.execute. The four statement adapters are built once per instance over the
 * same database. The callables and query classes read those adapters and the database through the
 * public fields. loadWidget instead passes a LoadWidgetRequest for the given id to CommonUtils
 * together with the callback.
 */
package app.widget;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import entity.WidgetConfig;
import kotlin.jvm.functions.Function1;

public final class WidgetConfigDaoImpl implements WidgetConfigDao {
    public final               RoomDatabase                       database;
    public final               WidgetConfigInsertAdapter          insertIgnoreAdapter;
    public final               WidgetConfigInsertAdapter          insertReplaceAdapter;
    public final               WidgetConfigDeleteUpdateAdapter    deleteAdapter;
    public final               WidgetConfigDeleteUpdateAdapter    updateAdapter;

    public WidgetConfigDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Mode 0 selects INSERT OR IGNORE and mode 1 selects INSERT OR REPLACE; the replace
        // adapter is the one InsertReplaceWidgetConfigCallable calls.
        insertIgnoreAdapter = new WidgetConfigInsertAdapter(database, 0);
        insertReplaceAdapter = new WidgetConfigInsertAdapter(database, 1);
        // Id 0 yields the DELETE statement and id 1 the full-row UPDATE keyed on appWidgetId.
        deleteAdapter = new WidgetConfigDeleteUpdateAdapter(database, 0);
        updateAdapter = new WidgetConfigDeleteUpdateAdapter(database, 1);
    }

    public final void loadWidget(int i, Function1 function1) {
        CommonUtils.launchInScope(CommonUtils.runAsync(new LoadWidgetRequest(this, i)), function1);
    }

    @Override
    public Object delete(final WidgetConfig widgetConfig, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteWidgetConfigCallable(this, widgetConfig), continuation);
    }

    @Override
    public Object insert(final WidgetConfig widgetConfig, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new InsertIgnoreWidgetConfigCallable(this, widgetConfig), continuation);
    }

    @Override
    public Object update(final WidgetConfig widgetConfig, final Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new UpdateWidgetConfigCallable(this, widgetConfig), continuation);
    }
}
