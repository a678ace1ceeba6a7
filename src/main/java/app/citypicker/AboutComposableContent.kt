package app.citypicker

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ui.theme.ThemeState

/**
 * Wraps the about screen in a full-size surface using the current theme's primary color, passing
 * every constructor argument through unchanged and in the same order.
 */
class AboutComposableContent(
    private val indexState: MutableState<Int?>,
    private val firstAction: () -> Unit,
    private val textState: MutableState<String?>,
    private val context: Context,
    private val secondAction: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The theme color is read on each recomposition, so a theme change repaints the
        // background.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = ThemeState.getColors().primary,
            content = {
                AboutContent(indexState, firstAction, textState, context, secondAction)()
            }
        )
    }
}
