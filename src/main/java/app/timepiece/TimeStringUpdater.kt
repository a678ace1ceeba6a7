package app.timepiece

import android.icu.text.SimpleDateFormat
import androidx.compose.runtime.MutableState
import app.widget.CommonUtils
import kotlin.jvm.internal.Ref
import time.ClockSettings

internal suspend fun TimeStringUpdater(
    resultRef: Ref.ObjectRef<String?>,
    format: SimpleDateFormat,
    textState: MutableState<String>
) {
    // Polls until the formatted time differs from the text currently shown
    while (textState.value == resultRef.element) {
        // The delay comes before each format, so every check waits at least 100 ms.
        CommonUtils.delayMillis(timeout = 100L)
        val now = ClockSettings.currentDate()
        val text = format.format(now)
        resultRef.element = text
    }
    // If resultRef starts null, the loop never runs and this throws.
    textState.value = resultRef.element!!
}
