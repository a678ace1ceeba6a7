/*
 * Dispatches a ClockType to the composable that draws it: Clock1 to the date panel, Clock7 to
 * ClockScreen's content, and the others to their same-named composables.
 */
package app.clock

import androidx.compose.runtime.Composable

/** Shows the clock face of a [ClockType]. */
object ClockTypeScreens {
    @Composable
    fun ClockScreen(type: ClockType) {
        when (type) {
            ClockType.Clock1 -> DateClockPanel()
            ClockType.Clock2 -> Clock2()
            ClockType.Clock3 -> Clock3()
            ClockType.Clock4 -> Clock4()
            ClockType.Clock5 -> Clock5()
            ClockType.Clock6 -> Clock6()
            ClockType.Clock7 -> ClockScreen.ClockContent()
        }
    }
}
