/*
 * Binds a WidgetConfig to one of two INSERT statements over the same four columns; the two differ
 * only in conflict handling, chosen by mode. Room compiles the SQL from createQuery and calls bind
 * to fill the four placeholders for each inserted entity. The column list in the SQL and the
 * binding order in bind must therefore match.
 */
package app.widget;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.WidgetConfig;

// mode 0 inserts or ignores, any other mode inserts or replaces
public final class WidgetConfigInsertAdapter extends EntityInsertionAdapter {
    public final int mode;

    public WidgetConfigInsertAdapter(final RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    /**
     * Room's untyped entry point: both branches cast and call the typed overload, and any other
     * type throws ClassCastException.
     */
    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        switch (mode) {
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
     * Both modes bind identically, since the two statements share their column list. Example:
     * WidgetConfig(3, 1, "dark", null) binds 3, 1, "dark" and NULL.
     */
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final WidgetConfig widgetEntity) {
        switch (mode) {
            default: {
                // Positions follow the column list: 1 appWidgetId, 2 widgetTypeId, 3 styleId, 4
                // dataJson. Null strings are bound as SQL NULL.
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
                    // break leaves the switch once placeholder 4 holds NULL, so the string bind
                    // below runs only for a non-null dataJson.
                    break;
                }
                supportSQLiteStatement.bindString(4, dataJson);
                break;
            }
            case 0: {
                supportSQLiteStatement.bindLong(1, widgetEntity.appWidgetId);
                supportSQLiteStatement.bindLong(2, widgetEntity.widgetTypeId);
                final String styleId2 = widgetEntity.styleId;
                if (styleId2 == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3, styleId2);
                }
                final String dataJson2 = widgetEntity.dataJson;
                if (dataJson2 == null) {
                    supportSQLiteStatement.bindNull(4);
                    break;
                }
                supportSQLiteStatement.bindString(4, dataJson2);
                break;
            }
        }
    }

    /**
     * With IGNORE, a conflicting new row is dropped and the existing one is kept. With REPLACE,
     * the existing row is deleted and the new one is stored.
     */
    @Override
    public final String createQuery() {
        switch (mode) {
            default: {
                return "INSERT OR REPLACE INTO `WidgetConfig` (`appWidgetId`,`widgetTypeId`,`styleId`,`dataJson`) VALUES (?,?,?,?)";
            }
            case 0:
                return "INSERT OR IGNORE INTO `WidgetConfig` (`appWidgetId`,`widgetTypeId`,`styleId`,`dataJson`) VALUES (?,?,?,?)";
        }
    }
}
