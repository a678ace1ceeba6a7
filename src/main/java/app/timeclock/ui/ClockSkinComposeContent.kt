/*
 * Index 0 wraps ActivityComposeContent kind 0 in BaseCompose; any other index puts
 * AppTheme.widgetTheme around that index-0 result, so BaseCompose sits inside widgetTheme.
 */
package app.timeclock.ui

import androidx.compose.runtime.Composable
import com.callato.timeclock.ui.activity.ClockSkinActivity
import app.citypicker.BaseCompose
import ui.theme.AppTheme

class ClockSkinComposeContent(
    val activity: ClockSkinActivity,
    val index: Int
) {

    @Composable
    operator fun invoke() {
        when (index) {
            0 -> BaseCompose { ActivityComposeContent(activity, 0)() }
            else -> AppTheme.widgetTheme { ClockSkinComposeContent(activity, 0)() }
        }
    }
}
