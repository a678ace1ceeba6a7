/*
 * Callback that stores each given Long as ClockSettings' selected value.
 */
package app.citypicker

import app.telemetry.ClockSettings

class ClockSettingSetter : (Long) -> Unit {
    override fun invoke(value: Long) {
        ClockSettings.selectedValue = value
    }
}
