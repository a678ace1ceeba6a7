/*
 * Stores the arguments for one flip-clock piece and, when invoked in composition, forwards them
 * unchanged to TurnPageItems.turnPageItem.
 */
package app.clock2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

internal class FlipClockContent(
    private val modifier: Modifier,
    private val upperHalfModifier: Modifier,
    private val lowerHalfModifier: Modifier,
    private val type: ClockUnit,
    private val pattern: ClockPieceStyle,
    private val shrinkTextToFit: Boolean,
    private val baseTextStyle: TextStyle,
    private val timeSupplier: () -> Long,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // type goes in as formatter, pattern as formatStyle and baseTextStyle as style, so each
        // instance can serve as an argument-free composable.
        TurnPageItems.turnPageItem(
            modifier = modifier,
            topModifier = upperHalfModifier,
            bottomModifier = lowerHalfModifier,
            formatter = type,
            formatStyle = pattern,
            shrinkTextToFit = shrinkTextToFit,
            style = baseTextStyle,
            timeSupplier = timeSupplier,
            content = content
        )
    }
}
