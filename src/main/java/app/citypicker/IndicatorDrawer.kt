/*
 * Draws the switch knob as a Canvas onDraw lambda, white when active and dark grey otherwise.
 */
package app.citypicker

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class IndicatorDrawer(
    val active: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // A 10 dp corner radius on a 20 dp square turns the shape into a circle.
            drawRoundRect(
                color = if (active) Color.White else Color(0xFF1F2629),
                topLeft = Offset(0f, 0f),
                size = Size(20.dp.toPx(), 20.dp.toPx()),
                cornerRadius = CornerRadius(10.dp.toPx(), 10.dp.toPx())
            )
        }
    }
}
