/*
 * Lets callers keep the padding as a plain Float. Calling it converts the value with Dp(padding)
 * and passes it to the wrapped content.
 */
package app.citypicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class BaseComposeContent(
    private val content: @Composable (Dp) -> Unit,
    private val padding: Float
) {
    @Composable
    operator fun invoke() {
        content(Dp(padding))
    }
}
