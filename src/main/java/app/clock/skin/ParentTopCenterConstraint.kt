/*
 * Links an element's top, start and end to the parent, so it sits at the top and centers between
 * the sides; INSTANCE lets callers reuse one object.
 */
package app.clock.skin

import androidx.constraintlayout.compose.ConstrainScope

class ParentTopCenterConstraint : (ConstrainScope) -> Unit {
        override fun invoke(it: ConstrainScope) {
            with(it) {
                with(top) {
                    linkTo(it.parent.top)
                }
                with(start) {
                    linkTo(it.parent.start)
                }
                with(end) {
                    linkTo(it.parent.end)
                }
            }
        }

        companion object {
            val INSTANCE = ParentTopCenterConstraint()
        }
    }
