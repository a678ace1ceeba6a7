/*
 * Applies one picker selection when invoked, choosing its branch by kind. Kinds 0 to 2 read the
 * ClockSkin through the property reference, change the skin type and the matching field, write the
 * skin back, and then run payload if it is a callback. Any other kind stores the region and offset
 * on ClockDisplay, copies the region into a Compose state and refreshes the display.
 */
package app.timeclock.ui

import androidx.compose.runtime.MutableState
import app.clock.skin.ClockSkinBase
import app.net.ClockDisplay
import app.net.Region
import app.clock.ClockSkinType
import app.clock.ClockType
import app.clock.TimepieceType
import com.callato.timeclock.bean.ClockSkin
import kotlin.reflect.KMutableProperty0

/**
 * Selection action of the skin pickers.
 * Kinds 0-2 write the chosen clock, timepiece or skin2 look into the [ClockSkin] property
 * and call the optional callback; other kinds apply the chosen [Region].
 */
class ClockSkinAction(
    private val payload: Any?,
    private val store: Any?,
    private val kind: Int,
    private val box: Any?,
) : () -> Unit {
    override fun invoke() {
        // Payload, store and box mean different things for each kind, so each branch casts them to
        // its own types, and a mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val property = store as KMutableProperty0<ClockSkin>
                val cs = property.get()
                val type = box as ClockType
                cs.clockSkinType = ClockSkinType.Clock
                cs.clockType = type
                // The property is set only after both fields change, so its setter sees the skin
                // type and the matching field together.
                property.set(cs)
                (payload as (() -> Unit)?)?.invoke()
            }

            1 -> {
                val property = store as KMutableProperty0<ClockSkin>
                val cs = property.get()
                val type = box as TimepieceType
                cs.clockSkinType = ClockSkinType.Timepiece
                cs.timepieceType = type
                property.set(cs)
                (payload as (() -> Unit)?)?.invoke()
            }

            2 -> {
                val property = store as KMutableProperty0<ClockSkin>
                val cs = property.get()
                val skin = box as ClockSkinBase
                cs.clockSkinType = ClockSkinType.Skin2
                // Only the skin's name is stored, not the skin object.
                cs.skin2Id = skin.skinName
                property.set(cs)
                (payload as (() -> Unit)?)?.invoke()
            }

            else -> {
                val region = payload as Region
                ClockDisplay.selectedRegion = region
                // Any Number works here and is converted to Long, so a Float value of 1500.7
                // becomes 1500.
                ClockDisplay.offsetMs = ((store as MutableState<*>).value as Number).toLong()
                (box as MutableState<Region>).value = region
                // Refresh runs last, after the region and the offset are both set.
                ClockDisplay.refresh()
            }
        }
    }
}
