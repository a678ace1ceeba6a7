/*
 * View model with an enabled flag that starts false and a clock skin read from LocationStore once,
 * when the model is created. Later changes to the store are not reloaded here.
 */
package com.callato.timeclock.ui.model;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.prefs.LocationStore;
import com.callato.timeclock.bean.ClockSkin;

/**
 * <pre>
 *     @file View控制
 * </pre>
 */
@StabilityInferred(parameters = 0)
public final class MainModel extends ViewModel {
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<ClockSkin> configData = new MutableLiveData<>(LocationStore.loadClockSkin());
}
