/*
 * Bundles a color, an enabled flag and box content into one object. Calling it forwards them
 * unchanged to BaseCompose.
 */
package app.citypicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.BoxScope

class TintedTextContent(
    private val color: Color,
    private val enabled: Boolean,
    private val content: @Composable BoxScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        BaseCompose(color, enabled, content)
    }
}
