/*
 * Shows and hides the floating windows through EasyFloat. showWindow builds a window tagged with
 * the mode's name, gives it that mode's layout initializer and callbacks, and shows it. hideWindow
 * dismisses by the same tag. The three shown flags are shared mutable state that isWindowShown
 * reads; showWindow does not set them itself. Overlay permission is checked against the
 * application instance and requested through an activity.
 */
package floatwindow

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import com.callato.timeclock.MyApplication
import com.callato.timeclock.databinding.ItemFloatBinding
import com.callato.timeclock.databinding.ItemFloatCountdownBinding
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.permission.PermissionUtils
import mode.ClockMode

/**
 * Shows and hides the three floating windows with EasyFloat, one window per [ClockMode] tagged
 * with the mode's name. The shown flags are set by the windows' created/dismiss callbacks.
 */
object FloatWindows {
    @JvmStatic var clockShown = false
    @JvmStatic var countdownShown = false
    @JvmStatic var secKillShown = false

    val isShowSecKillFloatWindow get() = secKillShown

    fun hasOverlayPermission() = PermissionUtils.checkPermission(MyApplication.instance)

    fun requestOverlayPermission(activity: Activity) = PermissionUtils.requestPermission(activity)

    @JvmStatic
    fun isWindowShown(mode: ClockMode) = when (mode) {
        ClockMode.CLOCK -> clockShown
        ClockMode.COUNTDOWN -> countdownShown
        ClockMode.SEC_KILL -> secKillShown
    }

    @JvmStatic
    fun showWindow(mode: ClockMode, context: Context) {
        // ShowPattern.ALL_TIME keeps the window visible outside this app too, and the tag set here
        // is the key hideWindow dismisses by.
        val builder = EasyFloat.with(context).setTag(mode.name).setShowPattern(ShowPattern.ALL_TIME)
        val inflater = LayoutInflater.from(context)
        when (mode) {
            ClockMode.CLOCK -> builder.setLayout(ComposeView(context), FloatViewInitializer.CLOCK_CONTENT_INIT)
                .registerCallback(FloatViewInitializer.CLOCK_CALLBACKS)
            ClockMode.COUNTDOWN -> builder.setLayout(ItemFloatCountdownBinding.inflate(inflater), FloatViewInitializer.COUNTDOWN_BIND)
                .registerCallback(FloatViewInitializer.COUNTDOWN_CALLBACKS)
            ClockMode.SEC_KILL -> builder.setLayout(ItemFloatBinding.inflate(inflater), FloatViewInitializer.SEC_KILL_BIND)
                .registerCallback(FloatViewInitializer.SEC_KILL_CALLBACKS)
        }
        builder.show()
    }

    @JvmStatic
    fun hideWindow(mode: ClockMode) = EasyFloat.dismiss(mode.name)
}
