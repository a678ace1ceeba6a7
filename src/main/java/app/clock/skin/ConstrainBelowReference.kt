/*
 * Places an element directly under one reference, with no gap. Its width is that reference's width
 * minus 15dp on each side.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowReference(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // The zero margin makes the top edge sit exactly on the reference's bottom edge.
        scope.top.linkTo(reference.bottom, 0.dp)
        val start = scope.start
        val referenceStart = reference.start
        start.linkTo(referenceStart, 15.dp)

        val end = scope.end
        val referenceEnd = reference.end
        end.linkTo(referenceEnd, 15.dp)
        // fillToConstraints gives a width of the reference width minus 30dp, for example 300dp
        // becomes 270dp.
        scope.width = Dimension.fillToConstraints
    }
}
