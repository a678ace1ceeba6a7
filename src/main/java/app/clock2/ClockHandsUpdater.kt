package app.clock2

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.Date

/**
 * [ClockHandsUpdater] 是一个挂起函数，用于通过根据 `timeSource` 中的值计算并更新小时、分钟和秒针的状态来实时模拟时钟的运行。此函数重复更新时钟的指针以反映当前时间，每次更新之间延迟设置为100毫秒。
 *
 * @param calendar 用于将给定的 `timeMillis` 转换为时间组件（小时、分钟、秒）的 [Calendar] 实例。
 * @param timeSource 一个 lambda 函数，提供当前时间（以毫秒为单位）。这允许使用自定义的时间源。
 * @param hour 一个 [MutableIntState]，保存当前的小时值。
 * @param minute 一个 [MutableIntState]，保存当前的分钟值。
 * @param second 一个 [MutableIntState]，保存当前的秒值。
 */
internal suspend fun ClockHandsUpdater(
    calendar: Calendar,
    timeSource: () -> Long,
    hour: MutableIntState,
    minute: MutableIntState,
    second: MutableIntState
) {
    while (true) {
        // Waits before each read, so the hands stay at 0:00:00 for the first 100 ms.
        delay(100)
        val time = Date(timeSource())
        calendar.time = time
        // HOUR_OF_DAY runs 0 to 23; rotation at 30 degrees per hour still lands on the correct
        // position because it wraps at 360.
        hour.intValue = calendar.get(Calendar.HOUR_OF_DAY)
        minute.intValue = calendar.get(Calendar.MINUTE)
        second.intValue = calendar.get(Calendar.SECOND)
    }
}
