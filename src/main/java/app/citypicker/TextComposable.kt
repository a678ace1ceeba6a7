/*
 * Passes the stored text, color and style to ClockText when invoked.
 */
package app.citypicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

class TextComposable(
    val text: String,
    val color: Long,
    val style: TextStyle,
) {
    @Composable
    operator fun invoke() {
        ClockText(text, color, style)
    }
}
