/*
 * Holds observable theme state: the current variant, which callers outside can only read, and the
 * status-bar padding that StatusBarEffect writes.
 */
package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp

object ThemeState {
    /**
     * Starts at the first ThemeVariant entry in declaration order.
     */
    private val typeState = mutableStateOf(ThemeVariant.entries.first())
    /**
     * Fallback value until StatusBarEffect finds the platform dimension.
     */
    val defaultPadding = mutableStateOf(25.dp)
    @Composable
    fun getColors(): ThemeColors {
        return AppTheme.LocalColors.current
    }
    val type: ThemeVariant
        get() = typeState.value
}
