/*
 * Places a constrained element 25dp below one reference. Its width stretches between the start and
 * end of a second reference, each inset by 15dp.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowAndBeside(
    private val aboveReference: ConstrainedLayoutReference,
    private val sideReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // The top anchor uses aboveReference while the horizontal anchors use sideReference, so
        // the two references may be different elements.
        scope.top.linkTo(aboveReference.bottom, 25.dp)

        val start = scope.start
        val sideStart = sideReference.start
        start.linkTo(sideStart, 15.dp)

        val end = scope.end
        val sideEnd = sideReference.end
        end.linkTo(sideEnd, 15.dp)
        // Without fillToConstraints the start and end links would only centre the element rather
        // than fix its width.
        scope.width = Dimension.fillToConstraints
    }
}
