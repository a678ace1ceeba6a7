/*
 * Zero-argument actions chosen by kind: hide the clock window, return the model, or clear one
 * window's shown flag; the dismissed instances are used as dismiss callbacks.
 */
package floatwindow

import mode.ClockMode
import kotlin.jvm.internal.Lambda
import model.FloatWindowModelProvider

class FloatStateAction(val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 1 returns the model itself; every other kind runs updateState and returns its result.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> FloatWindowModelProvider.getModel()
        else -> updateState()
    }

    /**
     * Kinds 2 and 3 clear the clock and countdown flags; kind 4, and any unlisted kind, falls to
     * the sec-kill branch. Kind 1 never reaches here through invoke.
     */
    fun updateState() = when (kind) {
        0 -> FloatWindows.hideWindow(ClockMode.CLOCK)
        2 -> {
            FloatWindows.clockShown = false
            FloatWindowModelProvider.getModel().clockEnabled.postValue(false)
        }
        3 -> {
            FloatWindows.countdownShown = false
            FloatWindowModelProvider.getModel()
                .countdownEnabled.postValue(FloatWindows.countdownShown)
        }
        else -> {
            FloatWindows.secKillShown = false
            FloatWindowModelProvider.getModel().secKillEnabled.postValue(FloatWindows.secKillShown)
        }
    }

    companion object {
        val HIDE_CLOCK_WINDOW = FloatStateAction(0)
        val MODEL_GETTER = FloatStateAction(1)
        val CLOCK_DISMISSED = FloatStateAction(2)
        val COUNTDOWN_DISMISSED = FloatStateAction(3)
        val SEC_KILL_DISMISSED = FloatStateAction(4)
    }
}
