package app.clock2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Holds every turnPageItem argument, so the flip clock can be emitted later by invoke with nothing
 * else to supply.
 */
internal class FlipClockContent(
    private val modifier: Modifier,
    private val textModifier: Modifier,
    private val decorModifier: Modifier,
    private val type: TurnTimeFormat,
    private val pattern: LoadWidgetRequest,
    private val smoothScroll: Boolean,
    private val baseTextStyle: TextStyle,
    private val timeSupplier: () -> Long,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments pass straight through; the time source and formatting are fixed when this
        // object is built.
        TurnPageItems.turnPageItem(
            modifier = modifier,
            textModifier = textModifier,
            decorModifier = decorModifier,
            type = type,
            pattern = pattern,
            smoothScroll = smoothScroll,
            baseTextStyle = baseTextStyle,
            timeSupplier = timeSupplier,
            content = content
        )
    }
}
