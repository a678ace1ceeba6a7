package com.callato.timeclock.ui.model;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import location.LocationStore;

/**
 * <pre>
 *     @file View控制
 * </pre>
 */
@StabilityInferred(parameters = 0)
public final class MainModel extends ViewModel {
    /**
     * Starts disabled until something posts true.
     */
    public final MutableLiveData enabled = new MutableLiveData(Boolean.FALSE);

    /**
     * The stored location config is read once, when the model is constructed.
     */
    public final MutableLiveData configData = new MutableLiveData(LocationStore.load());
}
