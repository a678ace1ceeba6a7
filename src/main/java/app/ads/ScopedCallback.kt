package app.ads

import android.appwidget.AppWidgetManager
import android.content.Context
import entity.WidgetConfig
import app.widget.WidgetConfigDao
import app.widget.WidgetConfigDaoImpl
import app.widget.WidgetLoadBlock
import app.widget.CommonUtils.updateWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScopedCallback(
    private val configDao: WidgetConfigDao,
    private val newConfigName: String,
    private val widgetContext: Context,
) : (WidgetConfig?) -> Unit {
    /**
     * A null config does nothing.
     */
    override fun invoke(widgetConfig: WidgetConfig?) {
        widgetConfig?.apply {
            // The load block gets the config before its name changes; because launch runs
            // asynchronously, it may see either name.
            CoroutineScope(Dispatchers.IO).launch(block = WidgetLoadBlock(configDao as WidgetConfigDaoImpl, this))
            styleId = newConfigName
            val awm = AppWidgetManager.getInstance(widgetContext)
            // The widget is refreshed right away with the new name, without waiting for the
            // launched block.
            updateWidget(this, widgetContext, awm)
        }
    }
}
