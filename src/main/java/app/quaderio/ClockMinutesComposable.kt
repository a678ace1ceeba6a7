/*
 * Draws the current time as hours and minutes, centred in a box that fills whatever space the
 * caller gives it. DateText gets the pattern and a white, bold, monospace 22 sp style, and does
 * the formatting itself. Callers use the shared instance instead of building new objects.
 */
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.clock2.DateText

class ClockMinutesComposable : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The group the compiler puts around this body does the skipping, so changed is 0 and the
        // body always draws.
        val composer = currentComposer
        val changed = 0
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // This start event and the end event after the Box are both guarded by
                // isTraceInProgress, so a running trace sees them as one matched pair around the
                // drawn content.
                traceEventStart(-1488255592, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$FloatCockUIKt.lambda-2.<anonymous> (FloatCockUI.kt:57)")
            }
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Companion.Center) {
                // If DateText reads this as a standard date pattern, "HH:mm" gives 24-hour time
                // with two digits in each field, so 9:05 pm shows as "21:05".
                DateText(
                    pattern = "HH:mm",
                    style = TextStyle(
                        color = Color.Companion.White,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Companion.Bold,
                        fontFamily = FontFamily.Companion.Monospace
                    )
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    companion object {
        /**
         * The class holds no state, so one object serves every caller, and a parameter holding
         * this lambda compares equal from one composition to the next.
         */
        val instance = ClockMinutesComposable()
    }
}
