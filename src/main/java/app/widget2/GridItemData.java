package app.widget2;

import android.util.Size;

import model.WidgetType;

/**
 * Holds one grid entry's name, column span, size, size mode and widget layout. All fields are
 * fixed at construction.
 */
public abstract class GridItemData {
    public final String name;
    public final int columns;
    public final Size size;
    public final WidgetType sizeMode;
    public final int layoutId;

    public GridItemData(String str, int i, Size size, WidgetType widgetConfig, int i2) {
        this.name = str;
        this.columns = i;
        this.size = size;
        this.sizeMode = widgetConfig;
        this.layoutId = i2;
    }
}
