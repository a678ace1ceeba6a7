/*
 * Draws the current text on a canvas as a draw-scope callback. It centres the text horizontally by
 * its measured width, and the variant decides whether the text's vertical middle sits on the
 * bottom edge or the top edge.
 */
package app.clock2

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import kotlin.jvm.internal.Ref

/**
 * Text, style, width and height are read afresh at each draw, so a style swapped into styleRef or
 * new sizes in the states show on the next draw.
 */
internal class CanvasTextDraw(
    private val variant: Int,
    private val styleRef: Ref.ObjectRef<TextStyle>,
    private val measurer: TextMeasurer,
    private val textState: State<String>,
    private val widthState: State<Float>,
    private val heightState: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val text = textState.value
        val style = styleRef.element
        when (variant) {
            // Centred horizontally, vertically centred on the bottom edge
            0, 1, 4, 5 -> {
                // With a 200 by 100 canvas and text 120 by 40, x = (200 - 120) / 2 = 40 and y =
                // 100 - 20 = 80, so the lower half of the text falls below the canvas.
                val offset = androidx.compose.ui.geometry.Offset(
                    (scope.size.width - widthState.value) / 2f,
                    scope.size.height - heightState.value / 2f
                )
                scope.drawText(measurer, text, offset, style)
            }
            // Centred horizontally, vertically centred on the top edge
            2, 3, 6 -> {
                // With a text height of 40, y = -20, so the upper half lies above the canvas;
                // variants not listed are placed the same way below.
                val offset = androidx.compose.ui.geometry.Offset(
                    (scope.size.width - widthState.value) / 2f,
                    -heightState.value / 2f
                )
                scope.drawText(measurer, text, offset, style)
            }
            else -> {
                val offset = androidx.compose.ui.geometry.Offset(
                    (scope.size.width - widthState.value) / 2f,
                    -heightState.value / 2f
                )
                scope.drawText(measurer, text, offset, style)
            }
        }
    }
}
