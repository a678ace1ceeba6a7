/*
 * Constraint block that stretches an item across the parent's full width, and from 3 dp below one
 * reference down to the bottom edge of another.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainFillBelow(
    val topRef: ConstrainedLayoutReference,
    val bottomRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(topRef.bottom, margin = 3.dp)
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        constrain.bottom.linkTo(bottomRef.bottom)
        // fillToConstraints makes the size follow the linked edges; without it the links would
        // only position the item and not stretch it.
        constrain.height = Dimension.fillToConstraints
        constrain.width = Dimension.fillToConstraints
    }
}
