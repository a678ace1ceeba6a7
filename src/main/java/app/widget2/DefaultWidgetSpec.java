/*
 * When the third argument is 1, the entry is a 4x2 widget spanning 2 columns at 310×143. Any other
 * value gives a single-column 2x2 widget at 143×143.
 */
package app.widget2;

import android.util.Size;

import model.WidgetType;

public final class DefaultWidgetSpec extends GridItemData {
    public DefaultWidgetSpec(String str, int i, int i2) {
        super(
			str,
			i2 == 1 ? 2 : 1,
			i2 == 1 ? new Size(310, 143) : new Size(143, 143),
			i2 == 1 ? WidgetType._4X2 : WidgetType._2X2,
			i);
    }
}
