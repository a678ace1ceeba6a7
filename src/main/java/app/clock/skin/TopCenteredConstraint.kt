/*
 * Positions a ConstraintLayout child at the parent's top, centered horizontally.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object TopCenteredConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            // Linking start and end together centers it, and wrapContent sizes it to its content.
            end.linkTo(parent.end)
            width = Dimension.wrapContent
        }
    }
}
