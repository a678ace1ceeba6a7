package app.open

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.citypicker.CountdownView as ClockText

class ComposeCallAdapter(
    private val content: Any?,
    // Change flags of the original call; recomposition works them out again.
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // A set bit in defaultFlags means the original call left the parameter at its default.
        val useDefault = (defaultFlags and 1) != 0
        // Kind 0 calls OpenScreen; any other value calls ClockText, casting content to that
        // function's parameter type.
        when (kind) {
            0 -> if (useDefault) OpenScreen() else OpenScreen(content as (Any?) -> Unit)
            else -> if (useDefault) ClockText() else ClockText(content as TextStyle)
        }
    }
}
