package com.callato.timeclock.clock.skin2;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the tickers shared by the skin2 clock views. Both start as null until the first value is
 * posted.
 */
@StabilityInferred(parameters = 0)
public final class ClockModel extends ViewModel {
    public final MutableLiveData secondsTicker = new MutableLiveData(null);

    public final MutableLiveData minutesTicker = new MutableLiveData(null);
}
