/*
 * Fits a single line of text into the area a layout reports by measuring it with the current style
 * and lowering the font size stored in the shared style holder. Each measurement writes its pixel
 * height and width into the two state holders, so observers see the final fitted size. The smaller
 * style stays in the holder and is the starting point for later calls.
 */
package app.clock2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref

class AutoSizeCallback(
    private val styleRef: Ref.ObjectRef<TextStyle>,
    private val measurer: TextMeasurer,
    private val textState: MutableState<String>,
    private val heightState: MutableState<Float>,
    private val widthState: MutableState<Float>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        val maxHeight = coordinates.size.height
        val maxWidth = coordinates.size.width
        // A zero or negative area would fail every fit test and push the font down to the floor,
        // so such calls return early.
        if (maxHeight <= 0 || maxWidth <= 0) return
        var result = measurer.measure(
            text = textState.value,
            style = styleRef.element,
            maxLines = 1
        )
        heightState.value = result.size.height.toFloat()
        widthState.value = result.size.width.toFloat()
        // Shrink the font one sp at a time (down to 5sp) until the text fits
        while (result.size.height > maxHeight ||
            result.size.width > maxWidth * 0.95f
        ) {
            val current = styleRef.element
            val newSize = (current.fontSize.value - 1).coerceAtLeast(5f)
            // Width must fit within 95% of the box, e.g. 190 px for a 200 px box. At the 5sp
            // floor, coerceAtLeast returns the same size and this break ends the loop: 5.5sp
            // becomes 5sp for one more pass, and then 5sp stays 5sp and stops.
            if (!(newSize < current.fontSize.value)) break
            styleRef.element = current.copy(fontSize = newSize.sp)
            result = measurer.measure(
                text = textState.value,
                style = styleRef.element,
                maxLines = 1
            )
            heightState.value = result.size.height.toFloat()
            widthState.value = result.size.width.toFloat()
        }
    }
}
