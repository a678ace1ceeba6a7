/*
 * Draws the current time with seconds in a dark panel whose two bottom corners are rounded. The
 * panel fills the space the caller gives it, minus a 5 dp strip at the top, and the text is
 * centred inside it. DateText gets the pattern and a white, bold, monospace 16 sp style. Callers
 * use the shared instance.
 */
package app.quaderio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock2.DateText

class ClockSecondsLabelComposable : @Composable () -> Unit {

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
                // The start event here and the end event after the Box sit under the same
                // isTraceInProgress check, so a trace records them as a pair.
                traceEventStart(-1393525985, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$FloatCockUIKt.lambda-12.<anonymous> (FloatCockUI.kt:293)")
            }
            // Padding comes before background, so the 5 dp top strip stays uncoloured and the dark
            // fill covers only the area below it. RoundedCornerShape takes topStart, topEnd,
            // bottomEnd and bottomStart in that order, so 0, 0, 5, 5 rounds only the bottom
            // corners.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 5.dp)
                    .background(
                        color = Color(0xFF0E0E0E),
                        shape = RoundedCornerShape(0.0.dp, 0.0.dp, 5.0.dp, 5.0.dp)
                    ),
                contentAlignment = Alignment.Companion.Center
            ) {
                // This uses the same DateText call as the minutes clock, but with a seconds field
                // and a smaller 16 sp size to fit the label.
                DateText(
                    pattern = "HH:mm:ss",
                    style = TextStyle(
                        color = Color.Companion.White,
                        fontSize = 16.sp,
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
         * One stateless object is shared by every caller, so the lambda stays equal across
         * compositions.
         */
        val instance = ClockSecondsLabelComposable()
    }
}
