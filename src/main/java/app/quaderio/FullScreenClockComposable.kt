package app.quaderio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.telemetry.ClockSettings.BaseClock

/**
 * Fills its parent and centers a ClockText.
 */
class FullScreenClockComposable : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The group the compiler puts around this body does the skipping, so changed is 0 and the
        // body always draws.
        val composer = currentComposer
        val changed = 0
        // Skips when no inputs changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1407058786, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$FloatCockUIKt.lambda-11.<anonymous> (FloatCockUI.kt:249)")
            }
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Companion.Center
            ) {
                // The "*" in the format marks where TimeTextComposable splits large
                // hours and minutes from small seconds.
                BaseClock(
                    pattern = "HH:mm*:ss",
                    content = { TimeTextComposable.instance(it) }
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        val instance = FullScreenClockComposable()
    }
}
