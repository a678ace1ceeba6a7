/*
 * Constraint block that aligns an item's top with a reference's top and its end with the parent's
 * end edge.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopEndParent(val topRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(topRef.top)
        constrain.end.linkTo(constrain.parent.end)
    }
}
