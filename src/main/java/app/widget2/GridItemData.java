package app.widget2;

import android.util.Size;

import app.widgets.WidgetConfig;

/**
 * Holds one grid entry's name, column span, size, size mode and position. All fields are fixed at
 * construction.
 */
public abstract class GridItemData {
    public final String name;
    public final int columns;
    public final Size size;
    public final WidgetConfig sizeMode;
    public final int position;

    public GridItemData(String str, int i, Size size, WidgetConfig widgetConfig, int i2) {
        this.name = str;
        this.columns = i;
        this.size = size;
        this.sizeMode = widgetConfig;
        this.position = i2;
    }
}
