package app.citypicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ContentWrapper(
    val modifier: Int,
    val flw_clock_killsec_count_switch: Boolean,
    val onCheckedChange: (Boolean) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // OR-ing in 1 sets the lowest changed-flag bit before the flags are passed on to the
        // switch.
        val flags = updateChangedFlags(this.modifier or 1)
        toggleSwitch(flw_clock_killsec_count_switch, onCheckedChange, composer, flags)
    }
}
