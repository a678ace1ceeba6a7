package model

/**
 * Home-screen widget sizes; [id] is the value stored in the WidgetConfig row's widgetTypeId.
 */
enum class WidgetType(val id: Int) {
    _2X2(0),
    _4X2(1),
    /**
     * Used where only appWidgetId matters, such as the delete key.
     */
    unknown(-1),
}
