package app.timeclock.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.action.ActivityAction
import com.callato.timeclock.ui.activity.WidgetConfigActivity
import app.compose.ConsentCallback
import ui.theme.AppTheme

/**
 * The widget theme around the widget settings screen; picking a style goes to ConsentCallback
 * kind 6, back finishes the activity.
 */
@Composable
fun WidgetConfigComposeContent(activity: WidgetConfigActivity) {
    AppTheme.widgetTheme {
        val onPick = remember(activity) { ConsentCallback(activity, 6) }
        val onBack = remember(activity) { ActivityAction(activity, 8) }
        WidgetSetUI(onWidgetSelected = onPick, onAction = onBack)
    }
}
