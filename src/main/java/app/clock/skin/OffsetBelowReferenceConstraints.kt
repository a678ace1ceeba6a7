/*
 * Constraint block that links a composable's top to the reference's bottom with a -35.dp margin
 * and centres it horizontally within the parent.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class OffsetBelowReferenceConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(reference.bottom, -35.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
