/*
 * Reusable ConstraintLayout rule that places the item 20dp below the reference's bottom edge and
 * aligns its start with the parent's start.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowStart(val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(this.reference.bottom, 20.dp)
        scope.start.linkTo(anchor = scope.parent.start)
    }
}
