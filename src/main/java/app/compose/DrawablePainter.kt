/*
 * Adapts an Android Drawable to a Compose Painter. Alpha, colour filter and layout direction are
 * written straight into the drawable, and each draw resizes it to the draw area before painting on
 * the native canvas.
 */
package app.compose

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

internal class DrawablePainter(
    private val drawable: Drawable,
) : Painter() {
    init {
        // A negative intrinsic width or height means the drawable has no natural size, so its
        // bounds are left alone and the size is Unspecified.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize = when {
        // Only return a finite size if the drawable has an intrinsic size.
        drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 -> {
            IntSize(drawable.intrinsicWidth, drawable.intrinsicHeight).toSize()
        }
        else -> Size.Unspecified
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Scales 0..1 to 0..255; for example, 0.5 gives 127.5, which rounds to 128. Values outside
        // the range are clamped, and returning true tells Painter that no extra layer is needed.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val ld = when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
        return drawable.setLayoutDirection(ld)
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Bounds follow the current draw size each frame; for example, 100.6 by 50.4 becomes 101
        // by 50. withSave restores the canvas afterwards.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        canvas.withSave { drawable.draw(canvas.nativeCanvas) }
    }
}
