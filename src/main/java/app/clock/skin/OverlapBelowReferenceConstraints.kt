/*
 * Hangs an element from a reference's bottom edge with a -20dp margin, so it starts 20dp above
 * that edge, and aligns it to the parent's start.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class OverlapBelowReferenceConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(reference.bottom, margin = (-20).dp)
        start.linkTo(parent.start)
    }
}
