/*
 * Provides a reusable constraint block, a function object taking ConstrainScope, that spans an
 * element between a reference's start and end edges.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintStartEnd(val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * fillToConstraints stretches the width across that start-to-end span, while the height
     * follows the content.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(reference.start)
            end.linkTo(reference.end)
            height=Dimension.wrapContent
            width=Dimension.fillToConstraints
        }
    }
}
