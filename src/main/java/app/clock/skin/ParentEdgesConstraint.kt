/*
 * Pins an element's top, start and end to its parent with no margin, leaving its bottom and width
 * rules unset.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ParentEdgesConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 0.dp)

        scope.start.linkTo(scope.parent.start, 0.dp)

        scope.end.linkTo(scope.parent.end, 0.dp)
    }
}
