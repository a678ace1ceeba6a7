/*
 * Callback that receives a possibly null widget config: it logs the config as JSON with the widget
 * id, then passes it to the provider's update.
 */
package widget

import android.appwidget.AppWidgetManager
import android.content.Context
import com.google.gson.Gson
import com.callato.widgets.provider.BaseWidgetProvider
import entity.WidgetConfig
import app.sdk.Logger

internal class WidgetConfigHandler(
    private val widgetId: Int,
    private val baseWidgetProvider: BaseWidgetProvider,
    private val context: Context,
    private val appWidgetManager: AppWidgetManager
) : (WidgetConfig?) -> Unit {
    override fun invoke(widgetConfig: WidgetConfig?) {
        // A null config does nothing, with no log and no update.
        widgetConfig?.let {
            Logger.logMessage("小组件id:${widgetId}-配置：${Gson().toJson(widgetConfig)}")
            baseWidgetProvider.updateWidget(widgetConfig, context, appWidgetManager)
        }
    }

}
