/*
 * Widget selection state in which the widget id starts at -1 and the size at WidgetType.unknown.
 * Both keep these start values until a caller posts new ones.
 */
package com.callato.timeclock.ui.model;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.WidgetType;

/**
 * <pre>
 *     @file Widget 控制模型
 * </pre>
 */
@StabilityInferred(parameters = 0)
public final class WidgetSetViewModel extends ViewModel {
    public final MutableLiveData<Integer> selectedWidgetId = new MutableLiveData<>(-1);

    public final MutableLiveData<WidgetType> widgetSize = new MutableLiveData<>(WidgetType.unknown);
}
