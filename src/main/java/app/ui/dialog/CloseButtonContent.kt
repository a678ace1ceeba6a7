/*
 * Emits one fixed text label at 17sp as composable content for a row-scoped slot.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object CloseButtonContent {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text("关闭", fontSize = 17.sp)
    }
}
