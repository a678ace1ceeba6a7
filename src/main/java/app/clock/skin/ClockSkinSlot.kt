/*
 * Dispatches a Composer call on an int kind, with skin and model held as Any and cast on each
 * invocation. Kinds 0 to 3 drive ClockSkin1 layouts, and any other kind is handed to AppUtils.b.
 */
package app.clock.skin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.callato.timeclock.clock.skin2.ClockModel

class ClockSkinSlot(
    private val kind: Int,
    private val skin: Any,
    private val model: Any,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The casts throw ClassCastException unless skin and model match the chosen branch. For
        // kinds 0 to 3 they must be a ClockSkin1 and a ClockModel, and otherwise a List and a
        // Function0.
        when (kind) {
            // Every branch ORs bit 1 into the captured flags and passes them through
            // updateChangedFlags.
            0 -> (skin as ClockSkin1).contentLandscape(model as ClockModel, composer, updateChangedFlags(flags or 1))
            1 -> (skin as ClockSkin1).previewLandscape(model as ClockModel, composer, updateChangedFlags(flags or 1))
            2 -> (skin as ClockSkin1).contentPortrait(model as ClockModel, composer, updateChangedFlags(flags or 1))
            3 -> (skin as ClockSkin1).previewPortrait(model as ClockModel, composer, updateChangedFlags(flags or 1))
            else -> app.util.AppUtils.b(
                skin as List<*>,
                model as Function0<Unit>,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
    }
}
