package app.divider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.remember

/**
 * Click without the pressed ripple.
 */
fun Modifier.onClick(onClick: () -> Unit): Modifier = onClick(false, onClick)

/**
 * Click without the pressed ripple unless [ripple] is set.
 */
fun Modifier.onClick(ripple: Boolean, onClick: () -> Unit): Modifier = composed {
    // composed lets remember run per use site, so each clickable keeps one interaction source
    // across recompositions; with ripple false no indication is drawn.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = if (ripple) ripple() else null,
        onClick = onClick
    )
}

/**
 * A line of [thickness] across the full width, centred in its height.
 */
@Composable
fun horizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp,
    color: Color,
    cap: StrokeCap = StrokeCap.Butt
) {
    Canvas(modifier.fillMaxWidth().height(thickness)) {
        val y = size.height / 2
        // The stroke width is the canvas height, which equals thickness, so the line fills the
        // box; e.g. 2 dp draws at y = 1 dp with a 2 dp stroke. Round or Square caps reach half the
        // stroke past each end.
        drawLine(color, Offset(0f, y), Offset(size.width, y), size.height, cap)
    }
}

/**
 * A line of [thickness] down the full height, centred in its width.
 */
@Composable
fun verticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp,
    color: Color,
    cap: StrokeCap = StrokeCap.Butt
) {
    Canvas(modifier.fillMaxHeight().width(thickness)) {
        val x = size.width / 2
        // As in horizontalDivider, the stroke width is the canvas width, so the line fills the
        // box.
        drawLine(color, Offset(x, 0f), Offset(x, size.height), size.width, cap)
    }
}
