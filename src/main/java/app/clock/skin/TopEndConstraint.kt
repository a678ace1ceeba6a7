/*
 * Places an element a fixed distance below a reference and against the parent's end edge.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

/** Places the element 15dp below [anchorRef], aligned to the parent's end. */
class TopEndConstraint(val anchorRef: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            with(scope) {
                with(top) {
                    linkTo(anchorRef.bottom, margin = 15.dp)
                }
                with(end) {
                    // No start link and no width are set, so the element keeps its default wrapped
                    // width and hugs the parent's end.
                    linkTo(parent.end)
                }
            }
        }
    }
