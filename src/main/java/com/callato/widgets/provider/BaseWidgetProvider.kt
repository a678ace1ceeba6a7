/*
 * Base for the home-screen widget providers. onUpdate loads each widget's stored row through the
 * DAO and passes it to a WidgetConfigHandler built with the id, this provider and the manager.
 * onDeleted queues one delete per removed id through CommonUtils.runAsync. updateWidget forwards a
 * loaded config to CommonUtils.updateWidget.
 */
package com.callato.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.widget.CommonUtils
import app.widget.DeleteWidgetAction
import app.widget.WidgetConfigDaoImpl
import com.callato.room.InventoryData
import entity.WidgetConfig
import model.WidgetType
import widget.WidgetConfigHandler

/**
 * Draws each placed widget from its stored WidgetConfig row and drops the row of a deleted widget.
 */
abstract class BaseWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The cast is needed because loadWidget, which takes a handler callback, exists only on
        // the implementation class.
        val dao = InventoryData.helper.getDatabase(context).widgetConfigDao() as WidgetConfigDaoImpl
        for (widgetId in appWidgetIds) {
            dao.loadWidget(widgetId, WidgetConfigHandler(widgetId, this, context, appWidgetManager))
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val dao = InventoryData.helper.getDatabase(context).widgetConfigDao()
        // The delete matches on appWidgetId only.
        for (widgetId in appWidgetIds) {
            CommonUtils.runAsync(DeleteWidgetAction(dao, WidgetConfig(widgetId, WidgetType.unknown.id, "", "")))
        }
    }

    fun updateWidget(widgetConfig: WidgetConfig, context: Context, appWidgetManager: AppWidgetManager) {
        CommonUtils.updateWidget(widgetConfig, context, appWidgetManager)
    }
}
