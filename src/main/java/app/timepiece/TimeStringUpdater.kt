/*
 * Suspends in 100 ms steps, formatting ClockSettings.now() into resultRef until that text differs
 * from textState, then publishes it once.
 */
package app.timepiece

import android.icu.text.DateFormat
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import app.telemetry.ClockSettings

internal suspend fun TimeStringUpdater(
    resultRef: Ref.ObjectRef<String>,
    format: DateFormat,
    textState: MutableState<String>
) {
    // Polls until the formatted time differs from the text currently shown
    while (textState.value == resultRef.element) {
        delay(100L)
        val now = ClockSettings.now()
        val text = format.format(now)
        resultRef.element = text
    }
    // If the texts already differ on entry, no delay happens.
    textState.value = resultRef.element!!
}
