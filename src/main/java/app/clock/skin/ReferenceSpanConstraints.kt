/*
 * Pins an element to the parent's top and centers it horizontally between a reference's start and
 * end edges, keeping its own width.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ReferenceSpanConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(reference.start)
        end.linkTo(reference.end)
    }
}
