package data

import app.widget2.DefaultWidgetSpec
import app.widget2.GridItemData
import com.callato.timeclock.R

/**
 * Every home-screen widget style; the name is what a WidgetConfig row stores as styleId.
 */
object WidgetCatalog {
    /**
     * The third value matches WidgetType.id: 0 for the 2x2 layouts, 1 for the 4x2 ones.
     */
    val items: List<GridItemData> = listOf(
        DefaultWidgetSpec("widget_2x2_1", R.layout.widget_2x2_1, 0),
        DefaultWidgetSpec("widget_2x2_2", R.layout.widget_2x2_2, 0),
        DefaultWidgetSpec("widget_4x2_1", R.layout.widget_4x2_1, 1),
        DefaultWidgetSpec("widget_4x2_2", R.layout.widget_4x2_2, 1),
    )
}
