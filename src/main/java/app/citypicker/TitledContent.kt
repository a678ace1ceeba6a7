/*
 * Bundles a title, a back callback, a color and box content into one object. Calling it forwards
 * them in the same order to BaseTitle.
 */
package app.citypicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.BoxScope

class TitledContent(
    private val title: String,
    private val onBack: () -> Unit,
    private val color: Color,
    private val content: @Composable BoxScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        BaseTitle(title, onBack, color, content)
    }
}
