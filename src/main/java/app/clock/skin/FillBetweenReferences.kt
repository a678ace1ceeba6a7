/*
 * Constrains an element to the bottom of one reference and the horizontal span of another, inset
 * 5dp per side.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class FillBetweenReferences(
    private val bottomReference: ConstrainedLayoutReference,
    private val sideReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(bottomReference.bottom)
        start.linkTo(sideReference.start, margin = 5.dp)
        end.linkTo(sideReference.end, margin = 5.dp)
        // Width becomes the side reference's width less both margins, so a 200dp wide reference
        // gives 190dp.
        width = Dimension.fillToConstraints
    }
}
