package app.timeclock.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.callato.timeclock.ui.activity.WidgetConfigActivity
import app.action.ActivityAction
import app.consent.ConsentCallback
import ui.theme.AppTheme

/**
 * Index 1 applies the widget theme; index 0 draws the widget settings screen with a null first
 * argument.
 */
class WidgetConfigComposeContent(
    val activity: WidgetConfigActivity,
    val index: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        if (index == 0) {
            // Skip recomposition when nothing changed
            if ((p2 and 0xb) == 2 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1538857953, p2, -1,
                        "com.callato.timeclock.ui.activity.WidgetConfigActivity.onCreate.<anonymous>.<anonymous> (WidgetConfigActivity.kt:79)"
                    )
                }
                WidgetSetScreen(
                    null,
                    ConsentCallback(activity, 6),
                    ActivityAction(activity, 8),
                    p1,
                    0,
                    1
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } else {
            if ((p2 and 0xb) == 2 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2062233561, p2, -1,
                        "com.callato.timeclock.ui.activity.WidgetConfigActivity.onCreate.<anonymous> (WidgetConfigActivity.kt:78)"
                    )
                }
                AppTheme.widgetTheme(
                    composableLambda(p1, 1538857953, true, WidgetConfigComposeContent(activity, 0)),
                    p1,
                    6
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
