/*
 * Constraint block that places an item 3 dp below a reference's bottom and flush with the parent's
 * end edge. Its start is left unlinked.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopBelowEndInset(val bottomRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(bottomRef.bottom, margin = 3.dp)
        constrain.end.linkTo(constrain.parent.end)
    }
}
