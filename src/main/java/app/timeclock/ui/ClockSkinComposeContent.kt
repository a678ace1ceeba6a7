package app.timeclock.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.callato.timeclock.ui.activity.ClockSkinActivity
import app.citypicker.BaseComposable
import ui.theme.AppTheme

/**
 * Two levels of nesting: index 1 applies the theme, index 0 applies the base layout and hosts
 * ActivityComposeContent index 0.
 */
class ClockSkinComposeContent(
    val activity: ClockSkinActivity,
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
                            1056128071, p2, -1,
                            "com.callato.timeclock.ui.activity.ClockSkinActivity.onCreate.<anonymous>.<anonymous> (ClockSkinActivity.kt:74)"
                        )
                    }
                    BaseComposable.baseCompose(
                        0L,
                        false,
                        composableLambda(p1, 1666810823, true, ActivityComposeContent(activity, 0)),
                        p1,
                        384,
                        3
                    )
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
                            -1289413363, p2, -1,
                            "com.callato.timeclock.ui.activity.ClockSkinActivity.onCreate.<anonymous> (ClockSkinActivity.kt:73)"
                        )
                    }
                    AppTheme.widgetTheme(
                        composableLambda(p1, 1056128071, true, ClockSkinComposeContent(activity, 0)),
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
