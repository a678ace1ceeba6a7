package app.widget;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.context.Continuation;
import entity.WidgetConfig;

/**
 * Each call runs inside a coroutine and returns the suspend result through the continuation.
 */
public interface WidgetConfigDao {
    @Delete
    Object delete(WidgetConfig widgetEntity, Continuation continuation);

    /**
     * A row whose appWidgetId already exists is left unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Object insert(WidgetConfig widgetEntity, Continuation continuation);

    @Update
    Object update(WidgetConfig widgetEntity, Continuation continuation);
}
