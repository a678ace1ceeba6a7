/*
 * Shows a time string split at a "*" marker as one Text with two spans. Both spans are yellow and
 * use the number2 font resource. The part before the marker is 15 sp and bold, and the part after
 * it is 8 sp. composer.changed records each new time string, and the text is built again from it.
 */
package app.quaderio

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.callato.timeclock.R

class TimeTextComposable : @Composable (String) -> Unit {

    @Composable
    override fun invoke(time: String) {
        // The group the compiler puts around this body does the skipping, so changed is 0 and the
        // body always draws.
        val composer = currentComposer
        val changed = 0
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // With no bits of 0xe set in changed, composer.changed(time) always runs. It stores
            // the new value and adds 4 when time differs from the last one, or 2 when it is equal.
            dirty = dirty or (if (composer.changed(time)) 4 else 2)
        }
        if ((dirty and 0x5b) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-667267592, changed, -1, "com.callato.timeclock.floatwindow.quaderio.ComposableSingletons\$FloatCockUIKt.lambda-10.<anonymous> (FloatCockUI.kt:256)")
            }
            // The part before "*" is drawn large and bold, the part after it small
            Text(
                text = buildAnnotatedString {
                    // pushStyle returns a stack index. The finally block pops that exact index
                    // even if the append throws, so the builder's style stack stays balanced.
                    val largeIndex = pushStyle(
                        style = SpanStyle(
                            color = Color(0xFFFFEF00),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(
                                Font(R.font.number2)
                            )
                        )
                    )
                    try {
                        // time must contain "*". For "12:34*:56", element 0 is "12:34" and element
                        // 1 is ":56". Without a "*", split returns a single element, and the [1]
                        // lookup below throws IndexOutOfBoundsException. Text after a second "*"
                        // is never shown.
                        append(time.split("*")[0])
                    } finally {
                        pop(largeIndex)
                    }

                    // This span has the same colour and font as the first one but sets no weight,
                    // so the seconds are drawn smaller and not bold.
                    val smallIndex = pushStyle(
                        style = SpanStyle(
                            color = Color(0xFFFFEF00),
                            fontSize = 8.sp,
                            fontFamily = FontFamily(
                                Font(R.font.number2)
                            )
                        )
                    )
                    try {
                        append(time.split("*")[1])
                    } finally {
                        pop(smallIndex)
                    }
                }
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * One shared object serves every caller, such as the full-screen clock's content lambda.
         */
        val instance = TimeTextComposable()
    }
}
