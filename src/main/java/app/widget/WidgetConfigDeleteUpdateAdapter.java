/*
 * Binds a WidgetConfig to one of two Room statements, a DELETE or a full-row UPDATE, chosen by the
 * id given at construction. Room compiles the SQL from createQuery and calls bind for each entity
 * to fill its placeholders, so the placeholder order in each statement and in bind must stay in
 * step.
 */
package app.widget;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.WidgetConfig;

// id 0 deletes by appWidgetId, any other id updates the whole row
public final class WidgetConfigDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int id;

    public WidgetConfigDeleteUpdateAdapter(final RoomDatabase database, int id) {
        super(database);
        this.id = id;
    }

    /**
     * Room's untyped entry point: both branches cast and delegate to the typed overload, which
     * does the per-id binding. Any argument that is not a WidgetConfig throws ClassCastException.
     */
    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        switch (id) {
            default: {
                this.bind(supportSQLiteStatement, (WidgetConfig) o);
                break;
            }
            case 0: {
                this.bind(supportSQLiteStatement, (WidgetConfig) o);
                break;
            }
        }
    }

    /**
     * For the UPDATE, placeholders 1 to 4 set every column and placeholder 5 picks the row. Both
     * use appWidgetId, so an update never changes the key. Example: WidgetConfig(7, 2, null, "{}")
     * binds 7, 2, NULL, "{}", 7 and rewrites row 7.
     */
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final WidgetConfig widgetEntity) {
        switch (id) {
            default: {
                supportSQLiteStatement.bindLong(1, widgetEntity.appWidgetId);
                supportSQLiteStatement.bindLong(2, widgetEntity.widgetTypeId);
                final String styleId = widgetEntity.styleId;
                if (styleId == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, styleId);
                }
                final String dataJson = widgetEntity.dataJson;
                if (dataJson == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, dataJson);
                }
                supportSQLiteStatement.bindLong(5, widgetEntity.appWidgetId);
                break;
            }
            case 0: {
                // The DELETE has a single placeholder, so only the key is bound.
                supportSQLiteStatement.bindLong(1, widgetEntity.appWidgetId);
                break;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (id) {
            default: {
                // OR ABORT makes a constraint violation throw and undo this statement, which in
                // turn lets the calling transaction roll back.
                return "UPDATE OR ABORT `WidgetConfig` SET `appWidgetId` = ?,`widgetTypeId` = ?,`styleId` = ?,`dataJson` = ? WHERE `appWidgetId` = ?";
            }
            case 0:
                return "DELETE FROM `WidgetConfig` WHERE `appWidgetId` = ?";
        }
    }
}
