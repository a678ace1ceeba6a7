/*
 * A callable action picked by kind: 0 creates an AdNative tied to the activity's lifecycle, and
 * any other kind finishes the activity.
 */
package app.timeclock.ui

import com.callato.ads.AdNative
import com.callato.timeclock.ui.activity.FloatWindowActivity

class FloatWindowAction(
    private val activity: FloatWindowActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> AdNative(activity, activity.lifecycle)
            else -> activity.finish()
        }
    }
}
