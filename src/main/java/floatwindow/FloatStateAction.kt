package floatwindow

import mode.ClockMode
import kotlin.jvm.internal.Lambda
import model.FloatWindowModelProvider

class FloatStateAction(val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 1 is the only kind that returns a value (the float state); every other kind runs
     * updateState for its side effects.
     */
    override fun invoke(): Any? = when (kind) {
        1 -> FloatWindowModelProvider.getModel()
        else -> updateState()
    }

    /**
     * Kinds 2, 3 and the fallback each clear one shown flag on FloatWindows and then post the same
     * value, so the stored flag and the LiveData stay in step.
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
        val CLOCK_ACTION = FloatStateAction(0)
        val FLOAT_ACTION = FloatStateAction(1)
        val SHOW_ACTION = FloatStateAction(2)
        val HIDE_ACTION = FloatStateAction(3)
        val RESET_ACTION = FloatStateAction(4)
    }
}
