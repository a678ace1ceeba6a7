/*
 * Wraps a ClockSkin2 owner, a model and a variant number in one object whose composable invoke
 * renders one of the owner's four layouts for that model.
 */
package app.clock.skin

import androidx.compose.runtime.Composable
import com.callato.timeclock.clock.skin2.ClockModel

/** Draws one of the [ClockSkin2] variants for [model], chosen by [variant]. */
class ClockSkinComposable(
        val owner: ClockSkin2,
        val model: ClockModel,
        val variant: Int
) {
        @Composable
        operator fun invoke() {
            // Variants 0 and 2 give the full landscape and portrait content, and 1 gives the
            // landscape preview; 3 and any other number, negatives included, fall to the portrait
            // preview.
            when (variant) {
                0 -> owner.contentLandscape(model)
                1 -> owner.previewLandscape(model)
                2 -> owner.contentPortrait(model)
                else -> owner.previewPortrait(model)
            }
        }
    }
