/*
 * Widget configuration screen fixed to the 4x2 size: getWidgetSize always returns WidgetType._4X2,
 * taken from a final field set at construction.
 */
package com.callato.timeclock.ui.activity;

import androidx.compose.runtime.internal.StabilityInferred;

import model.WidgetType;

/**
 * <pre>
 *     @file 4x2 widget 配置页面
 * </pre>
 */
@StabilityInferred(parameters = 0)
public final class WidgetConfig4x2Activity extends WidgetConfigActivity {
    public final WidgetType widgetSize = WidgetType._4X2;

    @Override
    public final WidgetType getWidgetSize() {
        return widgetSize;
    }
}
