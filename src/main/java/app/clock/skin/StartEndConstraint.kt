/*
 * Puts an element under one reference and makes it as wide as another, so the two references can
 * be different elements.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Places the element 5dp below [startRef], spanning the width of [endRef]. */
class StartEndConstraint(
        val startRef: ConstrainedLayoutReference,
        val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            with(scope) {
                with(top) {
                    // Only the vertical position comes from startRef: the top sits 5dp below its
                    // bottom.
                    linkTo(startRef.bottom, margin = 5.dp)
                }
                with(start) {
                    // Start and end both come from endRef with zero margins. With
                    // fillToConstraints, an endRef 200dp wide yields an element exactly 200dp
                    // wide.
                    linkTo(endRef.start, 0.dp, 0.dp)
                }
                with(end) {
                    linkTo(endRef.end, 0.dp, 0.dp)
                }
                width = Dimension.fillToConstraints
            }
        }
    }
