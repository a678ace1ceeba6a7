package app.timeclock.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.callato.timeclock.ui.activity.WidgetActivity
import app.action.ActivityAction
import app.widget.CommonUtils
import ui.theme.AppTheme

/**
 * Index 1 wraps the widget theme around the index 0 body, which draws the widget list.
 */
class WidgetComposeContent(
    val activity: WidgetActivity,
    val index: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        when (index) {
            0 -> {
                // Skip recomposition when nothing changed
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1115875551, p2, -1,
                            "com.callato.timeclock.ui.activity.WidgetActivity.onCreate.<anonymous>.<anonymous> (WidgetActivity.kt:17)"
                        )
                    }
                    // Remembers the action as long as the activity is the same
                    p1.startReplaceableGroup(1157296644)
                    val changed = p1.changed(activity)
                    var action = p1.rememberedValue()
                    // Builds the action again only when the activity changes or nothing has been
                    // stored yet.
                    if (changed || action === Composer.Empty) {
                        action = ActivityAction(activity, 7)
                        p1.updateRememberedValue(action)
                    }
                    p1.endReplaceableGroup()
                    CommonUtils.WidgetUi(action as Function0<Unit>, p1, 0, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            834700391, p2, -1,
                            "com.callato.timeclock.ui.activity.WidgetActivity.onCreate.<anonymous> (WidgetActivity.kt:16)"
                        )
                    }
                    AppTheme.widgetTheme(
                        composableLambda(p1, -1115875551, true, WidgetComposeContent(activity, 0)),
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
}
