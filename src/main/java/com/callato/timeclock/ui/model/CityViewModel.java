/*
 * Holds the parsed city tree in a LiveData that starts as null, so observers must handle null
 * until the first CityBean is posted.
 */
package com.callato.timeclock.ui.model;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callato.timeclock.bean.CityBean;

/**
 * <pre>
 *     file: ViewModel 城市数据保存
 * </pre>
 */
@StabilityInferred(parameters = 0)
public final class CityViewModel extends ViewModel {
    public final MutableLiveData<CityBean> cityData = new MutableLiveData<>(null);
}
