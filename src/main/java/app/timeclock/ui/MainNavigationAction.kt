/*
 * Runs a main-screen action chosen by index: 0 to 3 open UserActivity, ClockSkinActivity,
 * FloatWindowActivity or WidgetActivity, and any other index toggles the requested orientation.
 * Every branch first posts false to mainModel.enabled.
 */
package app.timeclock.ui

import android.content.pm.ActivityInfo
import com.callato.timeclock.ui.activity.ClockSkinActivity
import com.callato.timeclock.ui.activity.FloatWindowActivity
import com.callato.timeclock.ui.activity.MainActivity
import com.callato.timeclock.ui.activity.UserActivity
import com.callato.timeclock.ui.activity.WidgetActivity
import app.util.AppUtils

class MainNavigationAction(
    val activity: MainActivity,
    val index: Int
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> {
                // postValue sets the flag later on the main thread, so observers may see false
                // only after startActivity has already been called.
                activity.mainModel.enabled.postValue(false)
                AppUtils.startActivity(activity, UserActivity::class.java)
            }

            1 -> {
                activity.mainModel.enabled.postValue(false)
                AppUtils.startActivity(activity, ClockSkinActivity::class.java)
            }

            2 -> {
                activity.mainModel.enabled.postValue(false)
                AppUtils.startActivity(activity, FloatWindowActivity::class.java)
            }

            3 -> {
                activity.mainModel.enabled.postValue(false)
                AppUtils.startActivity(activity, WidgetActivity::class.java)
            }

            else -> {
                activity.mainModel.enabled.postValue(false)

                // Toggles the screen between portrait and landscape
                when (AppUtils.orientation(activity)) {
                    1 -> {
                        if (AppUtils.orientation(activity) != 2) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                    }
                    2 -> {
                        if (AppUtils.orientation(activity) != 1) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                }
            }
        }
    }

}
