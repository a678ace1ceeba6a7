/*
 * Constraint block that places an item at the parent's start edge, with its top 20 dp below the
 * top of the given reference.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopStartInset(val topRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(topRef.top, margin = 20.dp)
        constrain.start.linkTo(constrain.parent.start)
    }
}
