/*
 * Measures the current text as a single line whenever layout coordinates arrive and stores its
 * pixel height and width in the two states. If shrinkToFit is set, it then lowers the font size
 * one sp at a time until the line fits. The smaller style is written back into styleRef, so later
 * measurements start from it and the size never grows back here.
 */
package app.clock2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref

internal class TextFitMeasure(
    private val styleRef: Ref.ObjectRef<TextStyle>,
    private val measurer: TextMeasurer,
    private val shrinkToFit: Boolean,
    private val textState: State<String>,
    private val heightState: MutableState<Float>,
    private val widthState: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        // A container with zero width or height is skipped, leaving the states as they were.
        if (coords.size.height <= 0 || coords.size.width <= 0) return
        var style = styleRef.element
        var m = measurer.measure(textState.value, style, maxLines = 1)
        heightState.value = m.size.height.toFloat()
        widthState.value = m.size.width.toFloat()
        if (shrinkToFit) {
            // Shrink the font one sp at a time until the single line fits the container
            while (m.size.height > coords.size.height || m.size.width > coords.size.width * 0.9f) {
                // Stop once the minimum size of 5sp is reached
                if (!(style.fontSize.value > 5f)) break
                // Fitting means the height is within the container and the width within 90% of it;
                // a 300 px box allows 270 px. A size of 5.5 sp becomes 5, not 4.5, and the loop
                // then stops even if the text still overflows.
                style = style.copy(fontSize = (style.fontSize.value - 1).coerceAtLeast(5f).sp)
                styleRef.element = style
                m = measurer.measure(textState.value, style, maxLines = 1)
                heightState.value = m.size.height.toFloat()
                widthState.value = m.size.width.toFloat()
            }
        }
    }
}
