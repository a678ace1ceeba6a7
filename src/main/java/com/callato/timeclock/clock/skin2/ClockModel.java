package com.callato.timeclock.clock.skin2;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callato.timeclock.bean.Location;
import com.callato.weather.bean.Weather;

/**
 * Holds the tickers shared by the skin2 clock views: the weather (secondsTicker) and the location
 * (minutesTicker). Both start as null until the first value is posted.
 */
@StabilityInferred(parameters = 0)
public final class ClockModel extends ViewModel {
    public final MutableLiveData<Weather> secondsTicker = new MutableLiveData<>(null);

    public final MutableLiveData<Location> minutesTicker = new MutableLiveData<>(null);
}
