package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One placed home-screen widget: its size type and the chosen style (the catalog item's name).
 */
@Entity
data class WidgetConfig(
    @PrimaryKey @JvmField val appWidgetId: Int,
    @JvmField val widgetTypeId: Int,
    @JvmField var styleId: String,
    @JvmField val dataJson: String,
)
