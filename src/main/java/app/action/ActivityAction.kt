package app.action

import android.app.Activity

/**
 * Close action handed to an activity's screen; every kind finishes the activity.
 */
class ActivityAction(private val activity: Activity, kind: Int) : () -> Unit {
    /**
     * Every kind finishes the activity in the same way. Invoking again calls finish again on the
     * same activity.
     */
    override fun invoke() {
        activity.finish()
    }
}
