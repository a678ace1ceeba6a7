/*
 * Prepares float windows by kind: one instance fills the clock's ComposeView, two bind views, and
 * three register created and dismiss callbacks. Each window pairs a FloatFlagSetter that records
 * the shown flag on creation with a FloatStateAction that clears it on dismiss, so FloatWindows
 * and the model track which windows are open.
 */
package floatwindow

import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import app.net.ClockDisplay
import com.callato.timeclock.databinding.ItemFloatBinding
import com.callato.timeclock.databinding.ItemFloatCountdownBinding
import countdown.CountdownClickListener
import countdown.CloseWindowListener
import com.lzf.easyfloat.interfaces.FloatCallbacks
import kotlin.jvm.internal.Lambda

class FloatViewInitializer(val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * The argument's type depends on kind and is cast without checks, so a mismatched kind and
     * argument throws ClassCastException. Kinds 3 and 5 reach registerCallback through the else
     * branch.
     */
    override fun invoke(p1: Any?) = when (kind) {
        0 -> (p1 as ComposeView).setContent { FloatCountdownContent() }
        1 -> registerCallback(p1 as FloatCallbacks.Builder)
        2,
        4 -> bind(p1 as ViewBinding)
        else -> registerCallback(p1 as FloatCallbacks.Builder)
    }

    /**
     * Kind 2 wires the countdown buttons, with start and reset sharing one listener type that
     * takes a different kind; every other kind hands an ItemFloatBinding to ClockDisplay.
     */
    fun bind(binding: ViewBinding) = when (kind) {
        2 -> {
            val countdownBinding = binding as ItemFloatCountdownBinding
            countdownBinding.startButton.setOnClickListener(CountdownClickListener(countdownBinding, 0))
            countdownBinding.closeButton.setOnClickListener(CloseWindowListener(0))
            countdownBinding.resetButton.setOnClickListener(CountdownClickListener(countdownBinding, 1))
        }
        else -> {
            // The binding has to be stored before bind() is called, because refresh reads it from
            // ClockDisplay.
            ClockDisplay.binding = binding as ItemFloatBinding
            ClockDisplay.refresh()
        }
    }

    /**
     * Sets both callbacks on the builder: createdResult's first argument is stored as the shown
     * flag, and dismiss clears the same window's flag. Kind 1 is the clock, 3 the countdown, and
     * any other kind the sec-kill window.
     */
    fun registerCallback(registration: FloatCallbacks.Builder) {
        when (kind) {
            1 -> {
                registration.createdResult = FloatFlagSetter.CLOCK_SHOWN_FLAG
                registration.dismiss = FloatStateAction.CLOCK_DISMISSED
            }
            3 -> {
                registration.createdResult = FloatFlagSetter.COUNTDOWN_SHOWN_FLAG
                registration.dismiss = FloatStateAction.COUNTDOWN_DISMISSED
            }
            else -> {
                registration.createdResult = FloatFlagSetter.SEC_KILL_SHOWN_FLAG
                registration.dismiss = FloatStateAction.SEC_KILL_DISMISSED
            }
        }
    }

    companion object {
        val CLOCK_CONTENT_INIT = FloatViewInitializer(0)
        val CLOCK_CALLBACKS = FloatViewInitializer(1)
        val COUNTDOWN_BIND = FloatViewInitializer(2)
        val COUNTDOWN_CALLBACKS = FloatViewInitializer(3)
        val SEC_KILL_BIND = FloatViewInitializer(4)
        val SEC_KILL_CALLBACKS = FloatViewInitializer(5)
    }
}
