package app.timeclock.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp
import com.callato.timeclock.ui.activity.ClockSkinActivity
import com.callato.timeclock.ui.activity.FloatWindowActivity
import app.action.ActivityAction
import app.citypicker.FloatWindow

/**
 * Compose body for one activity: index 0 draws the clock skin screen, any other index draws the
 * float window.
 */
class ActivityComposeContent(
    val activity: ComponentActivity,
    val index: Int
) : Function3<Dp, Composer, Int, Unit> {

    override fun invoke(dp: Dp, composer: Composer, i: Int) {
        compose(composer, i)
    }

    fun compose(composer: Composer, i: Int) {
        when (index) {
            0 -> {
                // Skip recomposition when nothing changed
                if ((i and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1666810823, i, -1,
                            "com.callato.timeclock.ui.activity.ClockSkinActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ClockSkinActivity.kt:75)"
                        )
                    }
                    // The cast fails at runtime unless index 0 is only used with a
                    // ClockSkinActivity.
                    val activityObj = activity as ClockSkinActivity
                    ClockSkinPages.ClockSkinScreen(
                        64, 0, composer, activityObj.skinData, ActivityAction(activityObj, 5)
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                if ((i and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1882147957, i, -1,
                            "com.callato.timeclock.ui.activity.FloatWindowActivity.onCreate.<anonymous>.<anonymous> (FloatWindowActivity.kt:22)"
                        )
                    }
                    // Any index other than 0 requires a FloatWindowActivity, or the cast throws.
                    val activityObj = activity as FloatWindowActivity
                    // Reading contentLazy.value here creates the content on first composition.
                    FloatWindow(
                        8, 0, composer, activityObj.contentLazy.value, FloatWindowAction(activityObj, 1)
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
