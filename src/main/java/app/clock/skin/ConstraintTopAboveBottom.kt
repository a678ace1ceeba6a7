/*
 * A constraint lambda that centers an element horizontally in the parent and pulls its top up past
 * a reference's bottom.
 */
package app.clock.skin

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintTopAboveBottom(val bottomReference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, kotlin.Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // The negative margin puts the top 130dp above that bottom edge, so the element can
            // overlap the reference.
            top.linkTo(bottomReference.bottom, margin = (-130).dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
