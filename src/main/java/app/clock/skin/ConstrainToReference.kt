/*
 * Holds a reusable constraint block that puts an element 1 dp below a reference element, with its
 * start and end matched to the reference's edges, which centres it under that element.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToReference(private val constrainRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(constrainRef.bottom, margin = 1.dp)
            start.linkTo(constrainRef.start)
            end.linkTo(constrainRef.end)
        }
    }
}
