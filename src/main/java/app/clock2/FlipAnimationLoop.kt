/*
 * Runs until its coroutine is cancelled, formatting the time into textState every 20 ms. Whenever
 * the text differs from lastText, it plays a 400 ms flip of flipAnimatable to -180 and then
 * records the new text.
 */
package app.clock2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.Date

internal suspend fun flipAnimationLoop(
    formatter: ClockUnit,
    pattern: ClockPieceStyle,
    timeSupplier: () -> Long,
    flipAnimatable: Animatable<Float, AnimationVector1D>,
    textState: MutableState<String>,
    lastText: MutableState<String>
) {
    delay(20L)
    while (true) {
        val date = Date(timeSupplier())
        val newText = formatter.format(pattern, date)
        textState.value = newText
        // Flip only when the displayed text changes
        if (lastText.value != textState.value) {
            // animateTo suspends, so polling pauses during the flip; snapping back to 0 afterwards
            // readies the next flip.
            flipAnimatable.animateTo(-180f, animationSpec = tween(400))
            flipAnimatable.snapTo(0f)
            lastText.value = textState.value
        }
        delay(20L)
    }
}
