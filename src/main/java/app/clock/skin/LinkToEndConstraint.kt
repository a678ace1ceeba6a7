/*
 * Positions a ConstraintLayout child at the parent's top, just after another reference.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LinkToEndConstraint(private val endAnchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(parent.top)
            // The start edge sits 10dp past the anchor's end edge.
            start.linkTo(endAnchor.end, 10.dp)
        }
    }
}
