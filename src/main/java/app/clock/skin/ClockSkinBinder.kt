/*
 * Acts as a Composer-taking function that draws one of four ClockSkin8 layouts for a fixed model.
 * The kind chosen at construction picks the layout, and the captured flags are forwarded on every
 * invocation.
 */
package app.clock.skin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.callato.timeclock.clock.skin2.ClockModel

class ClockSkinBinder(
    private val kind: Int,
    private val skin: ClockSkin8,
    private val model: ClockModel,
    private val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Kind 0 and 2 draw landscape and portrait content, 1 draws the landscape preview, and
        // every other value falls through to previewPortrait. The Int argument i is ignored.
        when (kind) {
            0 -> skin.contentLandscape(model, composer, updateChangedFlags(flags or 1))
            1 -> skin.previewLandscape(model, composer, updateChangedFlags(flags or 1))
            2 -> skin.contentPortrait(model, composer, updateChangedFlags(flags or 1))
            else -> skin.previewPortrait(model, composer, updateChangedFlags(flags or 1))
        }
    }
}
