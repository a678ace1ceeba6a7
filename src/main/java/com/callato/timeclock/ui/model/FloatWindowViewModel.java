/*
 * Android view model that holds, as LiveData for the UI, the on/off state of the sec-kill,
 * countdown and clock floating windows and the chosen clock id.
 */
package com.callato.timeclock.ui.model;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.d;

import floatwindow.FloatWindows;

import mode.ClockMode;

/**
 * <pre>
 *     @file 悬浮窗 状态存储模型
 * </pre>
 */
@StabilityInferred(parameters = 0)
public final class FloatWindowViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> clockEnabled;
    public final MutableLiveData<Boolean> countdownEnabled;
    public final MutableLiveData<String> selectedClockId;
    public final MutableLiveData<Boolean> secKillEnabled;

    public FloatWindowViewModel(Application application) {
        super(application);
        d.t(application, "application");
        // Each flag is a snapshot of FloatWindows.isWindowShown taken when the model is built.
        // Later window changes reach these fields only if some caller posts a new value.
        secKillEnabled = new MutableLiveData<Boolean>(FloatWindows.isWindowShown(ClockMode.SEC_KILL));
        countdownEnabled = new MutableLiveData<Boolean>(FloatWindows.isWindowShown(ClockMode.COUNTDOWN));
        clockEnabled = new MutableLiveData<Boolean>(FloatWindows.isWindowShown(ClockMode.CLOCK));
        // The chosen clock id starts at "0001" as a string, not as a number.
        selectedClockId = new MutableLiveData<String>("0001");
    }
}
