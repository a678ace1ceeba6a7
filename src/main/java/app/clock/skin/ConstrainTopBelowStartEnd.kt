/*
 * Constraint block that places an item 1 dp under an anchor. Linking both its start and its end to
 * the anchor centers it horizontally on that anchor.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopBelowStartEnd(val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(anchor.bottom, margin = 1.dp)
        constrain.start.linkTo(anchor.start)
        constrain.end.linkTo(anchor.end)
    }
}
