package com.callato.timeclock.clock.skin2;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callato.timeclock.bean.Location;
import com.callato.weather.bean.Weather;

/**
 * Holds the weather and the location shared by the skin2 clock views. Both start as null until the
 * first value is posted.
 */
@StabilityInferred(parameters = 0)
public final class ClockModel extends ViewModel {
    public final MutableLiveData<Weather> weatherData = new MutableLiveData<>(null);

    public final MutableLiveData<Location> locationData = new MutableLiveData<>(null);
}
