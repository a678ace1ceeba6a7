/*
 * Constraint block that puts a composable 10.dp below the reference and ties its start and end to
 * the reference's, centring it under the reference's width.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BelowReferenceSpacedConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(reference.bottom, 10.dp)
            start.linkTo(reference.start)
            end.linkTo(reference.end)
        }
    }
}
