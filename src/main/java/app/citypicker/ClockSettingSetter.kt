package app.citypicker

import settings.ClockSettings

/**
 * Writes the chosen value straight into the shared clock settings.
 */
class ClockSettingSetter : (Long) -> Unit {
    override fun invoke(value: Long) {
        ClockSettings.selectedValue = value
    }
}
