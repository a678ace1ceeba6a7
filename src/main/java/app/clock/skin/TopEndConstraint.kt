package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

/** Places the element 15dp below [anchorRef], aligned to the parent's end. */
class TopEndConstraint(val anchorRef: ConstrainedLayoutReference) :
        (ConstrainScope) -> Unit {
        /**
         * The parameter name matches the receiver name Kotlin gives a constrainAs lambda, so this
         * class can stand in for one.
         */
        @Suppress("UNUSED") override fun invoke(`$this$constrainAs`: ConstrainScope) {
            with(`$this$constrainAs`) {
                with(top) {
                    // Only the top and end are linked, so the element keeps its own width and hugs
                    // the parent's end edge.
                    linkTo(anchorRef.bottom, margin = 15.dp)
                }
                with(end) {
                    linkTo(parent.end)
                }
            }
        }
    }
