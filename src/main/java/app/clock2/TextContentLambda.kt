/*
 * Composable wrapper that passes every argument unchanged and in the same order to
 * TurnPageItems.turnPageItem2, which does all of the rendering.
 */
package app.clock2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun TextContentLambda(
    modifier1: Modifier,
    modifier2: Modifier,
    modifier3: Modifier,
    formatter: ClockUnit,
    config: ClockPieceStyle,
    textStyle: TextStyle,
    millisSource: () -> Long,
    content: @Composable () -> Unit,
) {
    TurnPageItems.turnPageItem2(
        modifier1,
        modifier2,
        modifier3,
        formatter,
        config,
        textStyle,
        millisSource,
        content
    )
}
