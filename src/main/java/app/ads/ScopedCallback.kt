/*
 * Renames a widget config and refreshes its widget when invoked with one; a null config does
 * nothing. Otherwise styleId becomes newConfigName, an IO coroutine runs a WidgetConfigUpdateBlock
 * with the DAO, which must be a WidgetConfigDaoImpl or the cast throws, and the widget is redrawn
 * without waiting for that write.
 */
package app.ads

import android.appwidget.AppWidgetManager
import android.content.Context
import entity.WidgetConfig
import app.widget.WidgetConfigDao
import app.widget.WidgetConfigDaoImpl
import app.widget.WidgetConfigUpdateBlock
import app.widget.CommonUtils.updateWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScopedCallback(
    private val configDao: WidgetConfigDao,
    private val newConfigName: String,
    private val widgetContext: Context,
) : (WidgetConfig?) -> Unit {
    override fun invoke(widgetConfig: WidgetConfig?) {
        widgetConfig?.apply {
            styleId = newConfigName
            // The load block stores the config under its new name.
            CoroutineScope(Dispatchers.IO).launch(block = WidgetConfigUpdateBlock(configDao as WidgetConfigDaoImpl, this))
            val awm = AppWidgetManager.getInstance(widgetContext)
            updateWidget(this, widgetContext, awm)
        }
    }
}
