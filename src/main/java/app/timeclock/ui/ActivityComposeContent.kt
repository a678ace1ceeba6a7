/*
 * Picks the Compose screen for an activity by index: 0 shows ClockSkinScreen for a
 * ClockSkinActivity with ActivityAction kind 5, and any other index shows FloatWindow for a
 * FloatWindowActivity.
 */
package app.timeclock.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import com.callato.timeclock.ui.activity.ClockSkinActivity
import com.callato.timeclock.ui.activity.FloatWindowActivity
import app.action.ActivityAction
import app.citypicker.FloatWindow

class ActivityComposeContent(
    val activity: ComponentActivity,
    val index: Int
) {

    @Composable
    operator fun invoke() {
        // Each branch casts the activity without a check, so a mismatched activity and index
        // throws ClassCastException when composed.
        when (index) {
            0 -> {
                val activityObj = activity as ClockSkinActivity
                ClockSkinScreen(activityObj.skinAdNative, ActivityAction(activityObj, 5))
            }

            else -> {
                val activityObj = activity as FloatWindowActivity
                // Reading adNativeLazy.value here creates the content on first composition.
                FloatWindow(activityObj.adNativeLazy.value) { FloatWindowAction(activityObj, 1)() }
            }
        }
    }
}
