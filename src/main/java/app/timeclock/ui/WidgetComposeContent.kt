package app.timeclock.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.action.ActivityAction
import com.callato.timeclock.ui.activity.WidgetActivity
import app.widget.CommonUtils
import ui.theme.AppTheme

/**
 * The widget theme around the widget list; back finishes the activity.
 */
@Composable
fun WidgetComposeContent(activity: WidgetActivity) {
    AppTheme.widgetTheme {
        // Remembers the action as long as the activity is the same
        val action = remember(activity) { ActivityAction(activity, 7) }
        CommonUtils.WidgetUI(action)
    }
}
