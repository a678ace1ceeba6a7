/*
 * Wraps one of four renderer calls as an invokable composable, picking landscape or portrait and
 * content or preview from the tag.
 */
package app.clock.skin

import androidx.compose.runtime.Composable
import com.callato.timeclock.clock.skin2.ClockModel

class ClockContentComposable(
    val renderer: ClockSkin6,
    val model: ClockModel,
    val tag: Int,
) {
    @Composable
    operator fun invoke() {
        // Tags 0 to 2 each pick a fixed call; any other tag, including negative ones, gets the
        // portrait preview.
        when (tag) {
            0 -> with(renderer) { renderer.contentLandscape(model) }
            1 -> with(renderer) { renderer.previewLandscape(model) }
            2 -> with(renderer) { renderer.contentPortrait(model) }
            else -> with(renderer) { renderer.previewPortrait(model) }
        }
    }
}
