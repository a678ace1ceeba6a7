package countdown

import android.view.View
import app.citypicker.formatDuration
import com.callato.timeclock.databinding.ItemFloatCountdownBinding
import floatwindow.FloatWindows
import mode.ClockMode

/**
 * Countdown window buttons: kind 0 (start) restarts the ticking, kind 1 (reset) stops it and
 * shows zero.
 */
class CountdownClickListener(private val binding: ItemFloatCountdownBinding, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val countdown = binding.countdown
        // Drop any pending tick first, so pressing start again does not leave two ticks queued.
        countdown.removeCallbacks(countdown.ticker)
        // Any kind other than 0 stops, so an unknown kind behaves like reset.
        countdown.running = kind == 0
        if (countdown.running) countdown.ticker.run() else countdown.text = formatDuration(0)
    }
}

/**
 * Close buttons of the floating windows: kind 0 closes the countdown window, any other kind the
 * server-time window.
 */
class CloseWindowListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        FloatWindows.hideWindow(if (kind == 0) ClockMode.COUNTDOWN else ClockMode.SEC_KILL)
    }
}
