/*
 * Constrains a composable directly below a reference, 10 dp down, and centered between the
 * reference's start and end edges.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopAndSides(val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Callable as a constrainAs block.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.run {
            linkTo(reference.bottom, margin = 10.dp)
        }
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
    }
}
