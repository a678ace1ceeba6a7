package app.citypicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Holds the arguments for baseTitle so the titled layout can be passed around as one composable
 * object.
 */
class TitledContent(
    private val title: String,
    private val onBack: () -> Unit,
    private val color: Color,
    private val content: @Composable (Dp) -> Unit
) {
    @Composable
    operator fun invoke() {
        baseTitle(title, onBack, color, content)
    }
}
