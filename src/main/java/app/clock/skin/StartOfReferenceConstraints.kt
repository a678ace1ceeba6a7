/*
 * Places an element right after a reference's end edge, vertically centered in the parent by links
 * to its top and bottom.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class StartOfReferenceConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(reference.end)
        bottom.linkTo(parent.bottom)
    }
}
