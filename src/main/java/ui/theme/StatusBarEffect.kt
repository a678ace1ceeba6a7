/*
 * Callback run as a SideEffect that reads the platform status-bar height and stores it in dp in
 * ThemeState.defaultPadding, so readers of that state recompose.
 */
package ui.theme

import android.app.Activity
import android.view.View
import androidx.compose.ui.unit.dp

class StatusBarEffect(private val view: View, private val density: Float) :
    Function0<Unit> {

    override fun invoke() {
        // Skipped in edit-mode previews.
        if (!view.isInEditMode) {
            // 在这里获取状态 bar 的高度
            val statusBarHeightId: Int = view.context.resources
                .getIdentifier(
                    "status_bar_height", "dimen", "android"
                )
            // getIdentifier returns 0 when the resource is missing, which leaves the previous
            // padding in place.
            if (statusBarHeightId > 0) {
                // Pixels divided by density give dp; for example, 72 px at density 3.0 becomes
                // 24.dp.
                ThemeState.defaultPadding.value =
                    (Math.abs(
                        view.context.resources.getDimensionPixelSize(
                            statusBarHeightId
                        )
                    ) /
                            density).dp
            }
            val activity = view.context as Activity
        }
    }
}
