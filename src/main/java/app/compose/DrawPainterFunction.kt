/*
 * Shared drawing callbacks held as two instances in the companion: drawPainter renders a Painter
 * into a DrawScope at the given size, alpha and color filter, and noopDraw, built with kind 1,
 * ignores its arguments.
 */
package app.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Kind 0 draws the painter; other kinds draw nothing.
 */
internal class DrawPainterFunction(@JvmField val kind: Int): Function5<DrawScope, Painter, Size, Float, ColorFilter?, Unit> {
    override fun invoke(drawScope: DrawScope, painter: Painter, size: Size, alpha: Float, filter: ColorFilter?) {
        when (kind) {
            0 -> {
                // Painter.draw is an extension on DrawScope, hence the with block that calls it on
                // drawScope.
                with(painter) { drawScope.draw(size, alpha, filter) }
            }
        }
    }
    companion object {
        @JvmField
        val noopDraw: DrawPainterFunction = DrawPainterFunction(1)

        @JvmField
        val drawPainter: DrawPainterFunction = DrawPainterFunction(0)
    }
}
