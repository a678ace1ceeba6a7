/*
 * Waits in 20 ms steps, storing each newly formatted ClockSettings.now() in timeRef, and returns
 * after copying the first string that differs from state.value into state.
 */
package app.clock

import androidx.compose.runtime.MutableState
import app.telemetry.ClockSettings
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

// clockRefreshTask：每 20 毫秒重新格式化当前时间，直到与状态不同后写回状态。
internal suspend fun clockRefreshTask(
    state: MutableState<String>,
    formatter: SimpleDateFormat,
    timeRef: Ref.ObjectRef<String>,
) {
    while (state.value == timeRef.element) {
        delay(20)
        timeRef.element = formatter.format(ClockSettings.now())
    }
    state.value = timeRef.element
}
