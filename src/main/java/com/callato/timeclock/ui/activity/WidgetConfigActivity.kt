/*
 * Base for widget configuration screens, where each subclass supplies only its WidgetType. The
 * final onCreate reads the widget id from the intent. It posts that id and the size to
 * WidgetSetViewModel, then shows the shared compose content.
 */
package com.callato.timeclock.ui.activity

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.timeclock.ui.WidgetConfigComposeContent
import com.callato.timeclock.ui.model.WidgetSetViewModel
import model.WidgetType

abstract class WidgetConfigActivity : ComponentActivity() {

    val widgetSetViewModel by viewModels<WidgetSetViewModel>()
    /**
     * Stays -1 when the intent has no extras. With extras but no id, it becomes
     * INVALID_APPWIDGET_ID.
     */
    var appWidgetId: Int = -1
    abstract fun getWidgetSize(): WidgetType
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        intent.extras?.let {
            appWidgetId = it.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            widgetSetViewModel.selectedWidgetId.postValue(appWidgetId)
            widgetSetViewModel.widgetSize.postValue(getWidgetSize())
        }
        setContent {
            WidgetConfigComposeContent(this@WidgetConfigActivity)
        }
    }

}
