/*
 * Anchors a ConstraintLayout element right under a reference element and stretches it to match
 * that element's width, less the side insets.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/** Places the element below [anchorRef], filling its width with a 3dp inset on both sides. */
class FillWidthConstraint(val anchorRef: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            with(scope) {
                with(top) {
                    // The zero margin and zero gone margin keep the top flush with the anchor's
                    // bottom.
                    linkTo(anchorRef.bottom, 0.dp, 0.dp)
                }
                with(start) {
                    linkTo(anchorRef.start, margin = 3.dp)
                }
                with(end) {
                    linkTo(anchorRef.end, margin = 3.dp)
                }
                // The element stretches between the two inset links, so a 300dp anchor gives an
                // element 294dp wide.
                width = Dimension.fillToConstraints
            }
        }
    }
