/*
 * Waits 100 ms, then writes the current server time into timeState once, without looping.
 */
package app.timepiece

import androidx.compose.runtime.MutableLongState
import app.widget.CommonUtils
import kotlinx.coroutines.delay

internal suspend fun ClockTick100Job(timeState: MutableLongState) {
    delay(100L)
    val inserted = CommonUtils.currentServerTime()
    timeState.longValue = inserted
}
