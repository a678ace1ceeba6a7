/*
 * Suspends until the remaining-time text in remainingState needs to change, then publishes the new
 * text from holder and returns.
 */
package app.citypicker

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class CountdownUpdater(
    val remainingState: MutableState<String?>,
    val holder: Ref.ObjectRef<String>,
) {
    suspend operator fun invoke() {
        var updated = app.widget.CommonUtils.currentServerTime()

        // If holder already differs from the shown value, it is published at once with no polling.
        if (remainingState.value != holder.element) {
            remainingState.value = holder.element
            return
        }

        delay(20)

        // Poll every 20 ms until the formatted remaining time differs from the shown value
        while (true) {
            updated = app.widget.CommonUtils.currentServerTime()

            val difference = targetTime - updated
            // The value is clamped so formatDuration never gets a negative value once targetTime
            // has passed.
            val safeDifference = difference.coerceAtLeast(0L)

            holder.element = formatDuration(safeDifference)

            if (remainingState.value != holder.element) {
                remainingState.value = holder.element
                return
            }

            delay(20)
        }
    }
}
