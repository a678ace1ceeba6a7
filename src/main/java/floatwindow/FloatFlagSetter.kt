/*
 * Records whether a float window is showing, both in FloatWindows and in the matching model
 * LiveData; the three shared instances serve as createdResult callbacks.
 */
package floatwindow

import kotlin.jvm.internal.Lambda
import model.FloatWindowModelProvider

class FloatFlagSetter(val kind: Int) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {
    /**
     * Only the first argument is used, and it must be a Boolean or the cast throws.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) = setFlag(p1 as Boolean)

    /**
     * Kind 0 is the clock, 1 the countdown, and any other kind the sec-kill window; postValue
     * delivers the flag to observers asynchronously on the main thread.
     */
    fun setFlag(flag: Boolean) = when (kind) {
        0 -> {
            FloatWindows.clockShown = flag
            FloatWindowModelProvider.getModel().clockEnabled.postValue(flag)
        }
        1 -> {
            FloatWindows.countdownShown = flag
            FloatWindowModelProvider.getModel()
                .countdownEnabled.postValue(FloatWindows.countdownShown)
        }
        else -> {
            FloatWindows.secKillShown = flag
            FloatWindowModelProvider.getModel().secKillEnabled.postValue(FloatWindows.secKillShown)
        }
    }

    companion object {
        val CLOCK_SHOWN_FLAG = FloatFlagSetter(0)
        val COUNTDOWN_SHOWN_FLAG = FloatFlagSetter(1)
        val SEC_KILL_SHOWN_FLAG = FloatFlagSetter(2)
    }
}
