/*
 * Wraps a model and a kind code as a composable lambda, so that invoking it passes the model to
 * one of four rendering functions on ClockSkin3.
 */
package app.clock.skin

import androidx.compose.runtime.Composable
import com.callato.timeclock.clock.skin2.ClockModel

class ClockModelComposable(
    val owner: ClockSkin3,
    val model: ClockModel,
    val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // kind picks which of the merged composable bodies runs
        when (kind) {
            // Only 0, 1 and 2 are matched exactly; every other value, negative ones included,
            // reaches previewPortrait.
            0 -> owner.contentLandscape(model)
            1 -> owner.previewLandscape(model)
            2 -> owner.contentPortrait(model)
            else -> owner.previewPortrait(model)
        }
    }
}
