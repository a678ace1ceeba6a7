/*
 * ConstraintLayout rule that aligns the item's top with the reference's top and pins its end to
 * the parent's end.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopEnd(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(this.reference.top)
        scope.end.linkTo(anchor = scope.parent.end)
    }
}
