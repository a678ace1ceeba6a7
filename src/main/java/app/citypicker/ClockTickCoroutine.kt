/*
 * Updates a shown clock string once its formatted value changes. latestText is a mutable box
 * shared with the caller, and it holds the newest formatted time between calls. Each call finishes
 * after at most one update to clockText. When nothing changes, it keeps polling.
 */
package app.citypicker

import androidx.compose.runtime.MutableState
import app.widget.CommonUtils
import app.prefs.AppConfig
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Polls every 20 ms and pushes the formatted time into the shown text once it changes.
class ClockTickCoroutine(
    private val clockText: MutableState<String>,
    private val latestText: Ref.ObjectRef<String>,
    private val extraMillis: Long,
    private val formatter: SimpleDateFormat
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A value formatted earlier but not yet shown is published at once, with no delay.
        if (clockText.value != latestText.element) {
            clockText.value = latestText.element
            return
        }
        delay(20L)
        while (true) {
            // The shown time is device time shifted by the app-wide CommonUtils.timeOffset plus
            // this instance's extraMillis.
            val shownMillis = System.currentTimeMillis() + CommonUtils.timeOffset + extraMillis
            val date = Date(shownMillis)
            latestText.element = formatter.format(date)

            AppConfig.debugLog.log(
                "ClockText",
                " while newValue:" + latestText.element + "  value:" + clockText.value + " time " + shownMillis
            )
            // If the formatter shows seconds, about 50 polls of 20 ms pass before the text
            // differs.
            if (clockText.value != latestText.element) {
                clockText.value = latestText.element
                return
            }
            delay(20L)
        }
    }
}
