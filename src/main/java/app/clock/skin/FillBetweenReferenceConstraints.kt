/*
 * Constraint block that aligns a composable's top and bottom with the reference's and its start
 * with the parent's start.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class FillBetweenReferenceConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(reference.top)
            start.linkTo(parent.start)
            bottom.linkTo(reference.bottom)
            // fillToConstraints sizes each dimension to the span its linked anchors allow, here
            // the reference's height.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
}
