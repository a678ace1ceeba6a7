/*
 * Draws one of the owner's layouts for the model, chosen by mode: 0 is landscape content, 1
 * landscape preview and 2 portrait content.
 */
package app.clock.skin

import androidx.compose.runtime.Composable
import com.callato.timeclock.clock.skin2.ClockModel

private class Skin7ClockComposable(
    private val mode: Int,
    private val owner: ClockSkin7,
    private val model: ClockModel,
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        // Any other mode, negatives included, draws the portrait preview.
        when (mode) {
            0 -> owner.contentLandscape(model)
            1 -> owner.previewLandscape(model)
            2 -> owner.contentPortrait(model)
            else -> owner.previewPortrait(model)
        }
    }
}
