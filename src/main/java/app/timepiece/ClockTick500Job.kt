package app.timepiece

import androidx.compose.runtime.MutableLongState
import app.widget.CommonUtils
import time.ClockSettings

internal suspend fun ClockTick500Job(timeState: MutableLongState) {
    CommonUtils.delayMillis(timeout = 500L)
    ClockSettings.mode
    val next = CommonUtils.currentServerTime()
    // Writing the state makes composables that read longValue recompose with the new time.
    timeState.longValue = next
}
