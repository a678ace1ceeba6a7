/*
 * Switch callback that shows or hides the floating window for one clock mode, fixed when the
 * handler is built. That mode picks the branch, and all three branches follow the same permission
 * and show/hide rule.
 */
package app.citypicker

import android.app.Activity
import androidx.compose.runtime.MutableState
import floatwindow.FloatWindows
import mode.ClockMode

class ModeToggleHandler(
    private val activity: Activity,
    private val enabledState: MutableState<Boolean>,
    private val mode: ClockMode
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        when (mode) {
            ClockMode.CLOCK -> {
                // Turning on without overlay permission only sets enabledState to true and opens
                // no window; with permission, true shows and false hides this mode's window.
                if (enabled && !FloatWindows.hasOverlayPermission()) {
                    enabledState.value = true
                } else {
                    if (enabled) {
                        FloatWindows.showWindow(ClockMode.CLOCK, activity)
                    } else {
                        FloatWindows.hideWindow(ClockMode.CLOCK)
                    }
                }
            }

            // Same rule as CLOCK, applied to the countdown window.
            ClockMode.COUNTDOWN -> {
                if (enabled && !FloatWindows.hasOverlayPermission()) {
                    enabledState.value = true
                } else if (enabled) {
                    FloatWindows.showWindow(ClockMode.COUNTDOWN, activity)
                } else {
                    FloatWindows.hideWindow(ClockMode.COUNTDOWN)
                }
            }

            // Same rule again, applied to the SEC_KILL window.
            ClockMode.SEC_KILL -> {
                if (enabled && !FloatWindows.hasOverlayPermission()) {
                    enabledState.value = true
                } else if (enabled) {
                    FloatWindows.showWindow(ClockMode.SEC_KILL, activity)
                } else {
                    FloatWindows.hideWindow(ClockMode.SEC_KILL)
                }
            }
        }
    }
}
