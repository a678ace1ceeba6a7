/*
 * Draws a full-width horizontal rule, 1.5dp thick, in the theme divider colour through
 * horizontalDivider, with the same arguments as DividerLineAltComposable.
 */
package app.quaderio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.divider.horizontalDivider
import ui.theme.ThemeColors

internal object DividerLineComposable {
    @Composable
    fun invoke() {
        horizontalDivider(Modifier.fillMaxWidth(), thickness = 1.5.dp, color = ThemeColors.dividerColor)
    }
}
