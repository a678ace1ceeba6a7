/*
 * Polls the clock every 20 ms and formats its millisecond value. When the text differs from what
 * is shown, it plays a flip and then updates the shown text. It never returns on its own.
 */
package app.clock2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.Date

suspend fun ClockFlipEffect(
    formatter: ClockUnit,
    config: ClockPieceStyle,
    clock: () -> Number,
    flipAnim: Animatable<Float, AnimationVector1D>,
    text: MutableState<String>,
    displayed: MutableState<String>,
) {
    delay(20)
    // Poll the clock and run the flip animation whenever the formatted text changes
    while (true) {
        val date = Date(clock().toLong())
        val newText = formatter.format(config, date)
        text.value = newText
        if (displayed.value != text.value) {
            // animateTo suspends for the whole 400 ms flip, which pauses polling. Snapping back to
            // 0 sets up the next flip.
            flipAnim.animateTo(-180f, tween(400))
            flipAnim.snapTo(0f)
            displayed.value = text.value
        }
        delay(20)
    }
}
